/*
 * Base for the properties-file action descriptions. Subclass constructors pass their title, help
 * text and action class up, then call addFileProperty to register the target file, its encoding
 * choice and a dependent character set field. validateBean is inherited by every subclass shown.
 * It requires the file, and it requires the character set name only when the encoding is OTHER,
 * the same condition that makes that field visible.
 */
package com.install4j.runtime.beans.actions.properties;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.actions.SystemActionBeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public abstract class AbstractPropertiesFileActionBeanInfo extends SystemActionBeanInfo implements BeanValidator {
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_ENCODING = "encoding";
    private static final String DISPLAY_NAME_ENCODING = "Encoding";
    private static final String PROPERTY_CHARSET_NAME = "charsetName";

    /**
     * Every subclass files its action under the same "Properties files" category. beanClass is
     * limited to AbstractPropertiesFileAction subclasses, which validateBean relies on when it
     * casts.
     */
    protected AbstractPropertiesFileActionBeanInfo(String name, @HtmlText String description, Class<? extends AbstractPropertiesFileAction> beanClass) {
        super(name, description, "Properties files", true, false, null, (Class) beanClass);
    }

    protected void addFileProperty(String label, String fileDescription) {
        addPropertyDescriptor(FilePropertyDescriptor.create(PROPERTY_FILE, getBeanClass(), label, fileDescription,
                FileSelectionMode.FILES_ONLY));
        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_ENCODING, getBeanClass(), DISPLAY_NAME_ENCODING, "Encoding for the properties file." +
                " If \"" + PropertiesFileEncoding.JAVA_PROPERTIES + "\" is selected, the format of <tt>java.util.Properties</tt> will be emulated. " +
                "For other encodings, the escaping for property values will be less aggressive."));

        // Nested under encoding and shown only when the chosen encoding equals
        // PropertiesFileEncoding.OTHER; for JAVA_PROPERTIES or any other choice the charset field
        // stays hidden.
        addPropertyDescriptor(BeanInfoUtil.reparent(PROPERTY_ENCODING, Install4JPropertyDescriptor.create(PROPERTY_CHARSET_NAME, getBeanClass(), "Character set name", "The character set name as recognized" +
                " by <tt>java.nio.Charset.forName(...)</tt>. Values supported by all JREs include \"US-ASCII\" \"ISO-8859-1\", \"UTF-8\" and \"UTF-16\".<p>" +
                "Specifying ISO-8859-1 is not the same as selecting \"" + PropertiesFileEncoding.JAVA_PROPERTIES + "\" for the \"Encoding\" property, because - except for comments - " +
                "that format only writes characters from the US-ASCII character set and escapes more basic characters in property values.</p>"))
                .setVisibilityDiscriminator((bean, o) -> PropertiesFileEncoding.OTHER.equals(o)));
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        checkNotEmpty(PROPERTY_FILE, bean);
        // A blank charset name is accepted unless OTHER is chosen, matching the field's
        // visibility, so users are never required to fill in a hidden field.
        if (((AbstractPropertiesFileAction) bean).getEncoding() == PropertiesFileEncoding.OTHER) {
            checkNotEmpty(PROPERTY_CHARSET_NAME, bean);
        }
    }
}
