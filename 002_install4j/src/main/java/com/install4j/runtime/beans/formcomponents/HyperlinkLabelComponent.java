/*
 * Holds a hyperlink component with a leading label: the link text, the URL and a hyperlink widget
 * style, kept both as an id and as a style object.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.HyperlinkWidgetStyle;

public class HyperlinkLabelComponent extends LeadingLabelComponent {
    private String hyperlinkText = "";
    /**
     * Stored as a plain string that is empty by default; nothing here parses it or checks that it
     * is a URL.
     */
    private String url = "";
    private String widgetStyleId;
    private HyperlinkWidgetStyle widgetStyle = new HyperlinkWidgetStyle();

    public String getHyperlinkText() {
        return hyperlinkText;
    }

    public void setHyperlinkText(String hyperlinkText) {
        this.hyperlinkText = hyperlinkText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public HyperlinkWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(HyperlinkWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
