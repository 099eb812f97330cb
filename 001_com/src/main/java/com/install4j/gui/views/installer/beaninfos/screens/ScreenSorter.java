package com.install4j.gui.views.installer.beaninfos.screens;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

public class ScreenSorter {
    /**
     * Computes a sort key from the position of the screen class in screens.mf.
     *
     * @param c the bean class for which the sort key should be computed.
     * @return the sort key, or null if the class is not listed in screens.mf
     */
    public static Integer getSortKey(Class c) {
        final int i = screenNames.indexOf(c.getName());
        if (i == -1)
            return null;
        return 100 * (i + 1);
    }

    private final static ArrayList<String> screenNames;

    static {
        // Runs once, when the class loads. If screens.mf is missing, class loading fails, and so
        // does every getSortKey call.
        screenNames = new ArrayList<String>();
        String screensMfFile = "/com/install4j/gui/views/installer/beaninfos/screens.mf";
        InputStream is = ScreenSorter.class.getResourceAsStream(screensMfFile);
        if (is == null) {
            throw new RuntimeException(screensMfFile + " not found.");
        }
        final Scanner scanner = new Scanner(is);
        Pattern p = Pattern.compile("Name: (.*)");
        while (scanner.hasNextLine()) {
            // Lines without "Name: " are ignored. The captured name is everything after the
            // prefix, including any trailing spaces, and must match Class.getName() exactly.
            if (scanner.findInLine(p) != null) {
                final MatchResult match = scanner.match();
                String screenName = match.group(1);
                screenNames.add(screenName);
            }
            // Moves to the next line whether or not it matched, so the loop cannot get stuck on
            // one line.
            scanner.nextLine();
        }
        scanner.close();
    }
}
