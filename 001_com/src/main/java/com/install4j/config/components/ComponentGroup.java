package com.install4j.config.components;

import java.util.List;

/**
 * A group of installation components.
 */
public interface ComponentGroup {
    String getDisplayName(boolean expand);

    List<InstallationComponent> getChildren();
}
