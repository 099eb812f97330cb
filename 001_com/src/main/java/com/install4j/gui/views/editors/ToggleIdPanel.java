/*
 * Editor panel base that adds a toggle button for showing item IDs, with its state kept in
 * GlobalConfig under a key each subclass supplies. initComponents reads the stored setting into
 * selected and the button; a click goes through actionPerformed to toggleShowIds, which flips the
 * flag, stores it, syncs the button and repaints. isShowIds reports the cached flag rather than
 * rereading the setting.
 */
package com.install4j.gui.views.editors;

import com.commons.gui.swing.EditorPanelBase;
import com.commons.gui.swing.Layouts;
import com.commons.gui.swing.Styles;
import com.framework.ui.swing.KeyBindings;
import com.framework.ui.swing.MenuBase;
import com.install4j.IconLoader;
import com.install4j.config.GlobalConfig;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;

public abstract class ToggleIdPanel<E> extends EditorPanelBase<E> implements IdDisplayOptions {

    public static final Icon ICON = IconLoader.loadIcon("id_16.png");
    /**
     * Same keystroke as ShowIdsAction's accelerator; bound in registerShortcuts and named in the
     * button's tooltip.
     */
    public static final KeyStroke ACCELERATOR = KeyStroke.getKeyStroke(KeyEvent.VK_K, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_MASK);

    private JToggleButton toggleButton;

    /**
     * Cached copy of the stored setting; toggleShowIds keeps it, the setting and the button in
     * step.
     */
    private boolean selected;

    public ToggleIdPanel(Component owner) {
        super(owner);
    }

    protected abstract String getPreferenceKey();

    protected abstract String getItemName();

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == toggleButton) {
            toggleShowIds();
        } else {
            super.actionPerformed(e);
        }
    }

    @Override
    public boolean isShowIds() {
        return selected;
    }

    public JToggleButton getToggleButton() {
        return toggleButton;
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        GlobalConfig applicationConfig = GlobalConfig.getInstance();
        // Read only here; after this, selected changes only through toggleShowIds.
        selected = applicationConfig.isSettingEnabled(getPreferenceKey());

        toggleButton = new JToggleButton(ICON, selected);
        // Example: getItemName "screens" gives the tooltip "Show screens IDs" followed by the
        // shortcut text.
        toggleButton.setToolTipText("Show " + getItemName() + " IDs" + KeyBindings.shortcutText(ACCELERATOR));
        Styles.apply(toggleButton);
    }

    @Override
    protected void addListeners() {
        super.addListeners();

        toggleButton.addActionListener(this);
    }

    @Override
    protected void registerShortcuts() {
        super.registerShortcuts();

        // The binding passes this panel as its listener, so the shortcut ends up in
        // actionPerformed.
        KeyBindings.bind(JComponent.WHEN_FOCUSED, toggleButton, getBindingTarget(), this, ACCELERATOR.getKeyCode(), ACCELERATOR.getModifiers());
    }

    @Override
    protected Box createToolBar() {
        // The vertical glue takes the free space, pushing the toggle button, a 10-pixel strut and
        // the button and help components to the end of the box.
        return Layouts.createBox(new Component[]{
                getTitleComponent(),
                getInputComponent(),
                getHintComponent(),
                Box.createVerticalGlue(),
                getToggleButton(),
                Box.createVerticalStrut(10),
                getButtonComponent(),
                getHelpComponent()}, 0);
    }

    private void toggleShowIds() {
        selected = !selected;
        GlobalConfig.getInstance().setSettingEnabled(getPreferenceKey(), selected);
        // On a click the button has already flipped its own selection; setting it again from
        // selected keeps the two equal whichever way this was reached.
        toggleButton.setSelected(selected);
        // Repaints so the panel redraws with the new isShowIds value.
        repaint();
    }

}
