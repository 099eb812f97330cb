/*
 * Mutable IdDisplayOptions holding a single flag that callers can toggle after construction.
 */
package com.install4j.gui.views.editors;

public class ShowIdsOptions implements IdDisplayOptions {
    private boolean showIds;

    public ShowIdsOptions(boolean showIds) {
        this.showIds = showIds;
    }

    public void setShowIds(boolean showIds) {
        this.showIds = showIds;
    }

    @Override
    public boolean isShowIds() {
        return showIds;
    }
}
