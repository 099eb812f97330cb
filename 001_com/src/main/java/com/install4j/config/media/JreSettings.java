package com.install4j.config.media;

import com.install4j.config.jre.JreConfigBase;
import com.install4j.config.jre.JreDownloadConfig;

/**
 * How a media file gets its JRE, read off its JRE configuration.
 */
public class JreSettings {
    private final JreConfigBase jreConfig;

    public JreSettings(JreConfigBase jreConfig) {
        this.jreConfig = jreConfig;
    }

    /**
     * A JRE goes with the media file, bundled or downloaded.
     */
    public boolean isJreBundled() {
        return jreConfig.hasIncludedJre();
    }

    /**
     * The JRE is inside the media file, not downloaded at install time.
     */
    public boolean isJreStatic() {
        return !(jreConfig instanceof JreDownloadConfig) || ((JreDownloadConfig)jreConfig).getBundleType() == JreDownloadConfig.BUNDLE_TYPE_BUNDLED;
    }
}
