/*
 * Prepares beans that display a PDF. addCommonProperties first records the Java 11 and
 * java.logging requirements, then adds a file property in the PDF category. validateBean rejects a
 * bean whose file property is empty.
 */
package com.install4j.runtime.beans.common;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.FilePropertyDescriptor;
import com.install4j.api.beaninfo.FileSelectionMode;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;

public class PdfUtil {
    public final static String PROPERTY_PDF_FILE = "pdfFile";

    public static final String CATEGORY_PDF = "PDF";

    private final static String[] REQUIRED_JPMS_MODULES = {"java.logging"};

    public static final String MINIMUM_JAVA_VERSION = "11";

    public static void setMinimumJavaVersion(Install4JBeanInfo beanInfo) {
        beanInfo.setMinimumJavaVersion(MINIMUM_JAVA_VERSION);
        beanInfo.setRequiredJpmsModules(REQUIRED_JPMS_MODULES);
    }

    public static void addCommonProperties(Install4JBeanInfo beanInfo) {
        setMinimumJavaVersion(beanInfo);

        beanInfo.addPropertyDescriptor(categoryPdf(FilePropertyDescriptor.create(PROPERTY_PDF_FILE,
                beanInfo.getBeanClass(),
                "PDF file",
                "The PDF file that should be displayed.",
                FileSelectionMode.FILES_ONLY,
                "externalOrInternal")));
    }

    private static Install4JPropertyDescriptor categoryPdf(Install4JPropertyDescriptor pd) {
        // Unlike the other category helpers, this one returns the result of setPropertyCategory
        // directly, which is typed as the descriptor.
        return pd.setPropertyCategory(CATEGORY_PDF);
    }

    /**
     * Checks the same property name that addCommonProperties registers, so beans that use one are
     * expected to use both. The check throws BeanValidationException when the value is empty.
     */
    public static void validateBean(Install4JBeanInfo info, Bean bean) throws BeanValidationException {
        info.checkNotEmpty(PROPERTY_PDF_FILE, bean);
    }

    private PdfUtil() {
    }
}
