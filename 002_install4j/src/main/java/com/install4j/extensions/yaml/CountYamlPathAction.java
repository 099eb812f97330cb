/*
 * Adds no members; all its state and behaviour come from AbstractYamlReadAction.
 */
package com.install4j.extensions.yaml;

public class CountYamlPathAction extends AbstractYamlReadAction {
}
