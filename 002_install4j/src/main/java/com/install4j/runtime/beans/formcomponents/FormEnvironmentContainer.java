package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.formcomponents.FormEnvironment;

/**
 * A bean that is placed on a form and knows the form it is on.
 */
public interface FormEnvironmentContainer {
    FormEnvironment getFormEnvironment();
}
