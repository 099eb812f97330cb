/*
 * Configures a system form component with a flag for showing selection buttons, the position of
 * those buttons taken from a nested enum, and a flag for vertical fill.
 */
package com.install4j.runtime.beans.formcomponents;

public class FileAssociationsComponent extends SystemFormComponent {
    private boolean showSelectionButtons;
    /**
     * No default is given, so this is null until it is set, even when showSelectionButtons is
     * true.
     */
    private SelectionButtonPosition selectionButtonPosition;
    private boolean fillVertical;

    /**
     * Where the buttons that select and deselect all associations are placed. The text is shown in
     * the IDE.
     */
    public enum SelectionButtonPosition {
        TOP("Top"),
        BOTTOM("Bottom");

        /**
         * Each constant keeps its display text here and returns it from toString, so TOP prints as
         * Top.
         */
        private final String verbose;

        SelectionButtonPosition(String verbose) {
            this.verbose = verbose;
        }

        @Override
        public String toString() {
            return verbose;
        }
    }

    public boolean isShowSelectionButtons() {
        return showSelectionButtons;
    }

    public void setShowSelectionButtons(boolean showSelectionButtons) {
        this.showSelectionButtons = showSelectionButtons;
    }

    public SelectionButtonPosition getSelectionButtonPosition() {
        return selectionButtonPosition;
    }

    public void setSelectionButtonPosition(SelectionButtonPosition selectionButtonPosition) {
        this.selectionButtonPosition = selectionButtonPosition;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }
}
