/*
 * Adds an error-handling switch for a default failure message to the shared HTTP request
 * properties, for the download actions.
 */
package com.install4j.runtime.beans.actions.net;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public abstract class DownloadActionBeanInfo extends AbstractHttpRequestActionBeanInfo {

    private static final String PROPERTY_SHOW_ERROR = "showError";

    protected DownloadActionBeanInfo(String displayName, @HtmlText String shortDescription, String category, boolean multipleInstancesSupported, boolean installedFilesRequired, Integer sortKey, Class<? extends DownloadAction> beanClass) {
        super(displayName, shortDescription, category, multipleInstancesSupported, installedFilesRequired, sortKey, beanClass);
        // It is added after the base constructor returns, so it follows the URL and request
        // properties, and it is tagged through categoryErrorHandling like the timeout and
        // failure-script descriptors.
        addPropertyDescriptor(BeanInfoUtil.categoryErrorHandling(Install4JPropertyDescriptor.create(
                PROPERTY_SHOW_ERROR,
                getBeanClass(),
                "Show error message",
                "Show a default error message if the download fails.")));
    }

}
