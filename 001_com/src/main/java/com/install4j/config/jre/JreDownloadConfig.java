/*
 * Adds download settings on top of the included-JRE settings: bundle type, two URLs, and shared,
 * direct-download and install-only-if-necessary flags. Each setter passes the key, the old field
 * value and the new value to the matching set*Property call before it assigns the field.
 * writeSettings and readSettings run the parent's step first, then handle these keys in the same
 * order. Whether a JRE is needed depends only on the bundle type.
 */
package com.install4j.config.jre;

import com.common.config.ConfigContext;

import org.jdom.Element;

public class JreDownloadConfig extends IncludedJreConfig {
  /**
   * The bundle type is one of these two values. Bundled is the default.
   */
  public static final int BUNDLE_TYPE_BUNDLED = 1;
  public static final int BUNDLE_TYPE_DOWNLOAD = 2;

  public static final String BUNDLE_TYPE_KEY = "bundleType";
  public static final String JRE_URL_KEY = "jreURL";
  public static final String JRE_FTP_URL_KEY = "jreFtpURL";
  public static final String JRE_SHARED_KEY = "jreShared";
  public static final String DIRECT_DOWNLOAD_KEY = "directDownload";
  public static final String INSTALL_ONLY_IF_NECESSARY_KEY = "installOnlyIfNecessary";

  private int bundleType = BUNDLE_TYPE_BUNDLED;
  private String jreUrl = "";
  private String jreFtpUrl = "";
  private boolean jreShared = false;
  private boolean directDownload = false;
  /**
   * Starts as false by Java's default, like the other flags that are set explicitly.
   */
  private boolean installOnlyIfNecessary;

  public JreDownloadConfig(ConfigContext owner) {
    super(owner);
  }

  /**
   * Overrides the base default of false with the stored flag.
   */
  @Override
  public boolean isDirectDownload() {
    return directDownload;
  }

  public void setDirectDownload(boolean directDownload) {
    setBooleanProperty(DIRECT_DOWNLOAD_KEY, this.directDownload, directDownload);
    this.directDownload = directDownload;
  }

  public int getBundleType() {
    return bundleType;
  }

  public void setBundleType(int type) {
    setIntProperty(BUNDLE_TYPE_KEY, bundleType, type);
    bundleType = type;
  }

  public String getJreUrl(boolean expand) {
    return resolveValue(jreUrl, expand);
  }

  public void setJreUrl(String value) {
    setStringProperty(JRE_URL_KEY, this.jreUrl, value);
    jreUrl = value;
  }

  public String getJreFtpUrl(boolean expand) {
    return resolveValue(jreFtpUrl, expand);
  }

  public void setJreFtpUrl(String value) {
    setStringProperty(JRE_FTP_URL_KEY, this.jreFtpUrl, value);
    jreFtpUrl = value;
  }

  public boolean isJreShared() {
    return jreShared;
  }

  public void setJreShared(boolean jreShared) {
    setBooleanProperty(JRE_SHARED_KEY, this.jreShared, jreShared);
    this.jreShared = jreShared;
  }

  @Override
  public boolean isInstallOnlyIfNecessary() {
    return installOnlyIfNecessary;
  }

  public void setInstallOnlyIfNecessary(boolean installOnlyIfNecessary) {
    setBooleanProperty(INSTALL_ONLY_IF_NECESSARY_KEY, this.installOnlyIfNecessary, installOnlyIfNecessary);
    this.installOnlyIfNecessary = installOnlyIfNecessary;
  }

  @Override
  public void writeSettings(Element parent) {
    super.writeSettings(parent);
    writeInt(parent, BUNDLE_TYPE_KEY, bundleType);
    // The URLs go through the optional-string writer, unlike the path and flags.
    writeOptionalString(parent, JRE_URL_KEY, jreUrl);
    writeOptionalString(parent, JRE_FTP_URL_KEY, jreFtpUrl);
    writeBoolean(parent, JRE_SHARED_KEY, jreShared);
    writeBoolean(parent, DIRECT_DOWNLOAD_KEY, directDownload);
    writeBoolean(parent, INSTALL_ONLY_IF_NECESSARY_KEY, installOnlyIfNecessary);
  }

  @Override
  public void readSettings(Element parent) {
    super.readSettings(parent);
    // Each read falls back to the current field value, so a missing key keeps the value set before
    // the call.
    bundleType = readInt(parent, BUNDLE_TYPE_KEY, bundleType);
    jreUrl = readOptionalString(parent, JRE_URL_KEY, jreUrl);
    jreFtpUrl = readOptionalString(parent, JRE_FTP_URL_KEY, jreFtpUrl);
    jreShared = readBoolean(parent, JRE_SHARED_KEY, jreShared);
    directDownload = readBoolean(parent, DIRECT_DOWNLOAD_KEY, directDownload);
    installOnlyIfNecessary = readBoolean(parent, INSTALL_ONLY_IF_NECESSARY_KEY, installOnlyIfNecessary);
  }

  @Override
  public boolean needsJre() {
    // A download bundle type, or any value other than 1, means the installer does not need the
    // JRE. hasIncludedJre still only checks the path.
    return bundleType == BUNDLE_TYPE_BUNDLED;
  }
}
