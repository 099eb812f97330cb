/*
 * Describes the "Upload file" action: the file to send, the upload method, and retry and progress
 * options on top of the shared HTTP request settings. It requires a non-empty file besides the
 * inherited URL checks. The file descriptor is inserted through addTopProperties while the base
 * constructor runs, so it comes before the URL; the other options are added after all inherited
 * descriptors.
 */
package com.install4j.runtime.beans.actions.net;

import com.google.common.base.Joiner;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class UploadFileActionBeanInfo extends AbstractHttpRequestActionBeanInfo {
    private static final String PROPERTY_FILE = "file";
    private static final String PROPERTY_RETRY_IF_INTERRUPTED = "retryIfInterrupted";
    private static final String PROPERTY_SHOW_PROGRESS = "showProgress";
    private static final String PROPERTY_SHOW_FILE_NAME = "showFileName";
    private static final String PROPERTY_UPLOAD_METHOD = "uploadMethod";

    public UploadFileActionBeanInfo() {
        super("Upload file", "Upload a file to an HTTP server with a POST request.", "HTTP and network", true, false, null, UploadFileAction.class);

        // The help lists the HttpUploadMethod values joined by ", ", so it follows changes to that
        // enum.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_UPLOAD_METHOD,
                getBeanClass(),
                "Upload method",
                "The request method for the HTTP protocol can be one of " +
                        Joiner.on(", ").join(HttpUploadMethod.values()) +
                        ". "));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_RETRY_IF_INTERRUPTED,
                getBeanClass(),
                "Retry if interrupted",
                "If selected, ask the user to retry if a successfully started upload is interrupted."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_SHOW_PROGRESS,
                getBeanClass(),
                "Show progress",
                "If selected, and a progress bar is available on the current screen, the action " +
                        "will show its progress in the progress bar."));

        // Nested under "showProgress" through BeanInfoUtil.reparent.
        addPropertyDescriptor(BeanInfoUtil.reparent(
                PROPERTY_SHOW_PROGRESS,
                Install4JPropertyDescriptor.create(
                        PROPERTY_SHOW_FILE_NAME,
                        getBeanClass(),
                        "Show file name",
                        "If selected, the name of the uploaded file and the target directory will be displayed. This setting has " +
                                "no effect if \"Show progress\" is not selected.")));
    }

    @Override
    protected void addTopProperties() {
        super.addTopProperties();
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_FILE,
                getBeanClass(),
                "File",
                "The file that will be uploaded."));
    }

    @Override
    protected String getUrlShortDescription() {
        return "The URL to which the file should be uploaded. The URL must start with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be URL encoded.";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // The inherited URL checks run first; the file check is added on top.
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_FILE, bean);
    }

}
