package com.install4j.gui;

import com.install4j.config.ApplicationConfig;

/**
 * The initial flag is read from the application config once, in the constructor. setExportEnabled
 * changes only this object.
 */
public class ExportSettings {
  public static final String EXPORT_KEY = "export";

  private GuiContext owner;
  private boolean exportEnabled;

  public ExportSettings(GuiContext owner) {
    this.owner = owner;
    exportEnabled = ApplicationConfig.getInstance().isSettingEnabled(EXPORT_KEY);
  }

  public boolean isExportEnabled() {
    return exportEnabled;
  }

  public void setExportEnabled(boolean exportEnabled) {
    this.exportEnabled = exportEnabled;
  }

  public GuiContext getOwner() {
    return owner;
  }
}
