/*
 * Label component that shows one of the screen's titles, chosen by TitleType.
 */
package com.install4j.runtime.beans.styles;

import com.install4j.runtime.beans.formcomponents.AbstractLabelComponent;

public class ScreenTitleComponent extends AbstractLabelComponent {
    /**
     * Null until set, so neither MAIN_TITLE nor SUB_TITLE is chosen by default.
     */
    private TitleType titleType;

    /**
     * Which title of the screen is shown. The text is shown in the IDE.
     */
    public enum TitleType {
        MAIN_TITLE("Main title"),
        SUB_TITLE("Subtitle");

        private final String verbose;

        TitleType(String verbose) {
            this.verbose = verbose;
        }

        @Override
        public String toString() {
            return verbose;
        }
    }

    public TitleType getTitleType() {
        return titleType;
    }

    public void setTitleType(TitleType titleType) {
        this.titleType = titleType;
    }
}
