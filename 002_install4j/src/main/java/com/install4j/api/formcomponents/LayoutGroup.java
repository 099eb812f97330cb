package com.install4j.api.formcomponents;

/**
 * A group of form components.
 */
public interface LayoutGroup {
    GroupType getGroupType();
}
