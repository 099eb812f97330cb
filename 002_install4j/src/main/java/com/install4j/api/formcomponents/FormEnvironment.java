package com.install4j.api.formcomponents;

import com.install4j.api.screens.Screen;

import java.util.List;

/**
 * The form a component belongs to: its components and groups, their IDs and design-time names.
 */
public interface FormEnvironment {
    /**
     * The top-level form components and layout groups; groups hold their children.
     */
    List getFormComponentTree();

    String getId(FormComponent formComponent);

    String getDesignTimeName(FormComponent formComponent);

    String getDesignTimeName(LayoutGroup layoutGroup);

    FormComponent getFormComponentById(String id);

    LayoutGroup getLayoutGroupById(String id);

    Screen getScreen();

    /**
     * True while the form is shown in the IDE's preview rather than by an installer.
     */
    boolean isDesignTime();
}
