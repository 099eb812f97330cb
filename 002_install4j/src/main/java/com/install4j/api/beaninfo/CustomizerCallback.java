package com.install4j.api.beaninfo;

import java.awt.Window;

/**
 * Implemented by bean customizers that need the parent window and a notice when editing stops.
 */
public interface CustomizerCallback {
    void setParentWindow(Window parentWindow);

    void stopEditing();

    /**
     * Extra values shown for the bean in the project report.
     */
    default ProjectReportProperty[] getProjectReportProperties() {
        return new ProjectReportProperty[0];
    }
}
