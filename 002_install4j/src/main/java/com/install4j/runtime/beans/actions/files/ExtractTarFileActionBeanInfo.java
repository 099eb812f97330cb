/*
 * Describes tar and tar.gz extraction by supplying the archive texts, a note about entry order and
 * the script parameters that the shared extract-archive base class requests.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.runtime.beans.BeanInfo;

import java.io.File;

import org.jetbrains.annotations.NotNull;

@BeanInfo
public class ExtractTarFileActionBeanInfo extends AbstractExtractArchiveActionBeanInfo {
    public ExtractTarFileActionBeanInfo() {
        super("Extract a TAR file",
                "Extracts the content of a tar or tar.gz file to an arbitrary location.",
                true, false,
                null, ExtractTarFileAction.class);
    }

    @Override
    protected String getArchiveDescription() {
        return "The tar or tar.gz file that contains the content to be extracted.";
    }

    @Override
    protected String getHierarchicalNote() {
        // Needed because tar entries arrive in archive order rather than as a tree: a script that
        // rejects a directory must also reject each file under it, since rejecting the directory
        // alone excludes nothing else.
        return "<p>Note that tar files have no hierarchical directory structure, so it is not guaranteed that you "
                + "are passed directory entries before entries of contained files. This also means that by "
                + "excluding a directory, you do not automatically exclude its contents, you have to check and "
                + "reject each contained file as well.</p>";
    }

    @Override
    protected String getArchiveDisplayName() {
        return "Tar file";
    }

    @Override
    @NotNull
    protected ScriptParameter[] getScriptParameters() {
        // Each entry reaches the script as its file plus two flags telling whether it is a
        // directory or a symbolic link, which lets a script do the per-file check the note asks
        // for.
        return new ScriptParameter[]{
                new ScriptParameter("file", File.class),
                new ScriptParameter("directory", boolean.class),
                new ScriptParameter("symbolicLink", boolean.class)};
    }
}
