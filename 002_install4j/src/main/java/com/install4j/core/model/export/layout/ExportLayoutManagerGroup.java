/*
 * Declares a LayoutManagerGroup subclass that adds no members of its own.
 */
package com.install4j.core.model.export.layout;

import com.install4j.runtime.beans.groups.LayoutManagerGroup;

public class ExportLayoutManagerGroup extends LayoutManagerGroup {
}
