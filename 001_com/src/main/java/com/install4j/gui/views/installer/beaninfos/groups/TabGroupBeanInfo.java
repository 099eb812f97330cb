/*
 * Describes a single tab inside a tabbed pane. On top of the layout manager properties it adds a
 * title, an icon file, a tooltip and an activation script, all in the "Tab" category, then sets
 * its icons. The class also validates tab beans: validateBean checks only the title, so the icon,
 * tooltip and script may be left unset.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.groups.TabGroup;

import javax.swing.Icon;

public class TabGroupBeanInfo extends LayoutManagerGroupBeanInfo implements BeanValidator {
    public static final Icon smallIcon = IconLoader.loadIcon("layout_single_tab_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("layout_single_tab_24.png");
    private static final String titleKey = "title";
    private static final String iconFileKey = "iconFile";
    private static final String tooltipTextKey = "tooltipText";
    private static final String activationScriptKey = "activationScript";


    public TabGroupBeanInfo() {
        super("Single tab", "A single tab can be added to a tabbed pane group. It can contain any kind of form components", TabGroup.class);
        // The title help text is extended with whatever FormComponentUtil.getMnemonicHelp returns
        // for the "title" key and the noun "tab".
        addPropertyDescriptor(applyTabCategory(Install4JPropertyDescriptor.create(titleKey, getBeanClass(),
                "Tab title", "The title that is displayed on the tab." + FormComponentUtil.getMnemonicHelp(titleKey, "tab"))));
        // The icon must be a single file, not a directory, restricted to
        // BeanInfoUtil.IMAGE_EXTENSIONS under the filter label "Image files". Leaving it empty is
        // allowed, since validateBean does not check it.
        addPropertyDescriptor(applyTabCategory(FilePropertyDescriptor.create(iconFileKey, getBeanClass(),
                "Tab icon", "An image file with an icon that is displayed on the tab. Can be empty.",
                FileSelectionMode.FILES_ONLY, BeanInfoUtil.IMAGE_EXTENSIONS, "Image files")));
        addPropertyDescriptor(applyTabCategory(Install4JPropertyDescriptor.create(tooltipTextKey, getBeanClass(),
                "Tooltip text", "An optional tooltip text that is displayed when the user hovers with the mouse over the tab.", "html")));
        // The activation script returns nothing. It receives a LayoutGroup named layoutGroup and a
        // FormEnvironment named formEnvironment, in that order.
        addPropertyDescriptor(applyTabCategory(ScriptPropertyDescriptor.create(activationScriptKey, getBeanClass(),
                "Activation script", "A script that is executed when the tab is activated.",
                void.class, new ScriptParameter[]{
                        new ScriptParameter("layoutGroup", LayoutGroup.class),
                        new ScriptParameter("formEnvironment", FormEnvironment.class),
        })));
        setIcons(smallIcon, largeIcon);
    }

    protected Install4JPropertyDescriptor applyTabCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory("Tab");
        return desc;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(titleKey, bean);
    }
}
