/*
 * Adds to the label base an icon file, a flag for an empty leading label and a flag for selectable
 * text; both flags default to false.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beans.ExternalFile;

public class LabelComponent extends AbstractLabelComponent {
    /**
     * Declared here and again in LeadingLabelComponent, because LabelComponent extends
     * AbstractLabelComponent directly and not that class.
     */
    private ExternalFile labelIconFile;
    private boolean emptyLeadingLabel;
    private boolean makeTextSelectable;

    public ExternalFile getLabelIconFile() {
        return labelIconFile;
    }

    public void setLabelIconFile(ExternalFile labelIconFile) {
        this.labelIconFile = labelIconFile;
    }

    public boolean isEmptyLeadingLabel() {
        return emptyLeadingLabel;
    }

    public void setEmptyLeadingLabel(boolean emptyLeadingLabel) {
        this.emptyLeadingLabel = emptyLeadingLabel;
    }

    public boolean isMakeTextSelectable() {
        return makeTextSelectable;
    }

    public void setMakeTextSelectable(boolean makeTextSelectable) {
        this.makeTextSelectable = makeTextSelectable;
    }
}
