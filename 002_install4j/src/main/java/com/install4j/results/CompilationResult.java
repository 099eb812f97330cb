package com.install4j.results;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What a build produced for one platform: the media files written.
 */
public class CompilationResult {
    private final List<File> mediaFiles = new ArrayList<>();

    public List<File> getMediaFiles() {
        return mediaFiles;
    }
}
