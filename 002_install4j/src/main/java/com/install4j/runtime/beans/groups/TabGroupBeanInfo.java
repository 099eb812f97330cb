/*
 * Describes a single tab bean, which inherits the layout-group properties and adds a tab title,
 * icon file, tooltip and activation script under the "Tab" category. Besides providing bean info,
 * it implements BeanValidator, and validateBean checks that the title is not empty. Each tab
 * descriptor goes through categoryTab before it is registered, and the inherited image and border
 * descriptors are already registered by the super constructor.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beaninfo.ScriptPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.FormComponentUtil;

/**
 * Extends LayoutManagerGroupBeanInfo, so a tab also gets cell spacing, the image and border
 * descriptors, and their visibility rules.
 */
public class TabGroupBeanInfo extends LayoutManagerGroupBeanInfo implements BeanValidator {

  public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("layout_single_tab.svg");

  private static final String PROPERTY_TITLE = "title";
  private static final String PROPERTY_ICON_FILE = "iconFile";
  private static final String PROPERTY_TOOLTIP_TEXT = "tooltipText";
  private static final String PROPERTY_ACTIVATION_SCRIPT = "activationScript";

  public TabGroupBeanInfo() {
    super(
      "Single tab",
      "A single tab can be added to a tabbed pane group. It can contain any kind of form components",
      TabGroup.class
    );

    // The description appends the text returned by FormComponentUtil.getMnemonicHelp for the
    // "title" property and "tab", so the mnemonic help shown in the description follows that
    // helper.
    addPropertyDescriptor(categoryTab(Install4JPropertyDescriptor.create(
      PROPERTY_TITLE,
      getBeanClass(),
      "Tab title",
      "The title that is displayed on the tab." + FormComponentUtil.getMnemonicHelp("title", "tab")
    )));

    // Accepts the same files-only selection and image suffixes as the group image file; it has no
    // parent or visibility condition.
    addPropertyDescriptor(categoryTab(FilePropertyDescriptor.create(
      PROPERTY_ICON_FILE,
      getBeanClass(),
      "Tab icon",
      "An image file with an icon that is displayed on the tab. Can be empty." +
        "<p>To add a high-resolution image, create a file with double the resolution and an additional <tt>@2x</tt> after the name (e.g. <tt>image.png</tt> and <tt>image@2x.png</tt>) next to the selected image. To use different images in dark mode, add files with an additional <tt>_dark</tt> suffix (e.g. <tt>image_dark.png</tt> and <tt>image@2x_dark.png</tt>)</p>" +
        "<p>The install4j runtime JAR file <tt>i4jruntime.jar</tt> contains a number of image files that you can reference here by prefixing the icon file name with \"icon:\". For example, <tt>icon:lock_open_32.png</tt> loads a 32x32 icon showing an open lock.</p>",
      FileSelectionMode.FILES_ONLY,
      BeanInfoUtil.IMAGE_SUFFIXES,
      "Image files"
    )));

    // Unlike the other descriptors, this one passes a fifth argument, "html", to create.
    addPropertyDescriptor(categoryTab(Install4JPropertyDescriptor.create(
      PROPERTY_TOOLTIP_TEXT,
      getBeanClass(),
      "Tooltip text",
      "An optional tooltip text that is displayed when the user hovers with the mouse over the tab.",
      "html"
    )));

    // The script is declared to return void and receives two named parameters, layoutGroup and
    // formEnvironment, typed as LayoutGroup and FormEnvironment.
    addPropertyDescriptor(categoryTab(ScriptPropertyDescriptor.create(
      PROPERTY_ACTIVATION_SCRIPT,
      getBeanClass(),
      "Activation script",
      "A script that is executed when the tab is activated.",
      void.class,
      new ScriptParameter[]{
        new ScriptParameter("layoutGroup", LayoutGroup.class),
        new ScriptParameter("formEnvironment", FormEnvironment.class)
      }
    )));

    setIcons(ICON);
  }

  /**
   * Returns the same descriptor it changed, so it can wrap a create call inline inside
   * addPropertyDescriptor. It is protected, so subclasses can put their own descriptors in the
   * "Tab" category.
   */
  protected Install4JPropertyDescriptor categoryTab(Install4JPropertyDescriptor pd) {
    pd.setPropertyCategory("Tab");
    return pd;
  }

  @Override
  public void validateBean(Bean b) throws BeanValidationException {
    checkNotEmpty(PROPERTY_TITLE, b);
  }
}
