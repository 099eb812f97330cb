/*
 * Describes the "Download file" action: the download URL and target file, retry and
 * digest-checking options, progress display and deletion on exit. It requires a non-empty target
 * file in addition to the inherited URL checks. The target file is inserted through the
 * addRequestProperties hook, which the base constructor calls right after the URL, so it comes
 * before the request headers. The remaining options are added after all inherited descriptors,
 * with the digest settings nested under the check-digest switch, and ELEVATE is set as the default
 * elevation type.
 */
package com.install4j.runtime.beans.actions.net;

import com.install4j.api.beaninfo.ActionElevationType;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanInfoUtil;

@BeanInfo
public class DownloadFileActionBeanInfo extends DownloadActionBeanInfo {
    private static final String PROPERTY_TARGET_FILE = "targetFile";
    private static final String PROPERTY_RETRY_IF_INTERRUPTED = "retryIfInterrupted";
    private static final String PROPERTY_CHECK_DIGEST = "checkDigest";
    private static final String PROPERTY_DIGEST_URL = "digestUrl";
    private static final String PROPERTY_DONT_ASK_FOR_RETRY = "dontAskForRetry";
    private static final String PROPERTY_SHOW_PROGRESS = "showProgress";
    private static final String PROPERTY_DELETE_ON_EXIT = "deleteOnExit";
    private static final String PROPERTY_SHOW_FILE_NAME = "showFileName";

    public DownloadFileActionBeanInfo() {
        // Category "HTTP and network", multiple instances allowed, no installed files needed and
        // no sort key.
        super("Download file", "Download a URL and save it to a file", "HTTP and network", true, false, null, DownloadFileAction.class);

        // These constructor descriptors follow every inherited one, including showError, because
        // they are added after super returns.
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_RETRY_IF_INTERRUPTED,
                getBeanClass(),
                "Retry if interrupted",
                "If selected, ask the user to retry if a successfully started download is interrupted."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_CHECK_DIGEST,
                getBeanClass(),
                "Check digest",
                "If selected, the action will try to download a file named <tt>sha256sums</tt> or <tt>md5sums</tt> " +
                        "from either the directory of the above URL or from the optional URL given below. If the download is successful " +
                        "and the file contains an entry for the target file name, it will be checked. If the checksums do not match " +
                        "and the \"Silent failure\" option is not selected, " +
                        "a dialog will be shown that offers the possibility to retry the download."));

        // The algorithm, digest URL and silent-failure options are children of "checkDigest"
        // through reparent and are shown only while it is selected.
        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(
                "digestAlgorithm",
                getBeanClass(),
                "Digest algorithm",
                "The digest algorithm to use. This also determines the file name for the digest URL.")));

        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(
                PROPERTY_DIGEST_URL,
                getBeanClass(),
                "Optional digest file URL",
                "An optional URL for the digest file. If specified, only this URL will be used.")));

        addPropertyDescriptor(reparent(Install4JPropertyDescriptor.create(
                PROPERTY_DONT_ASK_FOR_RETRY,
                getBeanClass(),
                "Silent failure",
                "If selected, the action will fail immediately if a mismatch in the checksums occurs." +
                        " Otherwise, the user will be presented with a dialog box that explains the failure" +
                        " and offers the possibility to retry the download.")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_SHOW_PROGRESS,
                getBeanClass(),
                "Show progress",
                "If selected, and a progress bar is available on the current screen, the action " +
                        "will show its progress in the progress bar."));

        // Nested under "showProgress" by BeanInfoUtil.reparent rather than by the private
        // reparent, which is tied to "checkDigest".
        addPropertyDescriptor(BeanInfoUtil.reparent(
                PROPERTY_SHOW_PROGRESS,
                Install4JPropertyDescriptor.create(
                        PROPERTY_SHOW_FILE_NAME,
                        getBeanClass(),
                        "Show file name",
                        "If selected, the name of the downloaded file and the target directory will be displayed. This setting has " +
                                "no effect if \"Show progress\" is not selected.")));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_DELETE_ON_EXIT,
                getBeanClass(),
                "Delete downloaded file on exit",
                "If selected, the downloaded file will be deleted when the installer application terminates."));

        setDefaultActionElevationType(ActionElevationType.ELEVATE);
    }

    @Override
    protected String getUrlShortDescription() {
        // Spells out the same URL format rules as TEXT_URL_FORMAT inline, after a sentence on what
        // the URL is for.
        return "The URL from which the file should be downloaded. The URL must start with <tt>http://</tt> or <tt>https://</tt>. If you add a query string, it must already be URL encoded.";
    }

    @Override
    protected void addRequestProperties() {
        addPropertyDescriptor(Install4JPropertyDescriptor.create(
                PROPERTY_TARGET_FILE,
                getBeanClass(),
                "Target file",
                "The file to which the downloaded URL will be saved."));
        super.addRequestProperties();
    }

    /**
     * Attaches a descriptor to "checkDigest" and makes it visible only when that value is
     * Boolean.TRUE, so a null or false value hides it.
     */
    private Install4JPropertyDescriptor reparent(Install4JPropertyDescriptor descriptor) {
        descriptor.setParentProperty(PROPERTY_CHECK_DIGEST);
        descriptor.setVisibilityDiscriminator((bean, value) -> Boolean.TRUE.equals(value));
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        checkNotEmpty(PROPERTY_TARGET_FILE, bean);
    }


}
