package com.install4j.compiler;

import com.install4j.config.media.MediaFile;
import com.install4j.runtime.installer.helper.InstallerUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What a build does: build the media files, only check them (dry run), build only the launchers, or
 * build one installer for this platform to test it.
 */
public enum CompilationMode {
    BUILD, DRY_RUN, LAUNCHERS_ONLY, TEST_INSTALLER;

    /**
     * The first media file for the running platform, as a one-element list, or null if there is
     * none.
     */
    public static List<MediaFile> selectTestMedia(List<MediaFile> mediaFiles) {
        String platform = currentPlatformDescriptor();
        for (MediaFile mediaFile : mediaFiles) {
            if (mediaFile.getPlatformDescriptor().equals(platform)) {
                List<MediaFile> result = new ArrayList<>();
                result.add(mediaFile);
                return result;
            }
        }
        return null;
    }

    private static String currentPlatformDescriptor() {
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);
        if (os.startsWith("windows")) {
            return "windows";
        } else if (InstallerUtil.isMacOS()) {
            return "macos";
        } else if (os.startsWith("linux")) {
            return "linux";
        }
        return "unix";
    }
}
