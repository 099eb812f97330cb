/*
 * Declares the bean-info base for layout groups, which registers the shared cell-spacing, image,
 * color and border property descriptors on whatever group class a subclass passes in. Many
 * descriptors name a parent property and carry a visibility lambda that receives the bean and a
 * value, which the lambdas treat as the image file or the border sides. The image sub-properties
 * form a chain of conditions: a non-empty image first, then a non-center anchor, then no overlap.
 * Subclasses call this constructor through super and then add their own descriptors and icons.
 */
package com.install4j.runtime.beans.groups;

import com.ejt.internal.annotations.HtmlText;
import com.ejt.internal.gui.GuiColors;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Anchor;
import com.install4j.runtime.beans.common.BeanInfoUtil;
import com.install4j.runtime.beans.formcomponents.BorderSides;

import java.awt.Color;

public abstract class LayoutManagerGroupBeanInfo extends FormComponentGroupBeanInfo {
  /**
   * Public so that subclass icons can be recolored with it; VerticalFormComponentGroupBeanInfo
   * passes it to changeMarkerColor.
   */
  public static final Color COLOR_LAYOUT_MARKER = GuiColors.LAYOUT_MARKER;

  private static final String PROPERTY_CELL_SPACING = "cellSpacing";

  /**
   * Public, unlike its siblings, and used below as the parent property of every image-related
   * descriptor, so renaming it moves all of them at once.
   */
  public static final String PROPERTY_IMAGE_FILE = "imageFile";
  private static final String PROPERTY_IMAGE_ANCHOR = "imageAnchor";
  private static final String PROPERTY_IMAGE_EDGE_AXIS_TYPE = "imageEdgeAxisType";
  private static final String PROPERTY_IMAGE_EDGE_BACKGROUND_COLOR = "imageEdgeBackgroundColor";
  private static final String PROPERTY_IMAGE_OVERLAP = "imageOverlap";
  private static final String PROPERTY_BACKGROUND_COLOR = "backgroundColor";
  private static final String PROPERTY_FOREGROUND_COLOR = "foregroundColor";
  private static final String PROPERTY_IMAGE_INSETS = "imageInsets";
  private static final String PROPERTY_IMAGE_EDGE_BORDER = "imageEdgeBorder";
  private static final String PROPERTY_IMAGE_EDGE_BORDER_COLOR = "imageEdgeBorderColor";
  private static final String PROPERTY_IMAGE_EDGE_BORDER_WIDTH = "imageEdgeBorderWidth";
  private static final String PROPERTY_BORDER_SIDES = "borderSides";
  private static final String PROPERTY_BORDER_TITLE = "borderTitle";
  private static final String PROPERTY_BORDER_COLOR = "borderColor";
  private static final String PROPERTY_BORDER_WIDTH = "borderWidth";


  /**
   * The bean class is bounded to LayoutManagerGroup, so the visibility lambdas below can cast the
   * bean to LayoutManagerGroup and read its anchor and overlap flag.
   */
  protected LayoutManagerGroupBeanInfo(String title, @HtmlText String description, Class<? extends LayoutManagerGroup> beanClass) {
    super(title, description, beanClass);

    // Only cell spacing is passed through categoryLayout here; the image, color and border
    // descriptors get no category in this constructor.
    addPropertyDescriptor(categoryLayout(Install4JPropertyDescriptor.create(
      PROPERTY_CELL_SPACING,
      getBeanClass(),
      "Cell spacing",
      "The cell spacing determines how many pixels are inserted between single components in the layout group."
    )));

    // The file descriptor restricts the selection to files only and to the suffixes in
    // BeanInfoUtil.IMAGE_SUFFIXES, with "Image files" as the filter label. It has no parent, so it
    // is the root of the image sub-properties.
    addPropertyDescriptor(FilePropertyDescriptor.create(
      PROPERTY_IMAGE_FILE,
      getBeanClass(),
      "Image File",
      "An image that is shown on the edge or as a background. Apart from an image that is anchored to the center of the group, the image can optionally cut off an entire edge from the group. " +
        "In that case, it is possible to set a background color for the edge stripe so that the image can blend into the surroundings. Can be empty." +
        "<p>To add a high-resolution image, create a file with double the resolution and an additional <tt>@2x</tt> after the name (e.g. <tt>image.png</tt> and <tt>image@2x.png</tt>) next to the selected image. To use different images in dark mode, add files with an additional <tt>_dark</tt> suffix (e.g. <tt>image_dark.png</tt> and <tt>image@2x_dark.png</tt>)</p>" +
        "<p>The install4j runtime JAR file <tt>i4jruntime.jar</tt> contains a number of image files that you can reference here by prefixing the icon file name with \"icon:\". For example, <tt>icon:lock_open_32.png</tt> loads a 32x32 icon showing an open lock.</p>",
      FileSelectionMode.FILES_ONLY,
      BeanInfoUtil.IMAGE_SUFFIXES,
      "Image files"
    ));

    // The anchor is shown only while the image value is non-empty according to isNotEmpty, so both
    // a null file and one whose text is empty hide it.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_ANCHOR,
      getBeanClass(),
      "Image anchor",
      "The anchor where the image will be attached to in the layout group. If " + Anchor.CENTER + " is chosen, the image is always displayed in the background."
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> isNotEmpty(newValue)));

    // The edge axis choice needs two conditions: an image is set and the current anchor reports
    // isCorner(). An edge anchor with a set image still hides it, because isCorner() does not hold
    // there.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_EDGE_AXIS_TYPE,
      getBeanClass(),
      "Image edge",
      "For corner anchors, you have to select either the horizontal or the vertical edge that will optionally be filled with the image edge background color and that will be cut of from the layout group if the image is not displayed in the background."
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> isNotEmpty(newValue) && ((LayoutManagerGroup) bean).getImageAnchor().isCorner()));

    // Hidden when the anchor is Anchor.CENTER. The anchor is read from the bean at the time of the
    // check, so changing the anchor affects visibility only when this lambda runs again.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_EDGE_BACKGROUND_COLOR,
      getBeanClass(),
      "Image edge background color",
      "The background color that the image edge should be filled with. " +
        "If the image terminates with the same color, the image will blend with the background and the entire edge will look like a single visual element." +
        "<p>Not available if the anchor is set to \"" + Anchor.CENTER + "\"</p>"
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> isNotEmpty(newValue) && ((LayoutManagerGroup) bean).getImageAnchor() != Anchor.CENTER));

    // Insets depend only on the image being set, not on the anchor, so they stay visible for a
    // centered background image as well.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_INSETS,
      getBeanClass(),
      "Image insets",
      "The insets around the image. The format is top;left;bottom;right, use the drop-down button at the right side to show the insets editor."
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> isNotEmpty(newValue)));

    // Uses the same two conditions as the edge background color: a non-empty image and a
    // non-center anchor.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_OVERLAP,
      getBeanClass(),
      "Overlap with contained components",
      "If selected, the image will be used as a background image and form components contained in the layout group will overlap with the image. " +
        "Otherwise, the image edge will be cut off from the layout group and form components will not overlap with the image. " +
        "In that case, the insets of the layout group will be applied to the actual content area that excludes the image edge." +
        "<p>Not available if the anchor is set to \"" + Anchor.CENTER + "\"</p>"
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> isNotEmpty(newValue) && ((LayoutManagerGroup) bean).getImageAnchor() != Anchor.CENTER));

    // This is the deepest level of the image chain, and its lambda needs a block body for three
    // checks. It first requires a non-empty image, then rules out the center anchor, then rules
    // out overlap.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_EDGE_BORDER,
      getBeanClass(),
      "Image edge border",
      "If selected, the image edge will be separated by a line border from the content area. " +
        "<p>Not available if the image overlaps the contained components.</p>"
    ).setParentProperty(PROPERTY_IMAGE_FILE).setVisibilityDiscriminator((bean, newValue) -> {
      // The cast is needed to call both getImageAnchor and isImageOverlap on the same bean.
      LayoutManagerGroup group = (LayoutManagerGroup) bean;
      // The && chain short-circuits, so with no image neither the anchor nor the overlap flag is
      // read. Example: an image is set, the anchor is not CENTER and overlap is true; the result
      // is false and the border option is hidden.
      return isNotEmpty(newValue) && group.getImageAnchor() != Anchor.CENTER && !group.isImageOverlap();
    }));

    // Its parent is the edge border, not the image file, and no visibility lambda is set here, so
    // whether it is shown follows only from that parent link.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_EDGE_BORDER_COLOR,
      getBeanClass(),
      "Image edge border color",
      "The color of the image edge border. Leave empty to choose the default separator color of the current look and feel."
    ).setParentProperty(PROPERTY_IMAGE_EDGE_BORDER));

    // Like the border color, it hangs under the edge border with no extra condition.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_IMAGE_EDGE_BORDER_WIDTH,
      getBeanClass(),
      "Image edge border width",
      "The width of the image edge border in pixels."
    ).setParentProperty(PROPERTY_IMAGE_EDGE_BORDER));

    // It has no parent or condition, so it is registered whether or not an image or border is
    // configured.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_BACKGROUND_COLOR,
      getBeanClass(),
      "Background color",
      "The background color of the layout group. Can be empty."
    ));

    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_FOREGROUND_COLOR,
      getBeanClass(),
      "Foreground color",
      "The foreground color of the layout group. Can be empty. If set, all contained form components will use this foreground color except those that have an explicitly configured foreground color."
    ));

    // Root of the border descriptors that follow; its value is the one the color, width and title
    // lambdas test.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_BORDER_SIDES,
      getBeanClass(),
      "Border sides",
      "On which sides a line border should be painted around the form component, a list of \"top\", \"right\", \"bottom\" and \"left\", separated by semicolons. Use the drop-down button to select the sides visually."
    ));

    // A null check is enough here because the border-sides value is used as an object, not as
    // text; any non-null value shows the color.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_BORDER_COLOR,
      getBeanClass(),
      "Border color",
      "The color of the drawn border sides. Leave empty to choose the default separator color of the current look and feel."
    ).setParentProperty(PROPERTY_BORDER_SIDES).setVisibilityDiscriminator((bean, newValue) -> newValue != null));

    // Uses the same non-null rule as the border color.
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_BORDER_WIDTH,
      getBeanClass(),
      "Border width",
      "The width of the drawn border sides in pixels."
    ).setParentProperty(PROPERTY_BORDER_SIDES).setVisibilityDiscriminator((bean, newValue) -> newValue != null));

    // the title is only shown when all four sides are drawn
    addPropertyDescriptor(Install4JPropertyDescriptor.create(
      PROPERTY_BORDER_TITLE,
      getBeanClass(),
      "Border title",
      "A title that is displayed in the top-left corner of the border. Leave empty if no title should be displayed."
    ).setParentProperty(PROPERTY_BORDER_SIDES).setVisibilityDiscriminator((bean, newValue) -> newValue != null && ((BorderSides) newValue).getBorderFlags() == 15));
  }

  /**
   * Works on any value by calling toString. Null returns false, and a value whose text is empty
   * returns false; a value with any text returns true.
   */
  private boolean isNotEmpty(Object newValue) {
    return newValue != null && !newValue.toString().isEmpty();
  }
}
