/*
 * Holds the JSONPath property key, its display name and HTML help fragments that JSON action bean
 * infos embed in their descriptions.
 */
package com.install4j.runtime.beans.actions.json;

import com.ejt.internal.annotations.HtmlText;

public class JsonBeanInfoHelper {

    public static final String PROPERTY_JSON_PATH = "jsonPath";
    public static final String DISPLAY_NAME_JSON_PATH = "JSONPath";

    @HtmlText
    public static final String INDEFINITE_EXPRESSION_INFO = "(containing \"<tt>..</tt>\", \"<tt>?(&lt;expression&gt;)</tt>\" or multiple array indices)";

    @HtmlText
    public static String getJsonPathLink() {
        return "<a href=\"https://jsonpath.com/\">JSONPath</a>";
    }
}
