package com.install4j.gui.jre;

import com.base.common.util.Padder;
import com.install4j.Install4JApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JRE bundles in the JREs directory that a media file can bundle.
 */
public class JreManager {
    public static final String SELECT_ENTRY = "[Select a JRE]";
    public static final String MANUAL_ENTRY = "Manual entry";

    private static final JreManager INSTANCE = new JreManager();

    private List<JreEntry> entries;

    public static JreManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the JREs directory again.
     */
    public synchronized void refresh() {
        entries = new ArrayList<>();
        String[] names = getJresDir().list((dir, name) -> name.endsWith(JreEntry.BUNDLE_EXTENSION));
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                entries.add(new JreEntry(name));
            }
        }
    }

    /**
     * The choices of a JRE combo box: the "select" placeholder, the manual entry, then the bundles
     * for the platform ("windows", "macos", "linux", or "unix" for any but Windows) whose version is
     * not lower than the minimum version; a minimum with variables admits any version.
     */
    public synchronized Object[] getJreList(String bundleKey, String minVersion) {
        if (entries == null) {
            refresh();
        }
        List<Object> result = new ArrayList<>();
        result.add(SELECT_ENTRY);
        result.add(MANUAL_ENTRY);
        for (JreEntry entry : entries) {
            String platform = entry.getPlatform();
            boolean platformMatches = bundleKey.equals("unix") ? !platform.startsWith("windows") : platform.startsWith(bundleKey);
            boolean versionMatches = minVersion.trim().isEmpty() || minVersion.contains("${") || Padder.isOrdered(minVersion, entry.getVersion());
            if (platformMatches && versionMatches) {
                result.add(entry);
            }
        }
        return result.toArray();
    }

    public File getBundleFile(String fileName) {
        return new File(getJresDir(), fileName);
    }

    public File getJresDir() {
        return Install4JApplication.getInstance().getJresDir();
    }
}
