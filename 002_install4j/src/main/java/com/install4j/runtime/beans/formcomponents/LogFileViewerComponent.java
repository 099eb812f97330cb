/*
 * Holds the settings of a form component built on LeadingLabelComponent: a file to show, its
 * encoding, a line limit, a row count, a vertical fill flag and a text widget style. Each property
 * is a plain field behind a getter and setter pair that stores the value exactly as given, null
 * included.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.runtime.beans.widgets.TextComponentWidgetStyle;

import java.io.File;

public class LogFileViewerComponent extends LeadingLabelComponent {
    private File file;
    /**
     * Starts empty rather than null, while maxLines starts at 0 and rows at 5.
     */
    private String encoding = "";
    private int maxLines;
    private int rows = 5;
    private boolean fillVertical;
    private String widgetStyleId;
    /**
     * Each instance gets its own TextComponentWidgetStyle, while widgetStyleId starts null.
     */
    private TextComponentWidgetStyle widgetStyle = new TextComponentWidgetStyle();

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public boolean isFillVertical() {
        return fillVertical;
    }

    public void setFillVertical(boolean fillVertical) {
        this.fillVertical = fillVertical;
    }

    public String getWidgetStyleId() {
        return widgetStyleId;
    }

    public void setWidgetStyleId(String widgetStyleId) {
        this.widgetStyleId = widgetStyleId;
    }

    public TextComponentWidgetStyle getWidgetStyle() {
        return widgetStyle;
    }

    public void setWidgetStyle(TextComponentWidgetStyle widgetStyle) {
        this.widgetStyle = widgetStyle;
    }
}
