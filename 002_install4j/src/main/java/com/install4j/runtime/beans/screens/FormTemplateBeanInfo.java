/*
 * Base for form templates. It stores a formTemplate value of true in each bean descriptor and uses
 * the shared form_template.svg icons unless a subclass turns hasTemplateIcon off. Its
 * initializeBean makes the screen non-scrollable when a subclass reports isFillVertical.
 * Subclasses supply the components through FormComponentsInitializer and can chain initializeBean
 * through super.
 */
package com.install4j.runtime.beans.screens;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.IconLoader;
import com.install4j.api.beaninfo.BeanInitializer;
import com.install4j.api.beans.Bean;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.runtime.beans.common.BeanIconHolder;

import javax.swing.Icon;

public abstract class FormTemplateBeanInfo extends AbstractFormScreenBeanInfo implements BeanInitializer, FormComponentsInitializer {
    
    /**
     * Loaded once when the class is initialized and shared by every template whose hasTemplateIcon
     * returns true.
     */
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("form_template.svg");
    
    protected FormTemplateBeanInfo(String name, @HtmlText String description, Class<? extends FormScreen> beanClass) {
        // Defaults to the "Form templates" category with a null sort key.
        this(name, description, "Form templates", null, beanClass);
    }
    
    protected FormTemplateBeanInfo(String name, @HtmlText String description, String category, Integer sort, Class<? extends FormScreen> beanClass) {
        super(name, description, category, sort, beanClass);
        getBeanDescriptor().setValue("formTemplate", true);
    }

    @Override
    protected Icon getSmallIcon() {
        if (hasTemplateIcon()) return ICON.small();
        return super.getSmallIcon();
    }

    @Override
    protected Icon getLargeIcon() {
        if (hasTemplateIcon()) return ICON.large();
        else return super.getLargeIcon();
    }

    protected boolean hasTemplateIcon() {
        return true;
    }

    @Override
    public void initializeBean(Bean template) {
        // A screen whose components fill vertical space is made non-scrollable. With the default
        // false, the template is left unchanged.
        if (isFillVertical()) {
            ((FormScreen)template).setScrollable(false);
        }
    }

    protected boolean isFillVertical() {
        return false;
    }
}
