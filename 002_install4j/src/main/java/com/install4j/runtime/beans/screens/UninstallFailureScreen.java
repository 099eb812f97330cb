/*
 * Screen with one flag for showing directories, which is false until set.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.screens.Screen;

public class UninstallFailureScreen implements Screen {
    private boolean showDirectories;

    public boolean isShowDirectories() {
        return showDirectories;
    }

    public void setShowDirectories(boolean showDirectories) {
        this.showDirectories = showDirectories;
    }
}
