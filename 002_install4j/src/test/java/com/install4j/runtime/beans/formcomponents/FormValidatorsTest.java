/*
 * Tests the validation, initialization and property-change rules that bean infos attach to form
 * components, screens, styles and action groups. Most tests build a bean and call its bean info's
 * validateBean, which must pass or, through rejected, throw with an exact message. Each then
 * changes one property to flip the outcome. Bean infos that must reach the project get a
 * BeanConfig through setBeanConfig before validating. The looping test calls the "loop" property's
 * change listener directly; a thread from answerDialogs clicks through the dialogs that the change
 * raises.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.api.beans.ExternalFile;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.ActionConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.BeanConfigAware;
import com.install4j.config.beans.BeanConfigContainer;
import com.install4j.config.beans.NestedConfigGroup;
import com.install4j.runtime.beans.actions.control.SleepAction;
import com.install4j.runtime.beans.groups.ActionGroup;
import com.install4j.runtime.beans.groups.ActionGroupBeanInfo;
import com.install4j.runtime.beans.screens.StandardProgramGroupScreen;
import com.install4j.runtime.beans.screens.StandardProgramGroupScreenBeanInfo;
import com.install4j.runtime.beans.styles.NestedStyleComponent;
import com.install4j.runtime.beans.styles.NestedStyleComponentBeanInfo;
import com.install4j.runtime.beans.styles.ScreenTitleComponent;
import com.install4j.runtime.beans.styles.ScreenTitleComponentBeanInfo;
import org.junit.jupiter.api.Test;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

class FormValidatorsTest {

    /**
     * Fails the test if validation passes; otherwise returns the exception's message so callers
     * can compare the exact wording.
     */
    private static String rejected(BeanValidator validator, Bean bean) {
        return assertThrows(BeanValidationException.class, () -> validator.validateBean(bean)).getMessage();
    }

    @Test
    void labelsNeedTextUnlessHiddenOrTakenFromTheScreen() throws Exception {
        MultilineLabelComponent label = new MultilineLabelComponent();
        // A new multiline label has no text and is rejected, but the same empty label passes once
        // hideIfBlank is set.
        assertEquals("The property \"Text\" must not be empty.", rejected(new MultilineLabelComponentBeanInfo(), label));
        label.setHideIfBlank(true);
        new MultilineLabelComponentBeanInfo().validateBean(label);
        // A screen title component passes validation with nothing set on it.
        new ScreenTitleComponentBeanInfo().validateBean(new ScreenTitleComponent());

        LabelComponent iconLabel = new LabelComponent();
        // Text or icon is enough: with both empty the label is rejected, and an icon file alone
        // lets it pass.
        assertEquals("Text and icon cannot both be empty.", rejected(new LabelComponentBeanInfo(), iconLabel));
        iconLabel.setLabelIconFile(new ExternalFile("icon.png"));
        new LabelComponentBeanInfo().validateBean(iconLabel);
    }

    @Test
    void fileComponentsCheckTheirFilesAndRows() throws Exception {
        FileEditorComponent editor = new FileEditorComponent();
        // With a file set and default rows the editor passes; zero rows is rejected, so the row
        // count must be at least one.
        editor.setFile(new File("notes.txt"));
        new FileEditorComponentBeanInfo().validateBean(editor);
        editor.setRows(0);
        assertEquals("The number of rows must be greater than zero.", rejected(new FileEditorComponentBeanInfo(), editor));

        FileChooserComponent chooser = new FileChooserComponent();
        // A variable name alone is enough until the file filter is turned on, which makes the
        // filter name required.
        chooser.setVariableName("file");
        new FileChooserComponentBeanInfo().validateBean(chooser);
        chooser.setUseFileFilter(true);
        assertEquals("The property \"File filter name\" must not be empty.", rejected(new FileChooserComponentBeanInfo(), chooser));

        HtmlDisplayFormComponent display = new HtmlDisplayFormComponent();
        // Inline text satisfies the default text source; switching the source to FILE requires a
        // displayed file, which is not set.
        display.setDisplayedText("<html>Hello");
        new HtmlDisplayFormComponentBeanInfo().validateBean(display);
        display.setTextSource(TextSource.FILE);
        assertEquals("The property \"Displayed file\" must not be empty.", rejected(new HtmlDisplayFormComponentBeanInfo(), display));
    }

    @Test
    void optionRulesOfSelectorsAndScreens() throws Exception {
        UserSelectorComponent selector = new UserSelectorComponent();
        selector.setVariableName("sid");
        // Multiple selection passes alone; adding the create button to it is rejected.
        selector.setMultipleSelection(true);
        new UserSelectorComponentBeanInfo().validateBean(selector);
        selector.setShowCreateButton(true);
        assertEquals("Multiple selection cannot be combined with the \"Create User\" option.", rejected(new UserSelectorComponentBeanInfo(), selector));

        StandardProgramGroupScreen screen = new StandardProgramGroupScreen();
        // initializeBean fills in the default program group name from a compiler variable.
        new StandardProgramGroupScreenBeanInfo().initializeBean(screen);
        assertEquals("${compiler:sys.fullName}", screen.getProgramGroupName());
        screen.setUnixSymlinks(true);
        // With Unix symlinks on, the rejection points at the linkDirectory property; with them off
        // the same screen passes.
        assertEquals("linkDirectory", assertThrows(BeanValidationException.class, () -> new StandardProgramGroupScreenBeanInfo().validateBean(screen)).getPropertyName());
        screen.setUnixSymlinks(false);
        new StandardProgramGroupScreenBeanInfo().validateBean(screen);
    }

    @Test
    void nestedStyleMustExistInTheProject() throws Exception {
        // The style is added to the project's style list so that a style id can be looked up
        // against it.
        ProjectConfig project = new ProjectConfig(new File("project.xml"));
        BeanConfig style = new BeanConfig(project, project.nextId(), new com.install4j.runtime.beans.styles.FormStyle());
        project.getStyles().getStyleConfigs().add(style);
        NestedStyleComponent component = new NestedStyleComponent();
        NestedStyleComponentBeanInfo beanInfo = new NestedStyleComponentBeanInfo();
        // setBeanConfig ties the bean info to the project whose styles validation checks.
        beanInfo.setBeanConfig(new BeanConfig(project, project.nextId(), component));
        // An id not found among the project's styles is rejected; the registered style's id
        // passes.
        component.setStyleId("missing");
        assertEquals("The selected screen style does not exist anymore", rejected(beanInfo, component));
        component.setStyleId(style.getId());
        beanInfo.validateBean(component);
    }

    /**
     * Minimal group config for an ActionGroup that reports the same list as both its bean configs
     * and its child configs, whichever interface is used to walk it. The list is kept as given.
     */
    private static class GroupConfig extends BeanConfig implements BeanConfigContainer, NestedConfigGroup {
        private final List<BeanConfig> children;

        GroupConfig(ProjectConfig project, List<BeanConfig> children) {
            super(project, project.nextId(), new ActionGroup());
            this.children = children;
        }

        @Override
        public List<BeanConfig> getBeanConfigs() {
            return children;
        }

        @Override
        public List<BeanConfig> getChildConfigs() {
            return children;
        }
    }

    /**
     * Clicks the buttons with these texts in the dialogs as they come up.
     */
    private static Thread answerDialogs(String... buttonTexts) {
        // For each text in turn, polls every showing JDialog until one holds a button with that
        // text. It then clicks the button and waits for it to disappear before looking for the
        // next text.
        Thread thread = new Thread(() -> {
            for (String text : buttonTexts) {
                AbstractButton button = null;
                while (button == null) {
                    for (Window window : Window.getWindows()) {
                        // The button check keeps the first match when several dialogs are showing.
                        if (window instanceof JDialog && window.isShowing() && button == null) {
                            button = findButton(window, text);
                        }
                    }
                    // The search has no time limit and spins until a matching button shows up.
                    Thread.onSpinWait();
                }
                AbstractButton found = button;
                try {
                    // An option pane resets its value once its dialog is shown, which would undo an earlier click.
                    Thread.sleep(300);
                    // The click runs on the event dispatch thread, where Swing components must be
                    // used.
                    SwingUtilities.invokeAndWait(found::doClick);
                    // Waiting until the clicked button is gone keeps the next search from finding
                    // a button in the dialog that is closing.
                    while (found.isShowing()) {
                        Thread.sleep(10);
                    }
                } catch (Exception e) {
                    // This is thrown on the helper thread, so it ends that thread and does not
                    // fail the test by itself.
                    throw new IllegalStateException(e);
                }
            }
        });
        // As a daemon, a thread still searching for a button does not keep the JVM alive after the
        // tests.
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    /**
     * Depth-first search for the first AbstractButton with exactly this text, descending into
     * nested containers; returns null if none matches.
     */
    private static AbstractButton findButton(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton button && text.equals(button.getText())) {
                return button;
            } else if (component instanceof Container child && findButton(child, text) != null) {
                return findButton(child, text);
            }
        }
        return null;
    }

    @Test
    void loopingAGroupOffersToRepeatItsActions() throws Exception {
        // One action sits directly in the group, one in a nested group, and one already allows
        // multiple execution.
        ProjectConfig project = new ProjectConfig(new File("project.xml"));
        ActionConfig direct = new ActionConfig(project, new SleepAction());
        ActionConfig nested = new ActionConfig(project, new SleepAction());
        ActionConfig repeatable = new ActionConfig(project, new SleepAction());
        repeatable.setMultipleExecutionAllowed(true);
        GroupConfig group = new GroupConfig(project, List.of(direct, new GroupConfig(project, List.of(nested)), repeatable));
        // The listener comes from the "loop" descriptor's "propertyChangeListener" value and
        // reaches the actions through the group config it is given.
        PropertyChangeListener listener = (PropertyChangeListener)new ActionGroupBeanInfo().findPropertyDescriptor("loop").getValue("propertyChangeListener");
        ((BeanConfigAware)listener).setBeanConfig(group);

        // Turning looping off leaves the direct action's flag false, and no helper thread is
        // running to answer dialogs here.
        listener.propertyChange(new PropertyChangeEvent(group.getBean(), "loop", true, false));
        assertFalse(direct.isMultipleExecutionAllowed());
        // Started before looping is turned on, ready to click "Yes" and then "OK" in the dialogs
        // that follow.
        Thread answers = answerDialogs("Yes", "OK");
        listener.propertyChange(new PropertyChangeEvent(group.getBean(), "loop", false, true));
        // Waits at most 10 seconds for the helper to answer both dialogs.
        answers.join(10000);
        // Both the direct and the nested action now allow multiple execution, so the change
        // reaches into nested groups.
        assertTrue(direct.isMultipleExecutionAllowed());
        assertTrue(nested.isMultipleExecutionAllowed());
    }
}
