/*
 * Sets the common queries that every JRE setting answers: whether a JRE is included, needed, or
 * installed only when necessary. Direct download and file relocation default to off and to no
 * action.
 */
package com.install4j.config.jre;

import com.common.config.ConfigContext;
import com.common.config.ConfigObject;

import java.io.File;

public abstract class JreConfigBase extends ConfigObject {
  protected JreConfigBase(ConfigContext owner) {
    super(owner);
  }

  public abstract boolean hasIncludedJre();

  public abstract boolean needsJre();

  public abstract boolean isInstallOnlyIfNecessary();

  public boolean isDirectDownload() {
    return false;
  }

  public void relocateFiles(File oldLocation, File newLocation) {
    // do nothing
  }
}
