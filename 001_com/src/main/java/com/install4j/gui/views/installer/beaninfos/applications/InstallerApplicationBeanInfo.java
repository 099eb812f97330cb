/*
 * Describes the installer application bean for the editor. Two icons are loaded once into static
 * fields. The constructor adds a progress-dialog flag under startup, a stderr log flag under
 * execution, and a language replacement script under scripts, then attaches the icons. No
 * validation or initialization is overridden here, so both are inherited from ApplicationBeanInfo.
 */
package com.install4j.gui.views.installer.beaninfos.applications;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.runtime.beans.applications.InstallerApplication;

import javax.swing.Icon;

public class InstallerApplicationBeanInfo extends ApplicationBeanInfo {

    /**
     * Static fields load each icon once, when the class is initialized, and every instance shares
     * them.
     */
    private static final Icon install16Icon = IconLoader.loadIcon("install_16.png");
    private static final Icon install24Icon = IconLoader.loadIcon("install_24.png");

    private static final String SUPPRESS_PROGRESS_DIALOG_PROPERTY = "suppressProgressDialog";
    private static final String CREATE_STDERR_LOG_PROPERTY = "createStderrLog";
    /**
     * This constant is public, unlike the other property names, so other code can refer to the
     * language script property by name.
     */
    public static final String LANGUAGE_SELECTION_SCRIPT_PROPERTY = "languageSelectionScript";

    public InstallerApplicationBeanInfo() {
        super("Installer", "The installer is the sequence of screens and actions " +
                "that are executed when the user invokes the media file.", InstallerApplication.class);

        addPropertyDescriptor(applyStartupCategory(Install4JPropertyDescriptor.create(SUPPRESS_PROGRESS_DIALOG_PROPERTY, getBeanClass(),
                "Suppress initial progress dialog", "If selected, the initial native progress dialog of the installer is not " +
                "displayed.")));
        addPropertyDescriptor(applyExecutionCategory(Install4JPropertyDescriptor.create(CREATE_STDERR_LOG_PROPERTY, getBeanClass(),
                "Create log file for stderr output", "If selected, and output on stderr is detected, an file named error.log " +
                        "will be created next to the installer and all output to stderr will be redirected to that file.")));
        // Declares a script that returns a String and takes one String parameter, languageCode.
        // The description sets the contract. A null result shows the language dialog. A configured
        // code skips the dialog. An unconfigured code shows the dialog anyway.
        addPropertyDescriptor(applyScriptCategory(ScriptPropertyDescriptor.create(LANGUAGE_SELECTION_SCRIPT_PROPERTY, getBeanClass(),
                "Replacement script for language code",
                "With this script you can replace the language that the installer will run with. " +
                        "<p><b>Parameters:</b> " +
                        "The parameter <tt>languageCode</tt> contains the 2-letter ISO 639 code of the auto-detected language. " +
                        "If auto-detection has not been enabled on the languages tab of the general settings, the parameter will " +
                        "be <tt>null</tt>. " +
                        "<p><b>Return value:</b> If you return <tt>null</tt>, the language selection dialog will be shown, if you " +
                        "return a language code, the language selection dialog will not be shown and the returned language will " +
                        "be used. " +
                        "If the returned language code is a language that is not configured for this installer, the language " +
                        "selection dialog will be shown.", String.class, new ScriptParameter[]{
                        new ScriptParameter("languageCode", String.class)
        })));

        // Attaches the two static icons in the order 16, then 24, after all descriptors have been
        // added.
        setIcons(install16Icon, install24Icon);
    }
}
