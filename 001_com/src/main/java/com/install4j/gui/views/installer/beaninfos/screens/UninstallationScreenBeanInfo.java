/*
 * Describes the uninstallation progress screen, with ProgressScreenHelper adding the shared
 * progress setup, and positions new instances ahead of the first UninstallFailureScreen.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.ScreenBeanInfo;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.gui.views.installer.beaninfos.helpers.ProgressScreenHelper;
import com.install4j.runtime.beans.screens.UninstallFailureScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;
import com.install4j.runtime.beans.screens.UninstallationScreen;

import java.util.List;
import java.util.ListIterator;

public class UninstallationScreenBeanInfo extends ScreenBeanInfo implements SequenceValidator {

    public UninstallationScreenBeanInfo() {
        super("Uninstallation", "The screen that displays displays the uninstallation progress. Where possible, uninstallation actions should be added to this screen.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass);

        ProgressScreenHelper.initUninstallationScreen(this);
    }

    private final static Class screenClass = UninstallationScreen.class;

    @Override
    public int getInsertIndex(final Bean toInsert, final List sequence) {
        final ListIterator listIterator = sequence.listIterator();
        while (listIterator.hasNext()) {
            final Object o = listIterator.next();
            if (o instanceof UninstallFailureScreen) {
                return listIterator.nextIndex()-1;
            }
        }
        return sequence.size();
    }

    @Override
    public boolean isBarrier(Bean current, Bean adjacent) {
        // Success and failure screens are barriers; those are the two kinds whose own insert rules
        // place them after this screen.
        return adjacent instanceof UninstallSuccessScreen || adjacent instanceof UninstallFailureScreen;
    }

}
