/*
 * Gives screen bean infos a sort key taken from the order of class names in a bundled manifest
 * resource. The list is read once, in the static initializer, when the class is first used.
 */
package com.install4j.runtime.beans.screens;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Pattern;

public class ScreenSorter {

    /**
     * Filled only by the static initializer, in file order; duplicates are kept, and indexOf sees
     * the first one.
     */
    private static final ArrayList<String> CLASS_NAMES = new ArrayList<>();

    static {
        String fileName = "/com/install4j/gui/views/installer/beaninfos/screens.mf";
        InputStream in = ScreenSorter.class.getResourceAsStream(fileName);
        if (in == null) {
            // Failing here aborts class initialization, so every bean info that calls getSortKey
            // fails along with it.
            throw new RuntimeException(fileName + " not found.");
        }
        Scanner sc = new Scanner(in);
        Pattern pattern = Pattern.compile("Name: (.*)");
        while (sc.hasNextLine()) {
            // findInLine searches only the current line and matches anywhere in it; nextLine then
            // skips whatever is left of the line, matched or not.
            if (sc.findInLine(pattern) != null) {
                String className = sc.match().group(1);
                CLASS_NAMES.add(className);
            }
            sc.nextLine();
        }
        sc.close();
    }

    /**
     * Steps of 100 leave gaps for keys between entries: index 0 gives 100 and index 2 gives 300. A
     * class missing from the list gets null.
     */
    public static Integer getSortKey(Class beanClass) {
        int index = CLASS_NAMES.indexOf(beanClass.getName());
        if (index == -1) {
            return null;
        } else {
            return 100 * (index+1);
        }
    }
}
