/*
 * Describes the tabbed-pane bean, which holds single tabs and adds tab placement, layout policy,
 * horizontal fill and vertical fill under the "Tabbed Pane" category. It extends
 * FormComponentGroupBeanInfo rather than LayoutManagerGroupBeanInfo, so none of the layout group's
 * image, color or border descriptors are registered for it.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;

public class TabbedPaneGroupBeanInfo extends FormComponentGroupBeanInfo {

  public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("layout_tabbed_pane.svg");

  private static final String PROPERTY_FILL_HORIZONTAL = "fillHorizontal";
  /**
   * Shared by categoryTabbedPane and the vertical-fill helper call, so all four properties land in
   * one category; changing it here changes both.
   */
  private static final String CATEGORY_TABBED_PANE = "Tabbed Pane";
  private static final String PROPERTY_TAB_PLACEMENT = "tabPlacement";
  private static final String PROPERTY_TAB_LAYOUT_POLICY = "tabLayoutPolicy";


  public TabbedPaneGroupBeanInfo() {
    super(
      "Tabbed pane",
      "A tabbed pane contains a number of single tabs, which in turn contain form components.",
      TabbedPaneGroup.class
    );

    addPropertyDescriptor(categoryTabbedPane(Install4JPropertyDescriptor.create(
      PROPERTY_TAB_PLACEMENT,
      getBeanClass(),
      "Tab placement",
      "The location where the tabs will be displayed."
    )));

    // The descriptor only carries the text; which policy values exist comes from the bean property
    // itself, not from this class.
    addPropertyDescriptor(categoryTabbedPane(Install4JPropertyDescriptor.create(
      PROPERTY_TAB_LAYOUT_POLICY,
      getBeanClass(),
      "Tab layout policy",
      "The layout policy for tabs determined what should be done if there is not enough horizontal space to display all tabs. The default policy \"Wrap\" creates multiple lines of tabs to accommodate all tabs, the policy \"Scroll\" shows a scroll button and keeps a single line of tabs."
    )));

    addPropertyDescriptor(categoryTabbedPane(Install4JPropertyDescriptor.create(
      PROPERTY_FILL_HORIZONTAL,
      getBeanClass(),
      "Fill horizontal space",
      "If set, the tabbed will fill all the available horizontal space regardless of its content, otherwise it will be as wide as required by the preferred size of the contained form components."
    )));

    // Unlike the other three properties, vertical fill is added through FormComponentUtil, which
    // receives this bean info, the category, the noun "tabbed pane" and extra description text.
    // The extra text starts with a space because it is appended to wording built by the helper.
    FormComponentUtil.addFillVerticalDescriptor(
      this,
      CATEGORY_TABBED_PANE,
      "tabbed pane",
      " If this property is not selected, the tabbed pane will be as high as required by the preferred size of the contained form components."
    );

    setIcons(ICON);
  }

  /**
   * Private, unlike categoryTab in TabGroupBeanInfo, so subclasses cannot reuse it.
   */
  private Install4JPropertyDescriptor categoryTabbedPane(Install4JPropertyDescriptor descriptor) {
    descriptor.setPropertyCategory(CATEGORY_TABBED_PANE);
    return descriptor;
  }

}
