/*
 * Bean that carries a list of nested actions and a ZipMethod for new files, on top of the ZIP file
 * property from AbstractModifyZipFileAction.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.actions.Action;

import java.util.ArrayList;
import java.util.List;

public class ModifyZipFileAction extends AbstractModifyZipFileAction {
    /**
     * Starts as an empty ArrayList, not null; getActionList returns this live list, so adding to
     * it changes the bean itself.
     */
    private List<Action> actionList = new ArrayList<>();
    private ZipMethod newFileMethod;

    public List<Action> getActionList() {
        return actionList;
    }

    public void setActionList(List<Action> actionList) {
        this.actionList = actionList;
    }

    public ZipMethod getNewFileMethod() {
        return newFileMethod;
    }

    public void setNewFileMethod(ZipMethod newFileMethod) {
        this.newFileMethod = newFileMethod;
    }
}
