/*
 * Describes the widget style that holds defaults for the other widget categories. It has the full
 * focused-background property set and overrides getDefaultsNotice, so each inherited color
 * description ends with the fallback explanation instead of the base notice.
 */
package com.install4j.runtime.beans.widgets;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DefaultsWidgetStyleBeanInfo extends AbstractFocusedBackgroundWidgetStyleBeanInfo {

    public DefaultsWidgetStyleBeanInfo() {
        super(DefaultsWidgetStyle.class);
    }

    @HtmlText
    @Override
    protected String getDefaultsNotice() {
        return "<p>If a property with the same name in another category is not set, this default property will be used. " +
                "In this way you don't have to set the same property value multiple times if it should be the same for all widget types.</p>";
    }
}
