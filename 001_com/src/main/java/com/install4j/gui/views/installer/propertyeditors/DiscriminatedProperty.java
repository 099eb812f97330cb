package com.install4j.gui.views.installer.propertyeditors;

import com.install4j.api.beaninfo.VisibilityDiscriminator;

/**
 * A property row that decides itself when it is shown below its parent.
 */
public interface DiscriminatedProperty {
    VisibilityDiscriminator getVisibilityDiscriminator();
}
