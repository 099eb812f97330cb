package com.ejt.codeeditor.analysis.eclipse;

/**
 * The code editor's background analysis. The editor here analyses nothing in the background, so
 * there is no thread to stop.
 */
public class EclipseAnalyzer {
    public static void shutdown() {
    }
}
