package com.install4j.api.beaninfo;

import com.install4j.api.beans.Bean;

import java.util.List;

/**
 * Decides where a new bean is inserted into a list of existing beans.
 */
public interface SequenceValidator {
    /**
     * The index at which the new bean is inserted into the existing beans.
     */
    int getInsertIndex(Bean newBean, List existingBeans);

    /**
     * True if the new bean must not be moved past the existing bean.
     */
    boolean isBarrier(Bean newBean, Bean existingBean);
}
