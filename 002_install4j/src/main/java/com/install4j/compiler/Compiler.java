package com.install4j.compiler;

import com.install4j.Install4JApplication;
import com.install4j.common.CancelledException;
import com.install4j.compiler.platform.TargetPlatform;
import com.install4j.config.ProjectConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.framework.build.CompilerBase;
import com.install4j.framework.errors.CompilerException;
import com.install4j.results.CompilationResult;

import java.util.List;
import java.util.Map;

/**
 * Builds the media files of a project.
 */
public class Compiler extends CompilerBase {
    private final ProjectConfig project;
    private final Install4JApplication application;
    private final CompilerOptions options;
    private final List<MediaFile> mediaFiles;
    private final Map<TargetPlatform, CompilationResult> results;

    /**
     * A null list of media files builds the project's build selection.
     */
    public Compiler(ProjectConfig project, Install4JApplication application, CompilerOptions options, List<MediaFile> mediaFiles, Map<TargetPlatform, CompilationResult> results) {
        this.project = project;
        this.application = application;
        this.options = options;
        this.mediaFiles = mediaFiles;
        this.results = results;
    }

    public void compile() throws CompilerException, InterruptedException, CancelledException {
        throw new CompilerException("building media files is not available yet");
    }
}
