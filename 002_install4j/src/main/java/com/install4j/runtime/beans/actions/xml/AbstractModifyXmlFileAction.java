/*
 * Shared base for XML file actions that adds two flags, both starting false and set independently,
 * to the generic file-modification settings.
 */
package com.install4j.runtime.beans.actions.xml;

import com.install4j.runtime.beans.actions.files.AbstractModifyFileAction;

public abstract class AbstractModifyXmlFileAction extends AbstractModifyFileAction {
    private boolean downloadExternalEntities;
    private boolean validating;

    public boolean isDownloadExternalEntities() {
        return downloadExternalEntities;
    }

    public void setDownloadExternalEntities(boolean downloadExternalEntities) {
        this.downloadExternalEntities = downloadExternalEntities;
    }

    public boolean isValidating() {
        return validating;
    }

    public void setValidating(boolean validating) {
        this.validating = validating;
    }
}
