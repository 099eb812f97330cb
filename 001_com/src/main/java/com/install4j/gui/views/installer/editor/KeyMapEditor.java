/*
 * The key map page of the Java editor settings dialog. It owns the editor command set and three
 * actions: insert a component ID, insert from the code gallery, and rescan. It adds these to the
 * menu, the toolbar and the popup, each with its own subset. A static block registers the three
 * actions by name with the JIDE InputHandler. Each registered factory fetches the action from
 * whichever JavaEditorSettingsDialog it is given, through getKeyMapEditor, so a named binding
 * reaches that dialog's own action instance.
 */
package com.install4j.gui.views.installer.editor;

import com.shared.gui.swing.actions.ActionCollector;
import com.shared.editor.code.BaseKeyMapPage;
import com.shared.editor.code.actions.RescanCodeAction;
import com.shared.editor.support.actions.ActionFactory;
import com.install4j.gui.views.editors.host.EditorHost;
import com.install4j.gui.views.installer.insertactions.InsertFromCodeGalleryAction;
import com.install4j.gui.views.installer.insertactions.InsertIdAction;
import com.install4j.gui.views.installer.script.support.EditorCommands;
import com.install4j.gui.views.installer.script.support.KeyMapHost;

import javax.swing.Action;

import com.jidesoft.editor.action.InputHandler;

public class KeyMapEditor extends BaseKeyMapPage implements KeyMapHost {
    private EditorCommands editor;
    private InsertIdAction insertIdAction;
    private InsertFromCodeGalleryAction insertGalleryAction;
    private RescanCodeAction rescanAction;

    static {
        InputHandler.addAction("Insert ID Of Configuration Component", new ActionFactory<JavaEditorSettingsDialog>(JavaEditorSettingsDialog.class) {
            @Override
            protected Action createAction(JavaEditorSettingsDialog component) {
                return component.getKeyMapEditor().getInsertIdAction();
            }
        });
        InputHandler.addAction("Insert From Code Gallery", new ActionFactory<JavaEditorSettingsDialog>(JavaEditorSettingsDialog.class) {
            @Override
            protected Action createAction(JavaEditorSettingsDialog component) {
                return component.getKeyMapEditor().getInsertGalleryAction();
            }
        });
        InputHandler.addAction("Rescan Custom Code Class Files", new ActionFactory<JavaEditorSettingsDialog>(JavaEditorSettingsDialog.class) {
            @Override
            protected Action createAction(JavaEditorSettingsDialog component) {
                return component.getKeyMapEditor().getRescanAction();
            }
        });
    }

    /**
     * All three actions and the command set are created once per page and bound to the same
     * dialog. The host goes only to EditorCommands.
     */
    public KeyMapEditor(JavaEditorSettingsDialog component, EditorHost host) {
        super(component);
        this.editor = new EditorCommands(component, host);
        this.insertIdAction = new InsertIdAction(component);
        this.insertGalleryAction = new InsertFromCodeGalleryAction(component);
        this.rescanAction = new RescanCodeAction(component);
    }

    @Override
    public EditorCommands getEditor() {
        return editor;
    }

    public InsertIdAction getInsertIdAction() {
        return insertIdAction;
    }

    public InsertFromCodeGalleryAction getInsertGalleryAction() {
        return insertGalleryAction;
    }

    public RescanCodeAction getRescanAction() {
        return rescanAction;
    }

    @Override
    public void addToMenu(ActionCollector collector) {
        super.addToMenu(collector);
        editor.addMenuItems(collector);
        collector.addAction(insertIdAction, ActionCollector.DEFAULT);
    }

    @Override
    public void addToToolbar(ActionCollector collector) {
        super.addToToolbar(collector);
        collector.addAction(insertGalleryAction, ActionCollector.DEFAULT);
        collector.addAction(rescanAction, ActionCollector.DEFAULT);
    }

    @Override
    protected String getKeyMapKey() {
        return "install4j.steps.installer.dialogs.keyMap";
    }

    @Override
    public void addToPopup(ActionCollector collector) {
        super.addToPopup(collector);
        editor.addPopupItems(collector);
        collector.addAction(insertIdAction, ActionCollector.DEFAULT);
        collector.addAction(insertGalleryAction, ActionCollector.DEFAULT);
    }

}
