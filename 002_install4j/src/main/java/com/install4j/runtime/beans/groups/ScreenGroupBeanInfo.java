/*
 * Describes the screen group bean, a control-flow group that holds screens and uses the SCREEN
 * content type and the screen_group icon. Its two overrides supply the type word "screen" and the
 * phrase "is displayed" to ControlFlowGroupBeanInfo.
 */
package com.install4j.runtime.beans.groups;

import com.install4j.IconLoader;
import com.install4j.config.beans.ContentBeanType;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.BeanIconHolder;

@BeanInfo
public class ScreenGroupBeanInfo extends ControlFlowGroupBeanInfo {
  /**
   * Loaded once when the class initializes and shared by every instance through setIcons.
   */
  public static final BeanIconHolder ICON = IconLoader.loadBeanIcons("screen_group.svg");
    
  public ScreenGroupBeanInfo() {
    super(
      "Screen group",
      "A screen group contains multiple screens that can be disabled with a single condition expression on the group.",
      ScreenGroup.class,
      ContentBeanType.SCREEN
    );
    setIcons(ICON);
  }

  @Override
  protected String getBeanTypeName() {
    return "screen";
  }

  @Override
  protected String getActivationExpression() {
    return "is displayed";
  }
}
