/*
 * Describes the installation components screen. The DescriptionScreenBeanInfo constructor first
 * registers the bold, italic and smaller description font options. This constructor then adds a
 * flag for showing the installation directory chooser, defaulted to false, and a selection change
 * script. The script's declared signature returns void and receives the changed
 * InstallationComponentSetup plus a boolean dependency parameter.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.context.InstallationComponentSetup;
import com.install4j.gui.views.installer.beaninfos.util.ScreenDefaults;
import com.install4j.runtime.beans.screens.ComponentsScreen;

public class ComponentsScreenBeanInfo extends DescriptionScreenBeanInfo {
    public ComponentsScreenBeanInfo() {
        super("Installation components", "A screen that displays all installation components and asks the user which components should be installed. This screen will not be shown if no installation components are defined.",
                "Standard screens", false, false, ScreenSorter.getSortKey(screenClass), screenClass, null);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(showInstallationDirectoryChooserProperty, getBeanClass(), "Show installation directory chooser",
                "Show the installation directory chooser below the component selector."));
        // Sets the default right after the descriptor for this property is added, so the chooser
        // stays off unless the property is switched on.
        ScreenDefaults.setDefaultBooleanValue(this, showInstallationDirectoryChooserProperty, false);

        // As its description states, the script is called once per changed component, so toggling
        // a folder holding three components invokes it three times, each with dependency true.
        addPropertyDescriptor(ScriptPropertyDescriptor.create(selectionChangedScriptProperty, getBeanClass(), "Selection change script",
                "A script that is invoked each time the selection state of a component is changed. If a component has dependencies that are changed as well, or if entire folders " +
                        "are toggled, this script will be called repeatedly, once for each installation component whose selection state is changed. If the " +
                        "<tt>dependency</tt> parameter is <tt>false</tt>, this tells you that the corresponding installation component belongs to the node that the " +
                        "user has actually toggled. If a folder is toggled, <tt>dependency</tt> will be <tt>true</tt> for all installation components.",
                void.class, new ScriptParameter[] {
                    new ScriptParameter("installationComponentSetup", InstallationComponentSetup.class),
                    new ScriptParameter("dependency", boolean.class),
                }));
    }

    /**
     * Passed both to the superclass and to ScreenSorter.getSortKey, which gives this screen its
     * place among the standard screens.
     */
    private static final Class screenClass = ComponentsScreen.class;

    private static final String showInstallationDirectoryChooserProperty = "showInstallationDirectoryChooser";
    private static final String selectionChangedScriptProperty = "selectionChangedScript";
}
