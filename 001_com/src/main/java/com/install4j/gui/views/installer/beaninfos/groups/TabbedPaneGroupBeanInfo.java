/*
 * Describes the tabbed pane that holds single tabs. It extends the form component base directly,
 * so unlike the single tab and the horizontal and vertical groups it has no cellSpacing property.
 * It adds tab placement, tab layout policy and horizontal fill in a "Tabbed Pane" category, and
 * lets FormComponentUtil add a vertical-fill property. Finally it registers editors for the two
 * tab enums and sets its icons.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.util.BeanInfoUtil;
import com.install4j.gui.views.installer.beaninfos.formcomponents.FormComponentUtil;
import com.install4j.runtime.beans.groups.TabLayoutPolicy;
import com.install4j.runtime.beans.groups.TabPlacement;
import com.install4j.runtime.beans.groups.TabbedPaneGroup;

import javax.swing.Icon;

public class TabbedPaneGroupBeanInfo extends FormComponentGroupBeanInfo {
    public static final Icon smallIcon = IconLoader.loadIcon("layout_tabbed_pane_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("layout_tabbed_pane_24.png");
    private static final String fillHorizontalKey = "fillHorizontal";
    /**
     * One string serves both as the category of the three tab properties and as the title passed
     * to addFillVerticalDescriptor, so changing it changes both.
     */
    private static final String tabbedPaneTitle = "Tabbed Pane";
    private static final String tabPlacementKey = "tabPlacement";
    private static final String tabLayoutPolicyKey = "tabLayoutPolicy";

    public TabbedPaneGroupBeanInfo() {
        super("Tabbed pane", "A tabbed pane contains a number of single tabs, which in turn contain form components.", TabbedPaneGroup.class);
        addPropertyDescriptor(applyTabbedPaneCategory(Install4JPropertyDescriptor.create(tabPlacementKey, getBeanClass(),
                "Tab placement", "The location where the tabs will be displayed.")));
        addPropertyDescriptor(applyTabbedPaneCategory(Install4JPropertyDescriptor.create(tabLayoutPolicyKey, getBeanClass(),
                "Tab layout policy", "The layout policy for tabs determined what should be done if there is not enough horizontal space to " +
                "display all tabs. The default policy \"Wrap\" creates multiple lines of tabs to accommodate all tabs, the policy \"Scroll\" shows a scroll button and keeps a single line of tabs.")));
        addPropertyDescriptor(applyTabbedPaneCategory(Install4JPropertyDescriptor.create(fillHorizontalKey, getBeanClass(),
                "Fill horizontal space", "If set, the tabbed will fill all the available horizontal space regardless of its content, " +
                "otherwise it will be as wide as required by the preferred size of the contained form components.")));
        // Called after the three tabbed pane descriptors have been added. The extra help text
        // carries its own leading space and describes the unselected case, mirroring the
        // fillHorizontal help for width.
        FormComponentUtil.addFillVerticalDescriptor(this, tabbedPaneTitle, "tabbed pane", " If this property is not selected, the tabbed pane will be as high as required by the preferred size of the contained form components.");
        // register the enum types used by the tab properties with this bean info
        BeanInfoUtil.registerEnumEditors(new Class[] {TabPlacement.class, TabLayoutPolicy.class}, this);
        setIcons(smallIcon, largeIcon);
    }

    /**
     * Unlike the protected category helpers in the base classes, this one is private. It takes its
     * category from tabbedPaneTitle instead of a literal.
     */
    private Install4JPropertyDescriptor applyTabbedPaneCategory(Install4JPropertyDescriptor desc) {
        desc.setPropertyCategory(tabbedPaneTitle);
        return desc;
    }
}
