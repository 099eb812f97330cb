/*
 * Describes the ZIP extraction action on top of the shared extract-ZIP base class. It adds
 * resolution-root choices for the destination directory and for the ZIP file, both offered only in
 * action lists with the "archive" key. When created in an action list, the destination root is
 * preset to the extracted archive.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.actions.Action;
import com.install4j.api.beaninfo.ActionListInitializer;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractExtractZipFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import java.util.List;

@BeanInfo
public class ExtractZipFileActionBeanInfo extends AbstractExtractZipFileActionBeanInfo implements ActionListInitializer {
    private static final String PROPERTY_DESTINATION_ROOT = "destinationRoot";
    private static final String PROPERTY_ZIP_ROOT = "zipRoot";

    public ExtractZipFileActionBeanInfo() {
        super("Extract a ZIP file", "Extracts the content of a ZIP file to an arbitrary location.",
                "ZIP files and archives", true, false,
                null, ExtractZipFileAction.class);

        // The parent names "destinationDirectory" and "zipFile" are written inline and name
        // properties not declared in this class.
        this.addPropertyDescriptor(BeanInfoUtil.reparent("destinationDirectory", Install4JPropertyDescriptor.create(
                PROPERTY_DESTINATION_ROOT, this.getBeanClass(), "Resolve relative file in",
                "A relative destination directory can be resolved against the installation directory or against the root of the "
                        + "temporarily extracted archive.").setActionListShownKeys("archive")));

        this.addPropertyDescriptor(BeanInfoUtil.reparent("zipFile", Install4JPropertyDescriptor.create(
                PROPERTY_ZIP_ROOT, this.getBeanClass(), "Resolve relative file in",
                "A relative zip file can be resolved against the installation directory or against the root of the temporarily "
                        + "extracted archive.").setActionListShownKeys("archive")));
    }

    @Override
    protected String getExtractionOperation() {
        return "extracted";
    }

    /**
     * Only the destination root is preset and the key list is not consulted; the ZIP root keeps
     * the action's default.
     */
    @Override
    public void initializeAction(Action action, List<String> list) {
        ((ExtractZipFileAction) action).setDestinationRoot(ArchiveFileOperationRoot.ARCHIVE);
    }
}
