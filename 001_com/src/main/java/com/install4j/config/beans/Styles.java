package com.install4j.config.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The screen styles of a project.
 */
public class Styles {
    private final List<BeanConfig> styleConfigs = new ArrayList<>();

    /**
     * A live list.
     */
    public List<BeanConfig> getStyleConfigs() {
        return styleConfigs;
    }

    /**
     * The style with the id, or null.
     */
    public BeanConfig getStyle(String id) {
        for (BeanConfig styleConfig : styleConfigs) {
            if (styleConfig.getId().equals(id)) {
                return styleConfig;
            }
        }
        return null;
    }
}
