/*
 * Describes a font setting bean: a font type plus nested specification, style and size-percent
 * properties, all added by FormComponentUtil.addFontProperty. Validation requires a font
 * specification only when the type is CUSTOM. For any other type the bean passes even with an
 * empty specification.
 */
package com.install4j.runtime.beans.formcomponents;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class FontDescriptorBeanInfo extends Install4JBeanInfo implements BeanValidator {
    public static final String PROPERTY_FONT_TYPE = "fontType";
    public static final String PROPERTY_FONT_STYLE = "fontStyle";
    public static final String PROPERTY_FONT_SIZE_PERCENT = "fontSizePercent";
    public static final String PROPERTY_FONT = "font";

    public FontDescriptorBeanInfo() {
        super("", "", null, true, false, null, FontDescriptor.class);

        // The names passed here must match this class's constants, because validateBean checks
        // PROPERTY_FONT by name.
        FormComponentUtil.addFontProperty(this, "font", PROPERTY_FONT_TYPE, PROPERTY_FONT_STYLE, PROPERTY_FONT_SIZE_PERCENT, "component");
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        FontDescriptor fontDescriptor = (FontDescriptor)bean;
        if (fontDescriptor.getFontType() == FontType.CUSTOM) {
            checkNotEmpty(PROPERTY_FONT, fontDescriptor);
        }
    }


}
