/*
 * Describes the configurable form screen. Because hasInfoText returns false, the inherited
 * constructor registers title and subtitle but no info text, and FormScreenUtil then adds the form
 * setup. The inherited validation requires a title and a subtitle.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.runtime.beans.screens.FormScreen;

public class FormScreenBeanInfo extends CustomizableScreenBeanInfo {
    public FormScreenBeanInfo() {
        super("Configurable form", "A screen where form elements can be configured along the vertical axis. Most types of information that you " +
                "would like to query from a user during the installation can be easily expressed with this screen.",
                "Free forms", true, false, null, screenClass);
        FormScreenUtil.initBean(this);
    }

    @Override
    protected boolean hasInfoText() {
        return false;
    }

    private static final Class screenClass = FormScreen.class;
}
