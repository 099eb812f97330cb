package com.install4j.gui.views.installer.beaninfos.actions;

/**
 * Holds the category names that bean infos pass to the ActionBeanInfo constructor. Changing a
 * value changes the category of every bean info that references that constant, for example every
 * XML action through AbstractModifyXmlFileActionBeanInfo.
 */
public class ActionCategories {

    public static final String DESKTOP_INTEGRATION_CATEGORY = "Desktop integration";
    public static final String TEXT_FILES_CATEGORY = "Text files";
    public static final String XML_FILES_CATEGORY = "XML files";
    public static final String FILE_OPERATIONS_CATEGORY = "File operations";
    public static final String ZIP_FILES_CATEGORY = "ZIP files";
    public static final String WINDOWS_REGISTRY_CATEGORY = "Windows registry";
    public static final String JAVA_PREFERENCE_STORE_CATEGORY = "Java preference store";
    public static final String INSTALLER_VARIABLE_PERSISTENCE_CATEGORY = "Persistence of installer variables";
    public static final String SERVICES_CATEGORY = "Services";
    public static final String MISCELLANEOUS_CATEGORY = "Miscellaneous";
    public static final String CONTROL_CATEGORY = "Control";
    public static final String FINAL_OPTIONS_CATEGORY = "Final options";
    public static final String UPDATE_CATEGORY = "Update";

    /**
     * Private and never called, so the class only holds constants and is never instantiated.
     */
    private ActionCategories() {
    }
}
