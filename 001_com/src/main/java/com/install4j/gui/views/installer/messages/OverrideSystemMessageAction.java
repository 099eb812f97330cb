/*
 * An EditorActions set for PropsSourceEditor that adds one OverrideMessageAction bound to the
 * editor. The action is registered both in installActions and in installKeyBindings under the
 * action context. A static block registers a named "Override System Message" action once, when the
 * class is initialized. Its factory does not build a new action; it returns the one already held
 * by a given editor's action set.
 */
package com.install4j.gui.views.installer.messages;

import com.uikit.swing.dialogs.input.EditorInput;
import com.install4j.gui.views.editors.context.ViewContext;
import com.install4j.gui.views.installer.texteditor.messages.actions.OverrideMessageAction;
import com.install4j.gui.views.installer.texteditor.common.EditorActions;
import com.jidesoft.editor.action.InputHandler;
import com.shared.editor.support.actions.ActionFactory;

import javax.swing.Action;

public final class OverrideSystemMessageAction extends EditorActions {
    private OverrideMessageAction action;

    public OverrideSystemMessageAction(PropsSourceEditor editor, ViewContext context) {
        super(editor, context);
        // One action instance is created per editor and reused by both binding methods and by the
        // static factory.
        action = new OverrideMessageAction(editor);
    }

    public OverrideMessageAction getAction() {
        return action;
    }

    @Override
    public void installActions(EditorInput input) {
        super.installActions(input);
        // The same action object is bound again in installKeyBindings.
        input.bindAction(action, EditorInput.ACTION_CONTEXT);
    }

    @Override
    public void installKeyBindings(EditorInput input) {
        super.installKeyBindings(input);
        input.bindAction(action, EditorInput.ACTION_CONTEXT);
    }

    static {
        InputHandler.addAction("Override System Message", new ActionFactory<PropsSourceEditor>(PropsSourceEditor.class) {
            @Override
            protected Action createAction(PropsSourceEditor editor) {
                // Returns the existing action from the editor's own action set, so the binding and
                // this lookup share one instance.
                return editor.getActions().getAction();
            }
        });
    }
}
