/*
 * Describes the configurable banner form screen. BannerScreenBeanInfo supplies the banner
 * properties, CustomizableScreenUtil then adds the title and info text descriptors with the
 * subtitle left out, and FormScreenUtil adds the form setup. Validation requires only a non-empty
 * title, which matches the subtitle-hidden flag passed to initBean.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.screens.BannerFormScreen;

public class BannerFormScreenBeanInfo extends BannerScreenBeanInfo implements BeanValidator {
    public BannerFormScreenBeanInfo() {
        super("Configurable banner form", "A screen where form elements can be configured along the vertical axis. " +
                "Most types of information that you would like to query from a user during the installation can be easily expressed with this screen. " +
                "The screen has a banner on the left side and a white background on the right side. Banner screens are suitable for start and finish screens.",
                "Free forms", true, false, null, screenClass, null);
        CustomizableScreenUtil.initBean(this, true, true);
        FormScreenUtil.initBean(this);
    }

    protected boolean hasInfoText() {
        return false;
    }

    protected boolean isSubTitleHidden() {
        return true;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Passes true for subtitleHidden, the same flag given to initBean, so only the title is
        // checked and no subtitle is required that was never registered.
        CustomizableScreenUtil.validateProperties(this, bean, true);
    }

    private static final Class screenClass = BannerFormScreen.class;
}
