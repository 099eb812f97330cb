/*
 * Gives each GUI test a started application and helpers to find components and windows and to run
 * code on the event thread. Every test gets its own temporary user home and the test property
 * before the instance is created and initialized. Afterwards every window is closed and disposed
 * and the instance is reset. Lookup helpers walk component trees depth first, and waiting helpers
 * poll showing windows for up to about ten seconds. To answer a modal dialog, the click that opens
 * it is queued with later; answer or awaitMessage then finds the dialog from the test thread and
 * clicks its button.
 */
package com.install4j;

import com.install4j.ide.ConfigFrame;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * The base of the GUI tests: starts the application behind the licence check with a fresh user
 * home, closes its windows after each test, and finds and drives the components and dialogs.
 */
abstract class SwingTestSupport {
    /**
     * JUnit supplies a fresh directory for each test, which becomes user.home.
     */
    @TempDir
    File home;
    Install4JApplication application;

    @BeforeEach
    void startApplication() {
        // Both properties are set before createInstance so the application sees them from the
        // start.
        System.setProperty("user.home", home.getPath());
        System.setProperty(Install4JApplication.TEST_PROPERTY, "true");
        Install4JApplication.createInstance(true);
        application = Install4JApplication.getInstance();
        application.initialize(null);
    }

    @AfterEach
    void stopApplication() throws Exception {
        // On the event thread, project frames that are still displayable are closed first, then
        // every window is disposed. A dialog left open by a failed test is disposed here as well.
        SwingUtilities.invokeAndWait(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof ConfigFrame frame && frame.isDisplayable()) {
                    frame.close(false, false);
                }
                window.dispose();
            }
        });
        Install4JApplication.resetApplication();
    }

    ConfigFrame open(File file) throws Exception {
        // openProject runs on the event thread. The frame is looked up by the same path only after
        // it returns, and may be null if no frame was opened.
        SwingUtilities.invokeAndWait(() -> application.openProject(file.getPath()));
        return application.findOpenFrame(file.getPath());
    }

    /**
     * Walks depth first in component order with the root included, so a parent comes before its
     * children. Returns an empty list when nothing matches.
     */
    static <T> List<T> find(Component root, Class<T> type) {
        List<T> result = new ArrayList<>();
        if (type.isInstance(root)) {
            result.add(type.cast(root));
        }
        if (root instanceof Container container) {
            for (Component child : container.getComponents()) {
                result.addAll(find(child, type));
            }
        }
        return result;
    }

    /**
     * Checks only showing windows, every 100 ms for 100 rounds, about ten seconds. Returns the
     * first match in Window.getWindows order, or throws AssertionError.
     */
    static Window await(Predicate<Window> test) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && test.test(window)) {
                    return window;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No window shown");
    }

    static JDialog awaitDialog(Predicate<JDialog> test) throws Exception {
        return (JDialog)await(window -> window instanceof JDialog dialog && test.test(dialog));
    }

    /**
     * The button with the text, a showing one where there are several.
     */
    static AbstractButton button(Component root, String text) {
        // Matches the text exactly. A hidden button, such as one on a wizard phase not shown, is
        // returned only when no matching button is showing; finding none throws AssertionError.
        List<AbstractButton> buttons = find(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).toList();
        return buttons.stream().filter(Component::isShowing).findFirst().or(() -> buttons.stream().findFirst())
            .orElseThrow(() -> new AssertionError("No button " + text));
    }

    static void click(Component root, String text) throws Exception {
        // Waits for the click, so use it only for clicks that open no modal dialog.
        SwingUtilities.invokeAndWait(button(root, text)::doClick);
    }

    /**
     * Runs the task later on the event thread, for tasks that open a modal dialog.
     */
    static void later(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    static void edt(Runnable task) throws Exception {
        SwingUtilities.invokeAndWait(task);
    }

    /**
     * Every Exception thrown by the callable, runtime ones included, is carried back and rethrown
     * on the calling thread. An Error reaches invokeAndWait, which reports it as an
     * InvocationTargetException.
     */
    static <T> T edt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                failure.set(e);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static JDialog awaitOptionPane() throws Exception {
        return awaitDialog(d -> !find(d, JOptionPane.class).isEmpty());
    }

    /**
     * Answers the next message or question with the button, returning its text.
     */
    static String answer(String buttonText) throws Exception {
        JDialog dialog = awaitOptionPane();
        // getMessage returns an Object, so String.valueOf turns it into text. It is read before
        // the click closes the dialog.
        String message = String.valueOf(find(dialog, JOptionPane.class).get(0).getMessage());
        click(dialog, buttonText);
        return message;
    }

    static String awaitMessage() throws Exception {
        return answer("OK");
    }

    /**
     * The menu item with the text anywhere below the menu element, or null.
     */
    static JMenuItem menuItem(MenuElement root, String text) {
        // Checks each item's own text before descending into it, so the first match in depth-first
        // order wins.
        for (MenuElement element : root.getSubElements()) {
            if (element instanceof JMenuItem item && text.equals(item.getText())) {
                return item;
            }
            JMenuItem found = menuItem(element, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
