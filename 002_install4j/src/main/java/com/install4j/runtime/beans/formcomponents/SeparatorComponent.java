package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ExternalFile;

public class SeparatorComponent extends AbstractLabelComponent {
    private ExternalFile labelIconFile;
    private boolean specialTitleFont;
    private boolean enabledTitleText;

    public ExternalFile getLabelIconFile() {
        return labelIconFile;
    }

    public void setLabelIconFile(ExternalFile labelIconFile) {
        this.labelIconFile = labelIconFile;
    }

    public boolean isSpecialTitleFont() {
        return specialTitleFont;
    }

    public void setSpecialTitleFont(boolean specialTitleFont) {
        this.specialTitleFont = specialTitleFont;
    }

    public boolean isEnabledTitleText() {
        return enabledTitleText;
    }

    public void setEnabledTitleText(boolean enabledTitleText) {
        this.enabledTitleText = enabledTitleText;
    }
}
