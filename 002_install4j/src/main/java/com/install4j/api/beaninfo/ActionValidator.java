package com.install4j.api.beaninfo;

import com.install4j.api.actions.Action;

import java.util.List;

/**
 * Validates an action together with the keys of the action lists that contain it.
 */
public interface ActionValidator {
    void validateAction(Action action, List<String> parentActionKeys) throws BeanValidationException;
}
