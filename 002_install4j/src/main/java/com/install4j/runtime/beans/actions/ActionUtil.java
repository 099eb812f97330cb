/*
 * Static helpers shared by action bean infos: a compression-method hint built from the ZipMethod
 * values and a method that registers the accept-all-certificates property.
 */
package com.install4j.runtime.beans.actions;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.actions.files.ZipMethod;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public class ActionUtil {
    /**
     * The ZipMethod constants are concatenated through their string form, so the text follows
     * whatever they print; the leading space lets it be appended to another description.
     */
    @HtmlText
    public static final String COMPRESSION_METHOD_NOTICE = " To compress files, select \"" + ZipMethod.DEFLATED + "\", to store files without compression, select \"" + ZipMethod.STORED + "\".";

    public static final String PROPERTY_ACCEPT_ALL_CERTIFICATES = "acceptAllCertificates";

    /**
     * Uses the given bean info's own bean class, so the property binds to whichever action the
     * caller describes.
     */
    public static void addAcceptAllCertificatesProperty(Install4JBeanInfo beanInfo) {
        beanInfo.addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(PROPERTY_ACCEPT_ALL_CERTIFICATES, beanInfo.getBeanClass(),
                "Accept all SSL certificates",
                "If the protocol of the URL starts with \"https\" and this property is selected, the SSL certificate will not be checked for validity. This is only recommended for testing purposes when working with self-signed certificates.")));
    }
}
