/*
 * Control flow group for screens that adds nothing to the inherited condition and loop settings.
 */
package com.install4j.runtime.beans.groups;

public class ScreenGroup extends ControlFlowGroup {
}
