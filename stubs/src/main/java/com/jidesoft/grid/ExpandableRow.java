package com.jidesoft.grid;

import java.util.List;

/**
 * STAND-IN for JIDE's commercial grid ExpandableRow: a row whose children are shown while it is
 * expanded.
 */
public interface ExpandableRow extends Row {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    boolean hasChildren();

    List<?> getChildren();
}
