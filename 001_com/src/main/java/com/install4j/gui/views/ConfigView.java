package com.install4j.gui.views;

/**
 * The view whose editor panel shows the code editors' settings, such as the property panel of
 * the installer beans.
 */
public interface ConfigView {
    EditorPanel getEditorPanel();

    /**
     * A panel that shows its content again when it is next activated.
     */
    interface EditorPanel {
        void setRefreshRequired(boolean refreshRequired);
    }
}
