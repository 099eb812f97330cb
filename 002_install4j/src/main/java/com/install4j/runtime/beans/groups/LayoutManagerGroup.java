/*
 * Holds the look of a form component group: cell spacing, an optional image with its anchor,
 * insets, overlap flag and edge settings, background and foreground colors, and a border with
 * sides, color, width and title. It builds on the visibility, insets and anchor of
 * FormComponentGroup, and the concrete layout groups in this package add only a few flags or tab
 * settings on top. Each property is a plain field whose getter and setter store and return the
 * value without checks or copies.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beans.Anchor;
import com.install4j.api.beans.ExternalFile;
import com.install4j.runtime.beans.formcomponents.AxisType;
import com.install4j.runtime.beans.formcomponents.BorderSides;

import java.awt.Color;
import java.awt.Insets;

public abstract class LayoutManagerGroup extends FormComponentGroup {
    /**
     * Starts at 0, and no bound is enforced, so a negative value is stored as given.
     */
    private int cellSpacing;
    private ExternalFile imageFile;
    /**
     * Defaults to CENTER, so the getter returns CENTER, not null, until another anchor is set.
     */
    private Anchor imageAnchor = Anchor.CENTER;
    /**
     * Defaults to VERTICAL; together with the image anchor and the border title, it is one of the
     * few fields here that is not null by default.
     */
    private AxisType imageEdgeAxisType = AxisType.VERTICAL;
    /**
     * Every Color field in this class stays null until set, so code that reads them must handle
     * null.
     */
    private Color imageEdgeBackgroundColor;
    /**
     * These image insets are kept apart from the group insets inherited from FormComponentGroup,
     * and both are stored by reference.
     */
    private Insets imageInsets;
    private boolean imageOverlap;
    private boolean imageEdgeBorder;
    private Color imageEdgeBorderColor;
    /**
     * The width fields are plain ints that start at 0, with no range check.
     */
    private int imageEdgeBorderWidth;
    private Color backgroundColor;
    private Color foregroundColor;
    private BorderSides borderSides;
    private Color borderColor;
    private int borderWidth;
    /**
     * Empty rather than null by default, so a default title can be tested with isEmpty without a
     * null check.
     */
    private String borderTitle = "";

    public int getCellSpacing() {
        return cellSpacing;
    }

    public void setCellSpacing(int cellSpacing) {
        this.cellSpacing = cellSpacing;
    }

    public ExternalFile getImageFile() {
        return imageFile;
    }

    public void setImageFile(ExternalFile imageFile) {
        this.imageFile = imageFile;
    }

    public Anchor getImageAnchor() {
        return imageAnchor;
    }

    public void setImageAnchor(Anchor imageAnchor) {
        this.imageAnchor = imageAnchor;
    }

    public AxisType getImageEdgeAxisType() {
        return imageEdgeAxisType;
    }

    public void setImageEdgeAxisType(AxisType imageEdgeAxisType) {
        this.imageEdgeAxisType = imageEdgeAxisType;
    }

    public Color getImageEdgeBackgroundColor() {
        return imageEdgeBackgroundColor;
    }

    public void setImageEdgeBackgroundColor(Color imageEdgeBackgroundColor) {
        this.imageEdgeBackgroundColor = imageEdgeBackgroundColor;
    }

    public Insets getImageInsets() {
        return imageInsets;
    }

    public void setImageInsets(Insets imageInsets) {
        this.imageInsets = imageInsets;
    }

    public boolean isImageOverlap() {
        return imageOverlap;
    }

    public void setImageOverlap(boolean imageOverlap) {
        this.imageOverlap = imageOverlap;
    }

    public boolean isImageEdgeBorder() {
        return imageEdgeBorder;
    }

    public void setImageEdgeBorder(boolean imageEdgeBorder) {
        this.imageEdgeBorder = imageEdgeBorder;
    }

    public Color getImageEdgeBorderColor() {
        return imageEdgeBorderColor;
    }

    public void setImageEdgeBorderColor(Color imageEdgeBorderColor) {
        this.imageEdgeBorderColor = imageEdgeBorderColor;
    }

    public int getImageEdgeBorderWidth() {
        return imageEdgeBorderWidth;
    }

    public void setImageEdgeBorderWidth(int imageEdgeBorderWidth) {
        this.imageEdgeBorderWidth = imageEdgeBorderWidth;
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public Color getForegroundColor() {
        return foregroundColor;
    }

    public void setForegroundColor(Color foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public BorderSides getBorderSides() {
        return borderSides;
    }

    public void setBorderSides(BorderSides borderSides) {
        this.borderSides = borderSides;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public String getBorderTitle() {
        return borderTitle;
    }

    public void setBorderTitle(String borderTitle) {
        this.borderTitle = borderTitle;
    }
}
