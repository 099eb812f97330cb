/*
 * Describes the macOS DMG extraction action by filling in the archive-specific texts and script
 * parameters that the shared extract-archive base class asks for.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.runtime.beans.BeanInfo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ExtractDmgFileActionBeanInfo extends AbstractExtractArchiveActionBeanInfo {
    public ExtractDmgFileActionBeanInfo() {
        super("Extract a DMG file on macOS",
                "Extracts the content of a DMG file to an arbitrary location on macOS.",
                true, false,
                null, ExtractDmgFileAction.class);
    }

    @Override
    protected String getArchiveDescription() {
        return "The DMG file that contains the content to be extracted.";
    }

    @Override
    protected String getHierarchicalNote() {
        return "";
    }

    @Override
    protected String getArchiveDisplayName() {
        return "DMG file";
    }

    @Override
    @NotNull
    protected ScriptParameter[] getScriptParameters() {
        // Scripts receive each entry's file and the DMG mount point, both as File; the method is
        // @NotNull, so it must return an array.
        return new ScriptParameter[]{
                new ScriptParameter("file", File.class),
                new ScriptParameter("dmgMountPoint", File.class)};
    }

}
