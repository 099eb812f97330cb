/*
 * Defines the property category names used to group bean property descriptors, and a preferred
 * order for them. Each helper stamps a descriptor with one category and returns the same
 * descriptor, so it can wrap a create call inline. The helpers share no state and may be called in
 * any order; a descriptor keeps the last category set on it.
 */
package com.install4j.runtime.beans.common;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;

import java.util.Arrays;
import java.util.List;

public class CategoryUtil {
    public static final String CATEGORY_GENERAL = "General";
    public static final String CATEGORY_WINDOWS = "Windows";
    public static final String CATEGORY_MACOS = "macOS";
    public static final String CATEGORY_UNIX = "Unix";
    public static final String CATEGORY_LINUX = "Linux";
    public static final String CATEGORY_MESSAGES = "Messages";
    public static final String CATEGORY_UNINSTALLATION = "Uninstallation";
    public static final String CATEGORY_BUTTON = "Button";

    /**
     * Fixed-size list giving the display order of the categories. CATEGORY_BUTTON is not in it,
     * and Linux comes before Unix here although the constants declare Unix first. Calling add or
     * remove on it throws UnsupportedOperationException.
     */
    public static final List<String> SORT_ORDER = Arrays.asList(
            CATEGORY_GENERAL,
            CATEGORY_WINDOWS,
            CATEGORY_MACOS,
            CATEGORY_LINUX,
            CATEGORY_UNIX,
            CATEGORY_MESSAGES,
            CATEGORY_UNINSTALLATION
    );

    /**
     * Each helper writes a literal equal to the matching CATEGORY_ constant, so renaming a
     * constant means editing its helper as well.
     */
    public static Install4JPropertyDescriptor categoryGeneral(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("General");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryWindows(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Windows");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryMacos(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("macOS");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryLinux(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Linux");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryUnix(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Unix");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryMessages(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Messages");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryUninstallation(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Uninstallation");
        return pd;
    }

    public static Install4JPropertyDescriptor categoryButton(Install4JPropertyDescriptor pd) {
        pd.setPropertyCategory("Button");
        return pd;
    }
}
