/*
 * Describes the uninstallation failure screen and places it in the uninstall sequence. New
 * instances go directly after the first UninstallationScreen, and uninstallation and success
 * screens count as barriers next to it. Quit-after-screen is set as its default.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.screens.UninstallFailureScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;
import com.install4j.runtime.beans.screens.UninstallationScreen;

import java.util.List;
import java.util.ListIterator;

public class UninstallFailureScreenBeanInfo extends ScreenBeanInfo implements SequenceValidator {

    private static final Class screenClass = UninstallFailureScreen.class;

    public UninstallFailureScreenBeanInfo() {
        super("Uninstallation failure", "The screen that is displayed if the uninstallation was not completed successfully. " +
                "Further information regarding the uninstallation problems is displayed to the user. This screen is not shown if " +
                "the uninstallation was completed successfully or if it is placed before the uninstallation screen. The " +
                "uninstaller will terminate after showing this screen in case of failure.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass);

        setDefaultQuitAfterScreen(true);
    }

    @Override
    public int getInsertIndex(final Bean toInsert, final List sequence) {
        final ListIterator listIterator = sequence.listIterator();
        while (listIterator.hasNext()) {
            final Object o = listIterator.next();
            if (o instanceof UninstallationScreen) {
                return listIterator.nextIndex();
            }
        }
        return sequence.size();
    }

    @Override
    public boolean isBarrier(Bean current, Bean adjacent) {
        // current is not consulted; only the type of the neighbour decides.
        return adjacent instanceof UninstallationScreen || adjacent instanceof UninstallSuccessScreen;
    }
}
