/*
 * Builds tree labels and icons for bean configs. getLabel joins getDisplayName with a gray
 * strike-through for disabled beans, an optional id and the comment's first line, and wraps the
 * result in a StyledValue. getIcon caches icons per bean class in a static map shared by every
 * caller.
 */
package com.install4j.gui.views.installer.nodes;

import com.install4j.config.beans.BeanConfig;
import com.install4j.gui.views.editors.IdDisplayOptions;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;
import com.jidesoft.swing.StyledLabelBuilder;
import com.ui.swing.base.StyledLabelHolder;

import java.awt.Font;
import java.awt.Image;
import java.beans.BeanInfo;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * How a bean config is labelled in the trees: its name, or the display name of its bean; a
 * disabled bean is struck through, a commented one followed by its comment's first line.
 */
public class BeanNodeDecorations {
    /**
     * Keyed by bean class; a HashMap is not thread-safe, so getIcon is synchronized.
     */
    private static final Map<Class<?>, Icon> ICONS = new HashMap<>();

    public static String getDisplayName(BeanConfig config) {
        String name = config.getName(false);
        // If the config has no name of its own and no bean, the empty name is returned.
        if (name.isEmpty() && config.getBean() != null) {
            name = config.getBeanInfo().getBeanDescriptor().getDisplayName();
        }
        return name;
    }

    public static Object getLabel(BeanConfig config, boolean showIds) {
        StyledLabelBuilder builder = new StyledLabelBuilder();
        String name = getDisplayName(config);
        if (config.isEnabled()) {
            builder.add(name);
        } else {
            builder.add(name, Font.PLAIN, IdDisplayOptions.GRAY, StyleRange.STYLE_STRIKE_THROUGH);
        }
        if (showIds) {
            builder.add(" [ID " + config.getDisplayedId() + "]", IdDisplayOptions.GRAY);
        }
        // Trimming first drops leading blank lines, so the first non-blank line is shown: "\n
        // Check\nmore" gives "  // Check".
        String comment = config.getComment().trim();
        if (!comment.isEmpty()) {
            builder.add("  // " + comment.lines().findFirst().orElse(""), Font.ITALIC, IdDisplayOptions.GRAY);
        }
        StyledLabel label = new StyledLabel();
        builder.configure(label);
        return new StyledLabelHolder.StyledValue(label);
    }

    /**
     * The small icon of the bean's BeanInfo, or null.
     */
    public static synchronized Icon getIcon(BeanConfig config) {
        if (config.getBean() == null) {
            return null;
        }
        // computeIfAbsent stores no entry when the function returns null, so a class without an
        // icon is looked up again on each call.
        return ICONS.computeIfAbsent(config.getBean().getClass(), beanClass -> {
            Image image = config.getBeanInfo().getIcon(BeanInfo.ICON_COLOR_16x16);
            return image == null ? null : new ImageIcon(image);
        });
    }

    private BeanNodeDecorations() {
    }
}
