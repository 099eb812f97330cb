package com.install4j.api.formcomponents;

import com.install4j.api.beans.Bean;

/**
 * A component on a form screen.
 */
public interface FormComponent extends Bean {
}
