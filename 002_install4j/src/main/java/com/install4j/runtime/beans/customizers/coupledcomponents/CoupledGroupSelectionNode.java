/*
 * Check-tree node that stands for a layout group. Child nodes are added under it by the model. The
 * group type chooses its icon, and its id is the group's internal id.
 */
package com.install4j.runtime.beans.customizers.coupledcomponents;

import com.install4j.api.formcomponents.GroupType;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.ide.gui.views.beans.GroupIcons;
import com.install4j.runtime.beans.groups.HorizontalFormComponentGroupBeanInfo;
import com.install4j.runtime.beans.groups.TabGroupBeanInfo;
import com.install4j.runtime.beans.groups.TabbedPaneGroupBeanInfo;
import com.install4j.runtime.beans.groups.VerticalFormComponentGroupBeanInfo;
import com.install4j.runtime.installer.frontend.LayoutGroupImpl;

import javax.swing.Icon;

public class CoupledGroupSelectionNode extends AbstractCoupledComponentsSelectionNode {
    private final LayoutGroup layoutGroup;

    public CoupledGroupSelectionNode(CoupledComponentsSelectionModel model, LayoutGroup layoutGroup, boolean isSelected) {
        super(model, isSelected);
        this.layoutGroup = layoutGroup;
    }

    @Override
    public Icon getLeafIcon() {
        // Horizontal, vertical, tabbed-pane and single-tab groups use the matching group bean
        // icons. Any other type falls back to the default group icon.
        GroupType groupType = layoutGroup.getGroupType();
        if (groupType == GroupType.HORIZONTAL) {
            return HorizontalFormComponentGroupBeanInfo.ICON.small();
        } else if (groupType == GroupType.VERTICAL) {
            return VerticalFormComponentGroupBeanInfo.ICON.small();
        } else if (groupType == GroupType.TABBED_PANE) {
            return TabbedPaneGroupBeanInfo.ICON.small();
        } else if (groupType == GroupType.SINGLE_TAB) {
            return TabGroupBeanInfo.ICON.small();
        } else {
            return GroupIcons.DEFAULT.small();
        }
    }

    @Override
    public Icon getOpenIcon() {
        // Open and closed states use the same type icon, so expanding a group does not change how
        // it looks.
        return getLeafIcon();
    }

    @Override
    public Icon getClosedIcon() {
        return getLeafIcon();
    }

    @Override
    protected String getNodeText() {
        return getModel().getFormEnvironment().getDesignTimeName(layoutGroup);
    }

    @Override
    public String getId() {
        // Assumes the LayoutGroupImpl implementation, as the model does. This id must match the
        // one checked in addNodes and resolved by getLayoutGroupById in the report.
        return ((LayoutGroupImpl)layoutGroup).getInternalId();
    }

    @Override
    protected String getUndoText() {
        return isSelected() ? "Selected coupled group" : "Deselected coupled group";
    }
}
