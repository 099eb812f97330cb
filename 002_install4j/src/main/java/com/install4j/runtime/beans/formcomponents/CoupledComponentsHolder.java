package com.install4j.runtime.beans.formcomponents;

import java.util.List;

/**
 * A form component whose selection state enables or disables other form components and layout
 * groups, given by their ids.
 */
public interface CoupledComponentsHolder {
    List<String> getCoupledComponentIds();

    void setCoupledComponentIds(List<String> coupledComponentIds);

    /**
     * True if the coupled components are enabled while this component is not selected.
     */
    boolean isInverseCoupling();

    void setInverseCoupling(boolean inverseCoupling);
}
