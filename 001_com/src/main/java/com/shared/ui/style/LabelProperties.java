package com.shared.ui.style;

/**
 * Client property keys of styled labels.
 */
public class LabelProperties {
    /**
     * The markup tags (a String[]) a label accepts in its text.
     */
    public static final String SUPPORTED_TAGS = "supportedTags";
}
