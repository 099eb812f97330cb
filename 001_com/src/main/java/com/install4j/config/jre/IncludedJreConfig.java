/*
 * Holds the settings for a JRE shipped with the installer. The path is stored raw and returned
 * either as-is or resolved. It is written to and read back from an XML element under two keys,
 * after the base class's own settings. If it was entered by hand, it can be moved along with the
 * project's location.
 */
package com.install4j.config.jre;

import com.common.config.ConfigContext;
import com.install4j.config.JrePathUtil;

import java.io.File;

import org.jdom.Element;

public class IncludedJreConfig extends JreConfigBase {
  public static final String INCLUDED_JRE_KEY = "includedJRE";
  public static final String MANUAL_JRE_ENTRY_KEY = "manualJREEntry";

  /**
   * An empty default counts as no included JRE in hasIncludedJre.
   */
  private String includedJre = "";
  private boolean manualJreEntry = false;

  public IncludedJreConfig(ConfigContext owner) {
    super(owner);
  }

  /**
   * The value is resolved first and then trimmed. With expand, "jre.tar.gz" becomes "jre". The
   * value ".tar.gz" on its own is left unchanged because the length must be over 7.
   */
  public String getIncludedJre(boolean expand) {
    String value = resolveValue(includedJre, expand);
    // the expanded value drops a trailing ".tar.gz"
    if (expand && value.endsWith(".tar.gz") && value.length() > 7) {
      value = value.substring(0, value.length() - 7);
    }

    return value;
  }

  public void setIncludedJre(String value) {
    // The old value is read from the field, so this call must come before the assignment.
    setStringProperty(INCLUDED_JRE_KEY, this.includedJre, value);
    includedJre = value;
  }

  public boolean isManualJreEntry() {
    return manualJreEntry;
  }

  public void setManualJreEntry(boolean manualJreEntry) {
    this.manualJreEntry = manualJreEntry;
  }

  @Override
  public void writeSettings(Element parent) {
    super.writeSettings(parent);
    // The path goes through savedPath before writing, while readSettings stores what it reads
    // without a reverse step.
    writeString(parent, INCLUDED_JRE_KEY, savedPath(includedJre));
    writeBoolean(parent, MANUAL_JRE_ENTRY_KEY, manualJreEntry);
  }

  @Override
  public void readSettings(Element parent) {
    super.readSettings(parent);
    includedJre = readString(parent, INCLUDED_JRE_KEY, includedJre);
    manualJreEntry = readBoolean(parent, MANUAL_JRE_ENTRY_KEY, manualJreEntry);
  }

  @Override
  public boolean hasIncludedJre() {
    // A value made only of whitespace counts as no included JRE.
    return includedJre.trim().length() > 0;
  }

  @Override
  public boolean needsJre() {
    return true;
  }

  @Override
  public boolean isInstallOnlyIfNecessary() {
    return false;
  }

  @Override
  public void relocateFiles(File oldLocation, File newLocation) {
    // Only hand-entered paths are rewritten for the new location. Other values stay as they are.
    if (manualJreEntry) {
      includedJre = JrePathUtil.relocatePath(includedJre, oldLocation, newLocation);
    }
  }
}
