/*
 * Describes the uninstallation success screen on top of BannerScreenBeanInfo, with
 * quit-after-screen as its default. New instances are placed directly after the first
 * UninstallFailureScreen in a sequence.
 */
package com.install4j.gui.views.installer.beaninfos.screens;

import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.screens.UninstallFailureScreen;
import com.install4j.runtime.beans.screens.UninstallSuccessScreen;
import com.install4j.runtime.beans.screens.UninstallationScreen;

import java.util.List;
import java.util.ListIterator;

public class UninstallSuccessScreenBeanInfo extends BannerScreenBeanInfo implements SequenceValidator {

    private static final Class screenClass = UninstallSuccessScreen.class;

    public UninstallSuccessScreenBeanInfo() {
        super("Uninstallation success", "The screen that is displayed if the uninstallation was completed successfully.",
                ScreenCategories.standardCategory, false, false, ScreenSorter.getSortKey(screenClass), screenClass, null);

        setDefaultQuitAfterScreen(true);
    }

    @Override
    public int getInsertIndex(final Bean toInsert, final List sequence) {
        final ListIterator listIterator = sequence.listIterator();
        while (listIterator.hasNext()) {
            final Object o = listIterator.next();
            if (o instanceof UninstallFailureScreen) {
                return listIterator.nextIndex();
            }
        }
        return sequence.size();
    }

    @Override
    public boolean isBarrier(Bean current, Bean adjacent) {
        // Mirrors the failure screen's rule with the roles of success and failure swapped.
        return adjacent instanceof UninstallationScreen || adjacent instanceof UninstallFailureScreen;
    }
}
