package com.install4j.config;

import com.install4j.config.media.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The media files chosen for a build, by id.
 */
public class BuildSelection {
    private final ProjectConfig project;
    private final List<String> mediaFileIds = new ArrayList<>();

    public BuildSelection(ProjectConfig project) {
        this.project = project;
    }

    /**
     * A live list of the selected ids.
     */
    public List<String> getMediaFileIds() {
        return mediaFileIds;
    }

    /**
     * The selected media files that exist, in the order of the registry.
     */
    public List<MediaFile> getMediaFiles() {
        List<MediaFile> result = new ArrayList<>();
        for (MediaFile mediaFile : project.getMediaRegistry().getMediaFiles()) {
            if (mediaFileIds.contains(mediaFile.getId())) {
                result.add(mediaFile);
            }
        }
        return result;
    }
}
