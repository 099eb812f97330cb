package com.install4j.config.beans;

/**
 * A bean config with further settings in the tree below it, such as a screen with its actions.
 */
public interface ExtendedBeanConfig {
}
