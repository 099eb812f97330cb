package com.install4j.config;

import com.install4j.gui.ExportSettings;

/**
 * Export of the project configuration.
 */
public class ExportConfig {

    /**
     * Implemented by components that take the export settings.
     */
    public interface ExportOptionsAware {
        void setExportOptions(ExportSettings exportOptions);
    }

    private ExportConfig() {
    }
}
