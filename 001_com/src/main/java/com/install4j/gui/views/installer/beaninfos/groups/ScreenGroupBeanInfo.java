/*
 * Describes the screen group. It passes the SCREEN content type to the control-flow base and adds
 * no properties beyond the inherited condition and loop expressions, then sets its icons.
 */
package com.install4j.gui.views.installer.beaninfos.groups;

import com.install4j.IconLoader;
import com.install4j.config.content.ContentType;
import com.install4j.runtime.beans.groups.ScreenGroup;

import javax.swing.Icon;

public class ScreenGroupBeanInfo extends ControlFlowGroupBeanInfo {
    public static final Icon smallIcon = IconLoader.loadIcon("screen_group_16.png");
    public static final Icon largeIcon = IconLoader.loadIcon("screen_group_24.png");

    public ScreenGroupBeanInfo() {
        super("Screen group", "A screen group contains multiple screens that can be disabled with a single condition expression on the group.", ScreenGroup.class, ContentType.SCREEN);
        setIcons(smallIcon, largeIcon);
    }

    @Override
    protected String getItemNoun() {
        return "screen";
    }

    @Override
    protected String getStateDescription() {
        // Combined with "screen", the condition help reads "evaluated just before the screen is
        // displayed".
        return "is displayed";
    }
}
