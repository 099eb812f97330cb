/*
 * Describes the action that deletes either a whole preference package node or one key-value pair.
 * The constructor adds descriptors for the package node, the key, the preference root to act on,
 * and an only-if-empty flag. validateBean accepts a bean as long as the key and package name are
 * not both empty. According to the key's description, leaving the key empty selects deletion of
 * the entire node.
 */
package com.install4j.runtime.beans.actions.registry;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;

@BeanInfo
public class DeletePreferenceItemActionBeanInfo extends AbstractPreferencesActionBeanInfo implements BeanValidator {

    private static final String PROPERTY_PACKAGE_NAME = "packageName";
    private static final String PROPERTY_KEY = "key";
    private static final String PROPERTY_PREFERENCE_DELETE_TYPE = "preferenceDeleteType";
    private static final String PROPERTY_ONLY_IF_EMPTY = "onlyIfEmpty";


    public DeletePreferenceItemActionBeanInfo() {
        super("Delete a node or key in the Java preference store", "Delete an entire package node or a key-value pair in the Java preference store.", DeletePreferenceItemAction.class);

        // The package-name text ends with PACKAGE_ESCAPE_NOTICE, so the dot and underscore
        // replacement rules are shown alongside this property.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PACKAGE_NAME, getBeanClass(), "Package name",
                        "The name of the package node in the preference store that should be deleted or contains " +
                        "the key-value pair to be deleted. The action does not return an error if this package node does not exist." + PACKAGE_ESCAPE_NOTICE)
        );

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_KEY, getBeanClass(), "Key", "The key that should be deleted. If you leave this empty, " +
                        "the entire package node will be deleted instead. The action does not return an error if this key does not exist.")
        );

        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_PREFERENCE_DELETE_TYPE, getBeanClass(), "Preference root",
                        "If you want to delete the node or key-value pair for the current user, all users, or both.")
        );

        // This flag concerns node deletion, which is the case chosen by leaving the key empty.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_ONLY_IF_EMPTY, getBeanClass(), "Only if empty", "If a node should only be deleted when it contains no sub-nodes or keys.")
        );
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Both empty throws. A package such as "com/foo" with an empty key passes and means node
        // deletion. A key "k" with an empty package also passes. The exception carries no property
        // name, because the error belongs to neither field alone.
        if (isEmpty(PROPERTY_KEY, bean) && isEmpty(PROPERTY_PACKAGE_NAME, bean)) {
            throw new BeanValidationException("Package name and key cannot both be empty.");
        }
    }

}
