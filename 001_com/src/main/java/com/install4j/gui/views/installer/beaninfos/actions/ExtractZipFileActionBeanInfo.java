/*
 * Describes the plain ZIP extraction action by passing its title, description, category and action
 * class to the shared ZIP base class, and reports its target kind as "extracted".
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.runtime.beans.actions.files.ExtractZipFileAction;

public class ExtractZipFileActionBeanInfo extends AbstractExtractZipFileActionBeanInfo {
    public ExtractZipFileActionBeanInfo() {
        super("Extract a ZIP file",
              "Extracts the content of a ZIP file to an arbitrary location.",
              "ZIP files",
              true,
              false,
              null,
              ExtractZipFileAction.class);
    }

    @Override
    protected String getTargetKind() {
        return "extracted";
    }
}
