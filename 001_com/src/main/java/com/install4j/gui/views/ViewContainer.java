package com.install4j.gui.views;

import com.install4j.ide.ConfigFrame;

/**
 * What hosts a view: it gives the view its project window.
 */
public interface ViewContainer {
    ConfigFrame getFrame();
}
