/*
 * Base description for file actions whose optional recursive and progress properties are switched
 * on or off by two hook methods. The constructor asks isRecursiveSupported and isProgressSupported
 * right after the superclass constructor returns. By default recursion is offered and progress is
 * not. When progress is supported, the show-file-names descriptor is passed through
 * BeanInfoUtil.reparent with the show-progress name.
 */
package com.install4j.gui.views.installer.beaninfos.actions;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.runtime.beans.common.BeanInfoUtil;

public abstract class AbstractRecursiveFileActionBeanInfo extends AbstractFileActionBeanInfo {

    private static final String RECURSIVE_PROPERTY = "recursive";
    private static final String SHOW_PROGRESS_PROPERTY = "showProgress";
    private static final String SHOW_FILE_NAMES_PROPERTY = "showFileNames";

    protected AbstractRecursiveFileActionBeanInfo(String name, String description, Class beanClass, String category) {
        super(name, description, beanClass, category);

        // Both hooks run inside this constructor, before any subclass field initializers, so
        // overrides must answer from constants and not from subclass instance fields.
        if (isRecursiveSupported()) {
            addPropertyDescriptor(Install4JPropertyDescriptor.create(
                    RECURSIVE_PROPERTY,
                    getBeanClass(),
                    "Recursive",
                    "If selected, the operation will be performed recursively on directories."
            ));
        }

        if (isProgressSupported()) {
            addPropertyDescriptor(Install4JPropertyDescriptor.create(
                    SHOW_PROGRESS_PROPERTY,
                    getBeanClass(),
                    "Show progress",
                    "If selected, and a progress bar is available on the current screen, the action will show its progress in the progress bar."));
            // The literal "showProgress" has the same value as SHOW_PROGRESS_PROPERTY. The two
            // must be kept identical, because the file-names property is reparented by that name.
            addPropertyDescriptor(
                    BeanInfoUtil.reparent("showProgress", Install4JPropertyDescriptor.create(
                            SHOW_FILE_NAMES_PROPERTY,
                            getBeanClass(),
                            "Show file names",
                            "If selected, the names of the files that are processed will be shown during the installation."
                    ))
            );
        }
    }

    protected boolean isRecursiveSupported() {
        return true;
    }

    /**
     * An override that returns true adds both the show-progress and the show-file-names
     * properties.
     */
    protected boolean isProgressSupported() {
        return false;
    }
}
