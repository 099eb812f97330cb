package com.ejt.internal.update;

import com.install4j.runtime.util.VersionCheck;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLConnection;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * Asks the maker's update feed for a newer version. The feed lists releases as
 * &lt;updates&gt;&lt;release version="13.1" beta="false"/&gt;&lt;/updates&gt;.
 */
public class UpdateCheck {
    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * The highest version in the feed that is higher than the current one, or null. Beta releases
     * count only with includeBeta.
     */
    public static String findNewerVersion(String feedUrl, String currentVersion, boolean includeBeta) throws IOException {
        Document document;
        URLConnection connection = URI.create(feedUrl).toURL().openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try (InputStream in = connection.getInputStream()) {
            document = new SAXBuilder().build(in);
        } catch (JDOMException e) {
            throw new IOException("The update feed can't be read: " + e.getMessage(), e);
        }
        String newest = null;
        for (Element release : document.getRootElement().getChildren("release")) {
            String version = release.getAttributeValue("version");
            if (version == null || (!includeBeta && Boolean.parseBoolean(release.getAttributeValue("beta")))) {
                continue;
            }
            if (!VersionCheck.checkCompatible(version, currentVersion) && (newest == null || !VersionCheck.checkCompatible(version, newest))) {
                newest = version;
            }
        }
        return newest;
    }
}
