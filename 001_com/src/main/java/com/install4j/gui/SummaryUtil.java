package com.install4j.gui;

import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

/**
 * Writes the parts of a configuration summary as HTML.
 */
public class SummaryUtil {
    private SummaryUtil() {
    }

    /**
     * The text shown when no JRE is bundled; with html, marked up.
     */
    public static String getBundledJreDefault(boolean html) {
        return html ? "<i>No JRE is bundled</i>" : "No JRE is bundled";
    }

    /**
     * A table of label and value rows; the texts are HTML.
     */
    public static void writeTable(PrintWriter writer, List<String[]> rows) {
        writer.println("<table>");
        for (String[] row : rows) {
            writer.println("<tr valign=\"top\"><td><b>" + row[0] + "</b></td><td>" + row[1] + "</td></tr>");
        }
        writer.println("</table>");
    }

    public static void writeTableRows(PrintWriter writer, String[][] rows) {
        writeTable(writer, Arrays.asList(rows));
    }
}
