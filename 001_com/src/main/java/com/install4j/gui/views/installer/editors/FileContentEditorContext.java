package com.install4j.gui.views.installer.editors;

import com.install4j.api.beaninfo.FileContentType;
import com.jidesoft.grid.EditorContext;

/**
 * Equality and hash code depend only on the content type, so contexts with different chooser modes,
 * labels, tags or selection modes are equal when their types match.
 */
public class FileContentEditorContext extends EditorContext {
    /**
     * These shared constants set only the content type; chooser mode, label and tags stay null and
     * selection mode stays zero.
     */
    public static final FileContentEditorContext OTHER = new FileContentEditorContext(FileContentType.OTHER);
    public static final FileContentEditorContext TEXT = new FileContentEditorContext(FileContentType.TEXT);
    public static final FileContentEditorContext HTML = new FileContentEditorContext(FileContentType.HTML);

    private FileChooserMode chooserMode;
    private int selectionMode;
    private String label;
    private String[] tags;
    private FileContentType contentType;

    public FileContentEditorContext(FileChooserMode chooserMode, int selectionMode, String label, String[] tags, FileContentType contentType) {
        // The editor context name is always empty, so equals below is what tells instances apart.
        super("");
        this.chooserMode = chooserMode;
        this.selectionMode = selectionMode;
        this.label = label;
        this.tags = tags;
        this.contentType = contentType;
    }

    private FileContentEditorContext(FileContentType contentType) {
        super("");
        this.contentType = contentType;
    }

    public FileChooserMode getChooserMode() {
        return chooserMode;
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    public String getLabel() {
        return label;
    }

    public String[] getTags() {
        return tags;
    }

    public FileContentType getContentType() {
        return contentType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FileContentEditorContext that = (FileContentEditorContext) o;

        // Needs a non-null content type on this instance; hashCode has the same requirement.
        if (!contentType.equals(that.contentType)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return contentType.hashCode();
    }
}
