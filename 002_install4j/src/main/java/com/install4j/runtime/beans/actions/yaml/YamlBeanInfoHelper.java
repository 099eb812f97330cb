/*
 * Holds the path property key and display name shared by the YAML bean infos, plus HTML help text
 * describing the path syntax.
 */
package com.install4j.runtime.beans.actions.yaml;

import com.ejt.internal.annotations.HtmlText;

public class YamlBeanInfoHelper {

    public final static String PROPERTY_PATH = "path";
    public final static String DISPLAY_NAME_PATH = "Path";

    /**
     * The private constructor means the class offers only static members.
     */
    private YamlBeanInfoHelper() {
    }

    /**
     * The returned text is HTML listing the three segment forms and how they combine, such as
     * $.servers[0].host.
     */
    @HtmlText
    public static String getPathSyntaxInfo() {
        return "<p>The path syntax addresses a single node in the YAML document:</p>" +
                "<ul>" +
                "<li><tt>$.key</tt> addresses a mapping key</li>" +
                "<li><tt>$['key']</tt> addresses a mapping key that contains dots or special characters</li>" +
                "<li><tt>$[0]</tt> addresses a list index</li>" +
                "</ul>" +
                "<p>Segments can be combined, for example <tt>$.servers[0].host</tt>. Keys are matched by their string form, so <tt>$.8020</tt> matches the numeric key <tt>8020</tt>.</p>";
    }
}
