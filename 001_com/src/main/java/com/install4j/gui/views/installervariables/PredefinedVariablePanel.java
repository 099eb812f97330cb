/*
 * Links a PredefinedVariableTreePanel to a VariableValueTab. Selecting a node shows that node's
 * variable in the tab. The add button opens a menu that offers either a fresh variable or an
 * already bound one.
 */
package com.install4j.gui.views.installervariables;

import com.framework.ui.swing.KeyBindings;
import com.guikit.base.editor.EditorContext;
import com.guikit.base.swing.ButtonIcons;
import com.guikit.base.swing.MenuButton;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.ide.ConfigFrame;
import com.install4j.gui.views.tree.editing.ConfigNode;
import com.install4j.gui.views.shared.tree.actions.VariableTooltips;
import com.install4j.gui.views.shared.variables.base.VariablePanelBase;

import javax.swing.JButton;
import javax.swing.JPopupMenu;

public class PredefinedVariablePanel extends VariablePanelBase<InstallerVariable, PredefinedVariableTreePanel> {
    public PredefinedVariablePanel(ConfigFrame context, EditorContext dialog) {
        super(context, dialog);
    }

    @Override
    protected PredefinedVariableTreePanel createTree() {
        return new PredefinedVariableTreePanel(this);
    }

    @Override
    protected VariableValueTab createTab() {
        return new VariableValueTab(this);
    }

    @Override
    protected JButton createAddButton() {
        JPopupMenu popupMenu = new JPopupMenu();
        // Both menu entries reuse the tree's own Action objects, so enabling or disabling them in
        // the tree also affects these entries.
        popupMenu.add(getTree().getAddAction());
        popupMenu.add(getTree().getPredefineAction());
        JButton button = new MenuButton(ButtonIcons.ADD, popupMenu);
        button.setToolTipText("Add new pre-defined variables" + KeyBindings.shortcutText(VariableTooltips.ADD_SHORTCUT));
        return button;
    }

    @Override
    public void handleSelection(ConfigNode node) {
        // Any other node kind, or null, clears the editor so no earlier variable stays shown.
        if (node instanceof PredefinedVariableNode) {
            setVariable(((PredefinedVariableNode) node).getVariable());
        } else {
            clearVariable();
        }
    }
}
