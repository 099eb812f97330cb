/*
 * Holds the export flag for one frame. It is seeded once from the global "export" setting when the
 * object is built, and later changes stay in this object.
 */
package com.install4j.gui;

import com.install4j.config.GlobalConfig;
import com.install4j.ide.ConfigFrame;

public class ExportSettings {
  public static final String EXPORT_KEY = "export";

  private ConfigFrame owner;
  private boolean exportEnabled;

  public ExportSettings(ConfigFrame owner) {
    this.owner = owner;
    exportEnabled = GlobalConfig.getInstance().isSettingEnabled(EXPORT_KEY);
  }

  public boolean isExportEnabled() {
    return exportEnabled;
  }

  public void setExportEnabled(boolean exportEnabled) {
    this.exportEnabled = exportEnabled;
  }

  public ConfigFrame getOwner() {
    return owner;
  }
}
