package com.install4j.gui.views;

import com.install4j.config.beans.BeanConfig;

/**
 * A view of the project window that shows installer beans (the screens and actions view): the
 * window shows it to go to a bean.
 */
public interface BeanSelectionTarget {
    /**
     * Selects the bean config; false if the view does not show it.
     */
    boolean selectBeanConfig(BeanConfig config);
}
