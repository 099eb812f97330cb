package com.install4j.ide.gui.views.beans;

import com.install4j.IconLoader;
import com.install4j.runtime.beans.common.BeanIconHolder;

/**
 * Icons of groups that have no icon of their own.
 */
public class GroupIcons {
    public static final BeanIconHolder DEFAULT = IconLoader.loadBeanIcons("group.svg");

    private GroupIcons() {
    }
}
