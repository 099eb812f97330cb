/*
 * Base bean info for the built-in screens. Right after the superclass constructor runs, both
 * constructors call init. init records the object on the bean descriptor under
 * "formComponentsInitializer" and "actionsInitializer" when it implements those interfaces.
 * Subclasses also get helpers to set icons and to build a default condition that hides the screen
 * during a streamlined installation.
 */
package com.install4j.runtime.beans.screens;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.screens.Screen;
import com.install4j.config.beans.ActionsInitializer;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.BeanInfoUtil;

import org.jetbrains.annotations.Nullable;

public class SystemScreenBeanInfo extends ScreenBeanInfo {

    public static final String STYLE_NAME_BANNER = "Banner";
    public static final String STYLE_NAME_WELCOME = "Welcome";

    public SystemScreenBeanInfo(String name, @HtmlText String description, String category, boolean enableDisableable, boolean visibilityChangeable, Integer defaultSortKey, Class<? extends Screen> screenClass, Class beanClass) {
        // The cast to the raw Class type matches the superclass constructor's parameter type.
        super(name, description, category, enableDisableable, visibilityChangeable, defaultSortKey, (Class)screenClass, beanClass);
        init();
    }

    public SystemScreenBeanInfo(String name, @HtmlText String description, String category, boolean enableDisableable, boolean visibilityChangeable, Integer defaultSortKey, Class<? extends Screen> screenClass) {
        super(name, description, category, enableDisableable, visibilityChangeable, defaultSortKey, (Class)screenClass);
        init();
    }

    /**
     * instanceof checks the runtime class, so a subclass that implements either interface is
     * registered even though this class implements neither.
     */
    private void init() {
        if (this instanceof FormComponentsInitializer) {
            getBeanDescriptor().setValue("formComponentsInitializer", this);
        }
        if (this instanceof ActionsInitializer) {
            getBeanDescriptor().setValue("actionsInitializer", this);
        }
    }

    protected void setIcons(BeanIconHolder iconHolder) {
        BeanInfoUtil.setIcons(iconHolder, this);
    }

    protected void onlyIfNotStreamlined() {
        onlyIfNotStreamlinedAnd(null);
    }

    /**
     * The extra text is appended after "&&" without parentheses. A caller passing "a || b" gets
     * "!streamlined && a || b", which is read as "(!streamlined && a) || b". Null adds nothing.
     */
    protected void onlyIfNotStreamlinedAnd(@Nullable String and) {
        setDefaultConditionExpression("!context.getBooleanVariable(\"sys.streamlinedInstallation\")"
                + (and == null ? "" : " && " + and));
    }
}
