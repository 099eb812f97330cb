/*
 * Declares the editable properties of the installer application. The constructor adds an option to
 * suppress the initial progress dialog and a Windows option to redirect stderr to a log file. It
 * also adds a customization script that can replace the detected language. Finally it attaches the
 * installer icons. The log file path is nested under its enabling flag. There is no validation or
 * initialization logic of its own.
 */
package com.install4j.runtime.beans.applications;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.common.FilesBeanUtil;

@BeanInfo
public class InstallerApplicationBeanInfo extends ApplicationBeanInfo {

    /**
     * Loaded once when the class initializes; changeMarkerColor returns a new holder, so the
     * recoloured icons are what every instance uses.
     */
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("install.svg").changeMarkerColor(FilesBeanUtil.COLOR_INSTALL);

    private static final String PROPERTY_SUPPRESS_PROGRESS_DIALOG = "suppressProgressDialog";
    private static final String PROPERTY_CREATE_STDERR_LOG = "createStderrLog";
    private static final String PROPERTY_STDERR_LOG = "stderrLog";
    public static final String PROPERTY_LANGUAGE_SELECTION_SCRIPT = "languageSelectionScript";

    public InstallerApplicationBeanInfo() {
        super("Installer", "The installer is the sequence of screens and actions that are executed when the user invokes the media file.",
                InstallerApplication.class);

        addPropertyDescriptor(categoryExecutionOptions(Install4JPropertyDescriptor.create(PROPERTY_SUPPRESS_PROGRESS_DIALOG, getBeanClass(),
                "Suppress initial progress dialog",
                "If selected, the initial native progress dialog of the installer is not displayed.")));

        addPropertyDescriptor(categoryWindows(Install4JPropertyDescriptor.create(PROPERTY_CREATE_STDERR_LOG, getBeanClass(),
                "Create log file for stderr output",
                "If selected, and output on stderr is detected, a log file will be created and all output to stderr will be redirected to that file.")));
        // The log path is a child of createStderrLog and receives the
        // runtime-environment-variables context constant from BeanInfoUtil.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_CREATE_STDERR_LOG, Install4JPropertyDescriptor.create(PROPERTY_STDERR_LOG, getBeanClass(),
                "Log file for stderr",
                "The log file for the stderr output relative to the installer media file.",
                BeanInfoUtil.CONTEXT_RUNTIME_ENVIRONMENT_VARIABLES)));

        // The script is declared to return a String and to take a single String parameter named
        // languageCode. Going by the help text, null keeps the language dialog and a configured
        // code skips it. The parameter itself may be null when auto-detection is off.
        addPropertyDescriptor(categoryCustomizationOptions(ScriptPropertyDescriptor.create(PROPERTY_LANGUAGE_SELECTION_SCRIPT, getBeanClass(),
                "Replacement script for language code",
                "With this script you can replace the language that the installer will run with. " +
                        "" +
                        "<p><b>Parameters:</b> The parameter <tt>languageCode</tt> contains the 2-letter ISO 639 code of the auto-detected language. If auto-detection has not been enabled on the language step of the general settings, the parameter will be <tt>null</tt>.</p> " +
                        "<p><b>Return value:</b> If you return <tt>null</tt>, the language selection dialog will be shown, if you return a language code, the language selection dialog will not be shown, and the returned language will be used. If the returned language code is a language that is not configured for this installer, the language selection dialog will be shown.</p>",
                String.class,
                new ScriptParameter[]{new ScriptParameter("languageCode", String.class)})));

        // Attaches the small and large icons from the shared holder.
        setIcons(ICON);
    }
}
