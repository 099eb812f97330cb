/*
 * Describes the style group bean, an organizational group of STYLE content that gets the default
 * name "Style group" and is marked with setNoId(true).
 */
package com.install4j.runtime.beans.groups;

import com.install4j.config.beans.ContentBeanType;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class StyleGroupBeanInfo extends GroupBeanInfo {
  public StyleGroupBeanInfo() {
    super(
      "Style group",
      "A group of styles. Style groups are only provided for organizational purposes.",
      StyleGroup.class,
      ContentBeanType.STYLE
    );
    setDefaultName("Style group");
    setNoId(true);
  }
}
