package com.ui.swing.base;

import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

/**
 * Holds styled label content for renderers.
 */
public class StyledLabelHolder {
    /**
     * The text and style ranges of a styled label, taken when it is made.
     */
    public static class StyledValue {
        private final String value;
        private final StyleRange[] styleRanges;

        public StyledValue(StyledLabel label) {
            value = label.getText();
            styleRanges = label.getStyleRanges();
        }

        public String getValue() {
            return value;
        }

        public StyleRange[] getStyleRanges() {
            return styleRanges;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    private StyledLabelHolder() {
    }
}
