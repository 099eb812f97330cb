package com.install4j.config;

import com.install4j.ide.ExportOptions;

/**
 * Export of the project configuration.
 */
public class ExportConfig {

    /**
     * Implemented by components that take the export settings.
     */
    public interface ExportOptionsAware {
        void setExportOptions(ExportOptions exportOptions);
    }

    private ExportConfig() {
    }
}
