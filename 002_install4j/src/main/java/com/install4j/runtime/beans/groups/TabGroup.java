/*
 * Layout group for one tab that adds a title, an icon file, a tooltip and an activation script to
 * the inherited layout settings.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beans.ExternalFile;
import com.install4j.api.beans.ScriptProperty;

public class TabGroup extends LayoutManagerGroup {
    /**
     * The title and tooltip start empty rather than null, while the icon file and activation
     * script start null.
     */
    private String title = "";
    private ExternalFile iconFile;
    private String tooltipText = "";
    private ScriptProperty activationScript;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExternalFile getIconFile() {
        return iconFile;
    }

    public void setIconFile(ExternalFile iconFile) {
        this.iconFile = iconFile;
    }

    public String getTooltipText() {
        return tooltipText;
    }

    public void setTooltipText(String tooltipText) {
        this.tooltipText = tooltipText;
    }

    public ScriptProperty getActivationScript() {
        return activationScript;
    }

    public void setActivationScript(ScriptProperty activationScript) {
        this.activationScript = activationScript;
    }
}
