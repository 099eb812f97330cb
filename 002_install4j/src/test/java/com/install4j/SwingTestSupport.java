package com.install4j;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JDialog;

/**
 * Finds the components and dialogs of the windows that the GUI tests drive.
 */
final class SwingTestSupport {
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

    static JDialog awaitDialog(Predicate<JDialog> test) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog dialog && dialog.isShowing() && test.test(dialog)) {
                    return dialog;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No dialog shown");
    }

    private SwingTestSupport() {
    }
}
