package com.jidesoft.editor.action;

import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for JIDE's commercial code editor InputHandler: the registry of the editor actions by
 * name, which key maps bind keys to.
 */
public class InputHandler {
    private static final Map<String, ActionListener> ACTIONS = new LinkedHashMap<>();

    public static synchronized void addAction(String name, ActionListener action) {
        ACTIONS.put(name, action);
    }

    public static synchronized ActionListener getAction(String name) {
        return ACTIONS.get(name);
    }
}
