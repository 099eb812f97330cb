/*
 * Describes the vertical group bean, which inherits the layout-group descriptors and adds one
 * layout option that makes child components the same width.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanIconHolder;

public class VerticalFormComponentGroupBeanInfo extends LayoutManagerGroupBeanInfo {
  /**
   * The loaded icon's marker color is changed to COLOR_LAYOUT_MARKER from the parent once, when
   * the class initializes.
   */
  public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("layout_vertical.svg").changeMarkerColor(COLOR_LAYOUT_MARKER);

  private static final String PROPERTY_MAKE_SAME_WIDTH = "makeSameWidth";

  public VerticalFormComponentGroupBeanInfo() {
    super("Vertical group",
          "A vertical form component group contains one or more form components that are distributed along the vertical axis.",
          VerticalFormComponentGroup.class);

    // Wrapped in categoryLayout, so it sits in the same category as the inherited cell spacing.
    addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(
      PROPERTY_MAKE_SAME_WIDTH,
      getBeanClass(),
      "Make children same width",
      "If all contained elements should have the same width."
    )));
    setIcons(ICON);
  }
}
