/*
 * Describes the UNIX access-mode action to the installer's configuration tooling. The constructor
 * passes the action's title, description, action class and "File operations" group to the
 * recursive-file base class, then adds descriptors for the mode and the file target. validateBean
 * runs the base checks before requiring a mode.
 */
package com.install4j.runtime.beans.actions.files;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.actions.AbstractRecursiveFileActionBeanInfo;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class SetModeActionBeanInfo extends AbstractRecursiveFileActionBeanInfo {

    /**
     * These keys must match the bean property names on SetModeAction, because each descriptor is
     * created from the name against getBeanClass().
     */
    private static final String PROPERTY_MODE = "mode";
    private static final String PROPERTY_FILE_TARGET = "fileTarget";

    public SetModeActionBeanInfo() {
        super("Set the UNIX access mode of files and directories", "Sets the UNIX access mode of files and directories. This action has no effect on Windows.", SetModeAction.class, "File operations");

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_MODE, getBeanClass(), "Mode",
                "The mode to be set. This can be an octal mode like <tt>750</tt> or a symbolic mode that can be used " +
                        "with <tt>chmod</tt>, like <tt>u+x</tt>. For the permission flags in the symbolic mode, only <tt>rwxugo</tt> are supported."));

        addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_FILE_TARGET, getBeanClass(), "Perform on",
                "The type of file this action should be performed on."));
    }

    @Override
    protected String getFilesOperationClause() {
        // Supplies the phrase the base class uses when it describes which files the action works
        // on.
        return "that the access mode should be set for";
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        super.validateBean(bean);
        // Only emptiness is checked here, so an octal or symbolic mode string is not parsed at
        // this point.
        checkNotEmpty(PROPERTY_MODE, bean);
    }
}
