package com.install4j.config;

import com.install4j.config.media.MediaFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The project's media files.
 */
public class MediaRegistry {
    private final List<MediaFile> mediaFiles = new ArrayList<>();

    /**
     * The media file with this id, or null.
     */
    public MediaFile getMediaFile(String id) {
        for (MediaFile mediaFile : mediaFiles) {
            if (mediaFile.getId().equals(id)) {
                return mediaFile;
            }
        }
        return null;
    }

    /**
     * A live list.
     */
    public List<MediaFile> getMediaFiles() {
        return mediaFiles;
    }
}
