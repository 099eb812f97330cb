/*
 * Base descriptor for screens with a side banner. After the ScreenBeanInfo constructor has run, it
 * registers three banner properties: background color, image file and image anchor. The anchor is
 * a child of the image file property and is shown in the editor only while a file is set.
 * Subclasses pass every ScreenBeanInfo argument through, including an optional associated action.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class BannerScreenBeanInfo extends ScreenBeanInfo {
    protected BannerScreenBeanInfo(String shortDescription, String longDescription, String category, boolean higherOrderBean,
                                boolean hiddenInGUI, Integer sortKey, Class beanClass, Class associatedAction) {
        super(shortDescription, longDescription, category, higherOrderBean, hiddenInGUI, sortKey, beanClass, associatedAction);
        addPropertyDescriptor(Install4JPropertyDescriptor.create(bannerBackgroundProperty, getBeanClass(), "Background color for banner",
                "If you specify a custom banner, you might want to adjust the background color of the banner panel, the default value is suitable for the standard banner. Set to \"None\" in order to reset to the default value."));

        // Limited to plain files with the image suffixes from BeanInfoUtil.
        addPropertyDescriptor(FilePropertyDescriptor.create(bannerImageFileProperty, getBeanClass(), "Image for banner",
                        "Specify a PNG or GIF image file for your custom banner. Clear to reset to the default banner.",
                        FileSelectionMode.FILES_ONLY, BeanInfoUtil.IMAGE_SUFFIXES, "Image files"));
        // setParentProperty and setVisibilityDiscriminator are chained on the created descriptor
        // to make the anchor depend on the image file value, and the result of the chain is what
        // gets added.
        addPropertyDescriptor((Install4JPropertyDescriptor.create(bannerImageAnchorProperty, getBeanClass(), "Image anchor",
                "The anchor where the image will be fixed in the banner panel.", "vertical")).
                setParentProperty(bannerImageFileProperty).setVisibilityDiscriminator(new VisibilityDiscriminator() {
                    @Override
                    public boolean isVisible(Bean bean, Object parentValue) {
                        // The anchor is hidden for a null value or one whose string form is empty,
                        // such as a cleared file; a value like banner.png makes it visible.
                        return parentValue != null && parentValue.toString().length() > 0;
                    }
                }));
    }

    private static final String bannerBackgroundProperty = "bannerBackground";
    private static final String bannerImageFileProperty = "bannerImageFile";
    private static final String bannerImageAnchorProperty = "bannerImageAnchor";
}
