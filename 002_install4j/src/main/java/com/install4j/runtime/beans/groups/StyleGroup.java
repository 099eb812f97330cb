/*
 * Concrete group with no settings of its own beyond being a Bean.
 */
package com.install4j.runtime.beans.groups;

public class StyleGroup extends Group {
}
