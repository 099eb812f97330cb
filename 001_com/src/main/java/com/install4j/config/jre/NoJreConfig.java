/*
 * Answers false to all three JRE queries and keeps the base defaults for direct download and
 * relocation.
 */
package com.install4j.config.jre;

import com.common.config.ConfigContext;

public class NoJreConfig extends JreConfigBase {
  public NoJreConfig(ConfigContext owner) {
    super(owner);
  }

  @Override
  public boolean hasIncludedJre() {
    return false;
  }

  @Override
  public boolean needsJre() {
    return false;
  }

  @Override
  public boolean isInstallOnlyIfNecessary() {
    return false;
  }
}
