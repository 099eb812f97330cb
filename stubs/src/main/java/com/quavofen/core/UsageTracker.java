package com.quavofen.core;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the maker's usage tracking service, to which the wizard framework reports the steps
 * a user takes. The service can't be had here: events are kept in memory and sent nowhere.
 */
public class UsageTracker {
    private static final UsageTracker INSTANCE = new UsageTracker();

    private final List<String> trackedIds = new ArrayList<>();

    public static UsageTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void track(Window window, String id, int level) {
        trackedIds.add(id);
    }
}
