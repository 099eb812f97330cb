/*
 * Pairs the inherited leading label with a value label that has its own text, an optional icon
 * file and a label widget style, plus a flag for selectable text.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.widgets.LabelWidgetStyle;

public class KeyValuePairComponent extends LeadingLabelComponent {
    /**
     * Empty string by default, not null.
     */
    private String valueLabelText = "";
    private ExternalFile valueLabelIconFile;
    /**
     * Null by default, while valueLabelWidgetStyle starts as a new LabelWidgetStyle, so the getter
     * for the style object never returns null unless null has been set.
     */
    private String valueLabelWidgetStyleId;
    private LabelWidgetStyle valueLabelWidgetStyle = new LabelWidgetStyle();
    /**
     * False by default. LabelComponent has the same flag, but it is stored separately there.
     */
    private boolean makeTextSelectable;

    public String getValueLabelText() {
        return valueLabelText;
    }

    public void setValueLabelText(String valueLabelText) {
        this.valueLabelText = valueLabelText;
    }

    public ExternalFile getValueLabelIconFile() {
        return valueLabelIconFile;
    }

    public void setValueLabelIconFile(ExternalFile valueLabelIconFile) {
        this.valueLabelIconFile = valueLabelIconFile;
    }

    public String getValueLabelWidgetStyleId() {
        return valueLabelWidgetStyleId;
    }

    public void setValueLabelWidgetStyleId(String valueLabelWidgetStyleId) {
        this.valueLabelWidgetStyleId = valueLabelWidgetStyleId;
    }

    public LabelWidgetStyle getValueLabelWidgetStyle() {
        return valueLabelWidgetStyle;
    }

    public void setValueLabelWidgetStyle(LabelWidgetStyle valueLabelWidgetStyle) {
        this.valueLabelWidgetStyle = valueLabelWidgetStyle;
    }

    public boolean isMakeTextSelectable() {
        return makeTextSelectable;
    }

    public void setMakeTextSelectable(boolean makeTextSelectable) {
        this.makeTextSelectable = makeTextSelectable;
    }
}
