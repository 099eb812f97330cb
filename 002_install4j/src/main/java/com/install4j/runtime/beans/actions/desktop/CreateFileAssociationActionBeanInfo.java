/*
 * Describes the file-association action for CreateFileAssociationAction. The constructor registers
 * the general, Windows and Unix properties and ties the action to FileAssociationsScreen by class
 * name. When global notices are enabled, it also installs a dismissible panel that shows the macOS
 * notice and keeps its hidden state in GlobalConfig. validateBean always requires the extension,
 * description and launcher, and requires a MIME type only when the Unix switch is set.
 */
package com.install4j.runtime.beans.actions.desktop;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.config.GlobalConfig;
import com.install4j.gui.views.installer.propertyeditors.NoticePanel;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;
import com.install4j.runtime.beans.screens.FileAssociationsScreen;

import java.util.Objects;

@BeanInfo
public class CreateFileAssociationActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {

    public static final String NAME = "Create a file association";

    /**
     * Shared by the HTML action description, where it is wrapped in a paragraph, and by the notice
     * panel.
     */
    private static final String MACOS_NOTICE = "For macOS, file associations have to be defined on the \"Executable info->macOS options\" step of the launcher wizard.";
    private static final String PROPERTY_EXTENSION = "extension";
    private static final String PROPERTY_DESCRIPTION = "description";
    /**
     * Public, unlike the other property names, which lets code outside this class refer to the
     * launcher property by the same string.
     */
    public static final String PROPERTY_LAUNCHER_ID = "launcherId";
    private static final String PROPERTY_SELECTED = "selected";

    /**
     * Platform switches and their options; only the unix switch affects validation, and the
     * windows switch is never read in this class.
     */
    private static final String PROPERTY_WINDOWS = "windows";
    private static final String PROPERTY_WINDOWS_ICON_FILE = "windowsIconFile";
    private static final String PROPERTY_WIN_ADDITIONAL_PARAMETERS = "winAdditionalParameters";
    private static final String PROPERTY_UNIX = "unix";
    private static final String PROPERTY_UNIX_MIME_TYPE = "unixMimeType";

    public CreateFileAssociationActionBeanInfo() {
        super(NAME,
                "Create an association between a file extension and a launcher, so that the launcher is invoked when the user double-clicks a file " +
                        "with the selected extension. " +
                        "<p>If the application has not yet been started, the arguments to the main method will contain the file name. " +
                        "Subsequent invocations can be intercepted with the <tt>com.install4j.api.launcher.StartupNotification</tt> class. This action will be automatically reverted by the " +
                        "'Uninstall files' action.</p>" +
                        "<p>" + MACOS_NOTICE + "</p>", "Desktop integration", true, true, null,
                CreateFileAssociationAction.class);
        setDefaultActionElevationType(ActionElevationType.ELEVATE, true);

        // general properties
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_EXTENSION, getBeanClass(), "File extension", "The file extension for which the file association should be created. Must not include the leading dot. Multiple extensions can be separated with a comma.")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_DESCRIPTION, getBeanClass(), "Description", "A description that is presented to the user as the text next to the corresponding checkbox in the \"File associations\" screen.")));
        // Besides the property name, bean class, display name and description, this is the only
        // descriptor in this class that receives a fifth argument, "nonServiceLauncher".
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_LAUNCHER_ID, getBeanClass(), "Launcher", "The launcher that will be invoked when the file association is invoked by the user.", "nonServiceLauncher")));
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_SELECTED, getBeanClass(), "Selected", "If the file association is selected in the \"File associations\" screen.")));

        // Windows properties
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_WINDOWS, getBeanClass(), "Execute on Windows", "If the file association should be performed on Windows.")));
        // setEmptyMessage is applied to the created descriptor and its result is registered, so
        // the descriptor carries "[Default]" as its empty-value message, matching the default-icon
        // wording of the description.
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_WINDOWS_ICON_FILE, getBeanClass(), "Icon file for Windows", "An optional icon file (*.ico) for the file association on Windows. If empty, a default icon will be used.").setEmptyMessage("[Default]")));
        addPropertyDescriptor(CategoryUtil.categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_WIN_ADDITIONAL_PARAMETERS, getBeanClass(), "Additional parameters", "Optional additional parameters that will be passed to the executable in front of the file to be opened.")));

        // Unix properties
        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX, getBeanClass(), "Execute on Linux/Unix", "If the file association should be performed on Linux/Unix. A MIME type must be specified in that case.")));
        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create(PROPERTY_UNIX_MIME_TYPE, getBeanClass(), "MIME type", "The MIME type to be used for the Unix file association.")));
        // Named by an inline string; nothing else in this class reads the Unix icon property.
        addPropertyDescriptor(CategoryUtil.categoryUnix(Install4JPropertyDescriptor.create("unixIconFile", getBeanClass(), "Icon file for Linux/Unix", "An optional icon file (*.png) for the file association on Linux/Unix. If empty, a default icon will be used. A 64x64 icon is recommended.").setEmptyMessage("[Default]")));

        // The action is linked to the screen through the screen's fully qualified class name
        // string rather than through the class object.
        setAssociatedScreen(FileAssociationsScreen.class.getName());
        // The notice panel is added only when notices are shown. Its hidden state is kept in the
        // user's settings.
        if (GlobalConfig.getInstance().isShowNotices()) {
            setNoticePanel(new NoticePanel(MACOS_NOTICE) {
                // Reports the panel as hidden when GlobalConfig says the file association notice
                // has been hidden.
                @Override
                protected boolean isHidden() {
                    return GlobalConfig.getInstance().isFileAssociationNoticeHidden();
                }

                // Persists the hidden state by switching the file association notice off in
                // GlobalConfig.
                @Override
                protected void saveHidden() {
                    GlobalConfig.getInstance().setShowFileAssociationNotice(false);
                }
            });
        }
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_EXTENSION, bean);
        checkNotEmpty(PROPERTY_DESCRIPTION, bean);
        checkNotEmpty(PROPERTY_LAUNCHER_ID, bean);
        // getPropertyValue returns an Object, so it is compared with Objects.equals against an
        // autoboxed Boolean.TRUE, and a null or false value skips the MIME check. Example: unix
        // true with an empty unixMimeType triggers the check, while unix false with the same empty
        // value passes.
        if (Objects.equals(getPropertyValue(findPropertyDescriptor(PROPERTY_UNIX), bean), true)) {
            checkNotEmpty(PROPERTY_UNIX_MIME_TYPE, bean);
        }
    }
}
