/*
 * Turns a path string into a list of segments, Strings for mapping keys and Integers for list
 * indexes, by scanning the trimmed text with a position cursor after the leading "$". Each loop
 * pass consumes one segment and moves the cursor past it; any syntax problem throws
 * YamlPathException naming the position. The constructor is private, so parse is the only way to
 * get an instance.
 */
package com.install4j.extensions.yaml;

import java.util.ArrayList;
import java.util.List;

/**
 * A path to a single node of a YAML document: "$" followed by segments ".key", "['key']" and
 * "[index]", e.g. "$.servers[0].host".
 */
public class YamlPath {

    /**
     * A String for a mapping key, an Integer for a list index.
     */
    private final List<Object> segments;

    private YamlPath(List<Object> segments) {
        this.segments = segments;
    }

    public static YamlPath parse(String path) throws YamlPathException {
        // Positions in error messages count from the trimmed text; "$" alone yields no segments.
        String text = path.trim();
        if (!text.startsWith("$")) {
            throw new YamlPathException("The path must start with \"$\".");
        }
        List<Object> segments = new ArrayList<>();
        int position = 1;
        while (position < text.length()) {
            char c = text.charAt(position);
            if (c == '.') {
                int end = position + 1;
                // A dot key ends at the next '.' or '[', so "$.servers[0].host" gives "servers",
                // 0, "host"; "$.a..b" or a trailing "." throws for the empty key.
                while (end < text.length() && text.charAt(end) != '.' && text.charAt(end) != '[') {
                    end++;
                }
                String key = text.substring(position + 1, end);
                if (key.isEmpty()) {
                    throw new YamlPathException("Empty key at position " + position + ".");
                }
                segments.add(key);
                position = end;
            } else if (c == '[') {
                int close = text.indexOf(']', position);
                if (text.startsWith("'", position + 1)) {
                    // Searching for "']" instead of ']' lets a quoted key hold dots or brackets,
                    // e.g. "$['a.b']" gives "a.b"; "$['']" gives an empty key.
                    close = text.indexOf("']", position + 2);
                    if (close < 0) {
                        throw new YamlPathException("Unterminated quoted key at position " + position + ".");
                    }
                    segments.add(text.substring(position + 2, close));
                    position = close + 2;
                } else {
                    if (close < 0) {
                        throw new YamlPathException("Missing \"]\" at position " + position + ".");
                    }
                    String index = text.substring(position + 1, close);
                    // At most nine digits keeps the value below Integer.MAX_VALUE, so valueOf
                    // cannot overflow; "-1" fails because '-' is no digit, and "007" gives 7.
                    if (index.isEmpty() || index.length() > 9 || !index.chars().allMatch(Character::isDigit)) {
                        throw new YamlPathException("Invalid list index \"" + index + "\" at position " + position + ".");
                    }
                    segments.add(Integer.valueOf(index));
                    position = close + 1;
                }
            } else {
                throw new YamlPathException("Unexpected character '" + c + "' at position " + position + ".");
            }
        }
        return new YamlPath(segments);
    }
}
