package com.install4j.extensions.pdf;

import com.install4j.extensions.shadow.org.icepdf.ri.util.ViewerPropertiesManager;

public class PdfHelper {
    /**
     * ICEpdf keeps one shared set of viewer properties. The toolbar switches that a viewer may turn
     * off are switched on again, so each viewer starts from the same settings.
     */
    public static ViewerPropertiesManager createPropertiesManager() {
        ViewerPropertiesManager propertiesManager = ViewerPropertiesManager.getInstance();
        propertiesManager.setBoolean(ViewerPropertiesManager.PROPERTY_SHOW_TOOLBAR_PAGENAV, true);
        propertiesManager.setBoolean(ViewerPropertiesManager.PROPERTY_SHOW_TOOLBAR_ZOOM, true);
        return propertiesManager;
    }

    private PdfHelper() {
    }
}
