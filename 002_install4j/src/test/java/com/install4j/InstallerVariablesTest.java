/*
 * Drives the installer variables dialog of the project window and the variable helpers behind it.
 * Every test builds and saves a project with saveProject, and most then open it in a ConfigFrame,
 * open the variables panel from the menu and, where needed, the predefined-variable editor from
 * its button. Clicks that open a modal dialog are queued with later so the test thread can wait
 * for that dialog, while reads and assertions run through edt. Saved results are checked by
 * reloading the project file, and two tests call VariableEncoding and VariableReferenceCollector
 * directly without any dialog.
 */
package com.install4j;

import com.framework.ui.swing.MenuBase;
import com.guikit.base.swing.VariableTypeComboBox;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.VariableType;
import com.install4j.gui.views.AbstractStepView;
import com.install4j.gui.views.BeanSelectionTarget;
import com.install4j.gui.views.ViewContainer;
import com.install4j.gui.views.ViewSection;
import com.install4j.gui.views.installervariables.PredefinedVariableDialog;
import com.install4j.gui.views.installervariables.PredefinedVariableTreePanel;
import com.install4j.gui.views.installervariables.VariablesTabPanel;
import com.install4j.gui.views.variable.editors.VariableEditor;
import com.install4j.gui.views.variable.selection.VariableReferenceCollector;
import com.install4j.gui.views.variable.selection.VariableSelectionDialog;
import com.install4j.ide.ConfigFrame;
import com.install4j.runtime.beans.actions.control.SetVariableAction;
import com.install4j.runtime.beans.applications.InstallerApplication;
import com.install4j.runtime.beans.formcomponents.TextfieldComponent;
import com.install4j.runtime.installer.helper.VariableEncoding;
import org.junit.jupiter.api.Test;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The installer variables dialog of the project window, behind the licence check.
 */
class InstallerVariablesTest extends SwingTestSupport {
    /**
     * A project with an installer whose screen has "Set a variable" actions for the names.
     */
    private File saveProject(String... boundNames) throws Exception {
        File file = new File(home, "project.install4j");
        ProjectConfig project = new ProjectConfig(file);
        // Every config takes its id from project.nextId(), so the installer, the screen and each
        // action get distinct ids within the one project.
        Installer installer = new Installer(project, project.nextId(), new InstallerApplication());
        installer.setName("Installer");
        ScreenConfig screen = installer.addScreen(new ScreenConfig(project, project.nextId(), new ProjectBean()));
        // One SetVariableAction is added per name, in argument order, all on the single screen;
        // with no names the screen has no actions and so binds no variables.
        for (String name : boundNames) {
            SetVariableAction action = new SetVariableAction();
            action.setVariableName(name);
            screen.addAction(new BeanConfig(project, project.nextId(), action));
        }
        project.getInstallers().add(installer);
        // Saving to disk lets each test open the project as a real file and later reload it to
        // check what was stored.
        project.save();
        return file;
    }

    public static class ProjectBean implements com.install4j.api.beans.Bean {
    }

    private static VariablesTabPanel openVariables(ConfigFrame frame) throws Exception {
        // The menu click is queued with later because the dialog it opens is modal; awaitDialog
        // then returns the VariablesTabPanel once it shows.
        later(menuItem(frame.getJMenuBar(), "Installer Variables ...")::doClick);
        return (VariablesTabPanel)awaitDialog(d -> d instanceof VariablesTabPanel);
    }

    private static PredefinedVariableDialog openEditor(VariablesTabPanel variables) throws Exception {
        later(button(variables, "Edit Predefined Variables ...")::doClick);
        return (PredefinedVariableDialog)awaitDialog(d -> d instanceof PredefinedVariableDialog);
    }

    /**
     * find is given the raw VariableTypeComboBox class, so the result is cast unchecked to the
     * VariableType-typed combo.
     */
    @SuppressWarnings("unchecked")
    private static VariableTypeComboBox<VariableType> typeCombo(JDialog dialog) {
        return find(dialog, VariableTypeComboBox.class).get(0);
    }

    private static JTextComponent valueField(JDialog dialog) {
        // The value field is looked up at call time as the first text component of the first
        // VariableEditor, so it follows whichever editor the current type has put in the dialog.
        return find(find(dialog, VariableEditor.class).get(0), JTextComponent.class).get(0);
    }

    @Test
    void predefinedIntegerIsSavedAndReloaded() throws Exception {
        File file = saveProject();
        ConfigFrame frame = open(file);
        VariablesTabPanel variables = openVariables(frame);
        PredefinedVariableDialog editor = openEditor(variables);

        // The add action is run directly with a null event; it asks for the new name in an option
        // pane, whose editable combo is filled with "count" before OK.
        later(() -> find(editor, PredefinedVariableTreePanel.class).get(0).getAddAction().actionPerformed(null));
        JDialog nameDialog = awaitOptionPane();
        edt(() -> find(nameDialog, JComboBox.class).get(0).getEditor().setItem("count"));
        click(nameDialog, "OK");
        // The type is set before the value because changing the type afterwards replaces the
        // value, as the type-change test shows with "0".
        edt(() -> typeCombo(editor).getComboBox().setSelectedItem(VariableType.INTEGER));
        edt(() -> valueField(editor).setText("12"));
        click(editor, "OK");

        JTable table = find(variables, JTable.class).get(0);
        AtomicReference<Object> shown = new AtomicReference<>();
        // Row 0, column 0 holds the name and column 1 the value, so the joined text reads
        // "count=12".
        edt(() -> shown.set(table.getValueAt(0, 0) + "=" + table.getValueAt(0, 1)));
        assertEquals("count=12", shown.get());
        click(variables, "Cancel");
        edt(() -> assertTrue(frame.save()));

        // Reloading the file proves the type and value were written by frame.save, not only shown
        // in the table.
        InstallerVariable variable = ProjectConfig.load(file.getPath()).getInstallers().get(0).getVariableValue().getVariable("count");
        assertEquals(VariableType.INTEGER, variable.getType());
        assertEquals("12", variable.getValue());
    }

    @Test
    void typeChangeAsksBeforeTheValueIsLost() throws Exception {
        File file = saveProject();
        // The variable is added straight to the saved project without a type; the editor shows it
        // as STRING, as asserted after the cancelled change.
        ProjectConfig project = ProjectConfig.load(file.getPath());
        InstallerVariable name = new InstallerVariable(project);
        name.setName("name");
        name.setValue("text");
        project.getInstallers().get(0).getVariableValue().getVariables().add(name);
        project.save();
        PredefinedVariableDialog editor = openEditor(openVariables(open(file)));
        JTree tree = find(editor, JTree.class).get(0);
        // Selecting row 0 of the tree loads the variable into the type combo and value field.
        edt(() -> tree.setSelectionRow(0));

        later(() -> typeCombo(editor).getComboBox().setSelectedItem(VariableType.INTEGER));
        JDialog question = awaitOptionPane();
        assertEquals("The current variable value will be lost. Continue?", find(question, JOptionPane.class).get(0).getMessage());
        // Cancelling the question puts the combo back to STRING and keeps the value "text".
        click(question, "Cancel");
        edt(() -> assertEquals(VariableType.STRING, typeCombo(editor).getSelectedType()));
        assertEquals("text", valueField(editor).getText());

        later(() -> typeCombo(editor).getComboBox().setSelectedItem(VariableType.INTEGER));
        click(awaitOptionPane(), "Continue");
        // Confirming the change discards "text" and the integer editor starts from "0".
        edt(() -> assertEquals("0", valueField(editor).getText()));
    }

    @Test
    void invalidValuesAreRefusedWithTheEditorsMessage() throws Exception {
        ConfigFrame frame = open(saveProject());
        // Each pair is a type and a value its editor must refuse: a non-number, 9999999999 which
        // is above the int maximum 2147483647, an int array with an empty element and a
        // non-number, and two quoted strings with no comma between them.
        for (Object[] entry : new Object[][] {{VariableType.INTEGER, "abc"}, {VariableType.INTEGER, "9999999999"}, {VariableType.INT_ARRAY, "1,,x"},
                                              {VariableType.STRING_ARRAY, "\"a\" \"b\""}}) {
            AtomicReference<JTextComponent> field = new AtomicReference<>();
            AtomicReference<Boolean> accepted = new AtomicReference<>();
            edt(() -> {
                // The editor is built on its own with the frame as owner and an empty callback,
                // without any surrounding dialog.
                VariableEditor editor = VariableEditor.createEditor((VariableType)entry[0], frame, () -> {});
                field.set(find(editor, JTextComponent.class).get(0));
                field.get().setText((String)entry[1]);
            });
            // verify shows its message dialog before it returns, so it is queued with later and
            // its result is kept in accepted until after OK is clicked.
            later(() -> accepted.set(field.get().getInputVerifier().verify(field.get())));
            JDialog message = awaitOptionPane();
            assertEquals("The entered value is invalid.", find(message, JOptionPane.class).get(0).getMessage(), entry[1].toString());
            click(message, "OK");
            // Checked on the event thread, where it runs only after the queued verify call has
            // returned and stored its result.
            edt(() -> assertFalse(accepted.get()));
        }
        // Spaces around elements and before the sign are ignored, so " 10,20 , -3" decodes to 10,
        // 20 and -3.
        assertArrayEquals(new int[] {10, 20, -3}, VariableEncoding.decodeIntegerArray(" 10,20 , -3"));
        // Elements are quoted and separated by commas; inside quotes a backslash escapes a quote
        // or another backslash, so \\\" gives " and \\\\ gives one backslash.
        assertArrayEquals(new String[] {"One", "A \"B\" C", "C:\\Test"}, VariableEncoding.decodeStringArray("\"One\", \"A \\\"B\\\" C\", \"C:\\\\Test\""));
        // Refused forms: a trailing comma, an unclosed quote, a backslash before a letter, and an
        // unquoted element.
        for (String malformed : new String[] {"\"a\",", "\"a", "\"a\\b\"", "a"}) {
            assertThrows(IllegalArgumentException.class, () -> VariableEncoding.decodeStringArray(malformed), malformed);
        }
    }

    /**
     * Stands for the screens and actions view: it selects the beans it is asked to.
     */
    static class BeanView extends AbstractStepView implements BeanSelectionTarget {
        /**
         * Last config passed to selectBeanConfig, read by the test to see which bean the go-to
         * action chose.
         */
        BeanConfig selected;

        BeanView(ViewContainer container) {
            super(container);
        }

        @Override
        public boolean selectBeanConfig(BeanConfig config) {
            selected = config;
            return true;
        }

        @Override
        public String getTitle() {
            return "Beans";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        protected String getStepKey() {
            return "beans";
        }
    }

    @Test
    void boundVariableGoesToItsAction() throws Exception {
        ConfigFrame frame = open(saveProject("myVar"));
        // The view is added to the first section so that going to a bound variable's bean has a
        // view to select it in.
        ViewSection section = frame.getViewRegistry().getSections().get(0);
        AtomicReference<BeanView> view = new AtomicReference<>();
        edt(() -> {
            view.set(new BeanView(section));
            section.addView(view.get());
        });
        VariablesTabPanel variables = openVariables(frame);
        // Tab index 1 holds the bound variables tree.
        edt(() -> find(variables, JTabbedPane.class).get(0).setSelectedIndex(1));
        JTree tree = find(variables, JTree.class).stream().filter(t -> "boundVariables".equals(t.getName())).findFirst().orElseThrow();
        edt(() -> {
            DefaultMutableTreeNode variable = (DefaultMutableTreeNode)tree.getModel().getChild(tree.getModel().getRoot(), 0);
            assertEquals("myVar", variable.toString());
            // The first leaf under the variable node is the action that binds it, and selecting it
            // gives goToSelection its target.
            tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode)variable.getFirstLeaf()).getPath()));
        });
        edt(() -> find(variables, AbstractButton.class).stream().filter(b -> "goToSelection".equals(b.getName())).findFirst().orElseThrow().doClick());

        BeanConfig action = frame.getConfig().getInstallers().get(0).getScreens().get(0).getActionConfigs().get(0);
        // The selected bean must be the very action config in the frame's project, the view must
        // be current, and the variables dialog must have closed.
        assertSame(action, view.get().selected);
        assertFalse(variables.isShowing());
        assertSame(view.get(), section.getCurrentView());
    }

    /**
     * A screen's form components bind variables too, and come before its actions.
     */
    @Test
    void formComponentsBindVariablesBeforeTheActions() throws Exception {
        ProjectConfig project = ProjectConfig.load(saveProject("userName").getPath());
        Installer installer = project.getInstallers().get(0);
        ScreenConfig screen = installer.getScreens().get(0);
        TextfieldComponent text = new TextfieldComponent();
        text.setVariableName("userName");
        screen.getFormComponentConfigs().add(new FormComponentConfig(screen, project.nextId(), text));
        VariableReferenceCollector collector = new VariableReferenceCollector(installer, null, false);
        collector.collect();
        // The first element of each reference path is the bean that binds the name; the form
        // component is expected first and the action second.
        assertEquals(List.of(screen.getFormComponentConfigs().get(0), screen.getActionConfigs().get(0)),
            collector.getReferences("userName").stream().map(reference -> reference.getPath().get(0)).toList());
    }

    @Test
    void predefiningABoundVariableOffersOnlyUndefinedOnes() throws Exception {
        File file = saveProject("a", "b");
        ProjectConfig project = ProjectConfig.load(file.getPath());
        InstallerVariable a = new InstallerVariable(project);
        a.setName("a");
        project.getInstallers().get(0).getVariableValue().getVariables().add(a);
        project.save();
        PredefinedVariableDialog editor = openEditor(openVariables(open(file)));
        PredefinedVariableTreePanel treePanel = find(editor, PredefinedVariableTreePanel.class).get(0);

        // The shortcut is the platform shortcut mask plus Shift and B; looking it up in the
        // focused-window input map and then the action map runs the same action the key would.
        KeyStroke shortcut = KeyStroke.getKeyStroke(KeyEvent.VK_B, MenuBase.SHORTCUT_MASK | InputEvent.SHIFT_DOWN_MASK);
        Action predefine = treePanel.getActionMap().get(treePanel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(shortcut));
        later(() -> predefine.actionPerformed(null));
        VariableSelectionDialog selection = (VariableSelectionDialog)awaitDialog(d -> d instanceof VariableSelectionDialog);
        JTree boundTree = find(selection, JTree.class).get(0);
        // The tree is polled up to 100 times at 50 ms, about five seconds, until the root has a
        // child, since its nodes may arrive after the dialog shows.
        for (int i = 0; i < 100 && boundTree.getModel().getChildCount(boundTree.getModel().getRoot()) == 0; i++) {
            Thread.sleep(50);
        }
        edt(() -> {
            TreeModel model = boundTree.getModel();
            // Only "b" is offered because "a" is already predefined.
            assertEquals(1, model.getChildCount(model.getRoot()));
            assertEquals("b", model.getChild(model.getRoot(), 0).toString());
            boundTree.setSelectionRow(0);
        });
        click(selection, "OK");

        edt(() -> {
            TreeModel model = treePanel.getTreeModel();
            // After OK the predefined list holds the existing "a" followed by the newly added "b".
            assertEquals("[a, b]", List.of(model.getChild(model.getRoot(), 0), model.getChild(model.getRoot(), 1)).toString());
        });
    }

    /**
     * A bound variable in a disabled action is not offered.
     */
    @Test
    void disabledActionsBindNoVariables() throws Exception {
        File file = saveProject("a");
        ProjectConfig project = ProjectConfig.load(file.getPath());
        // The only action is disabled, so its binding of "a" must not appear.
        project.getInstallers().get(0).getScreens().get(0).getActionConfigs().get(0).setEnabled(false);
        project.save();
        VariablesTabPanel variables = openVariables(open(file));
        edt(() -> find(variables, JTabbedPane.class).get(0).setSelectedIndex(1));
        JTree tree = find(variables, JTree.class).stream().filter(t -> "boundVariables".equals(t.getName())).findFirst().orElseThrow();
        edt(() -> assertEquals(0, tree.getModel().getChildCount(tree.getModel().getRoot())));
    }
}
