package com.framework.base.ui.validation;

/**
 * A check that an edited property value must pass.
 */
public interface PropertyTest {
}
