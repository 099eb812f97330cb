package com.install4j.config.model;

/**
 * A node of the screens and actions tree that groups other nodes.
 */
public interface GroupNode extends BeanNode {
}
