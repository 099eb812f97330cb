/*
 * Describes the screen shown after a failed uninstallation. It exposes a "show directories" option
 * and quits the uninstaller after the screen by default. As a SequenceValidator, it places a new
 * failure screen right after the first uninstallation screen in the list. It also treats the
 * uninstallation and success screens as barriers in the sequence.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.SequenceValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.BeanInfo;
import com.install4j.runtime.beans.common.CategoryUtil;

import java.util.List;
import java.util.ListIterator;

@BeanInfo
public class UninstallFailureScreenBeanInfo extends SystemScreenBeanInfo implements SequenceValidator {

    private static final Class<UninstallFailureScreen> BEAN_CLASS = UninstallFailureScreen.class;

    private static final String PROPERTY_SHOW_DIRECTORIES = "showDirectories";

    public UninstallFailureScreenBeanInfo() {
        super("Uninstallation failure", "The screen that is displayed if the uninstallation was not " +
                "completed successfully. Further information regarding the uninstallation problems is displayed to the user. This screen is " +
                "not shown if the uninstallation was completed successfully or if it is placed before the uninstallation screen. The uninstaller " +
                "will terminate after showing this screen in case of failure.", ScreenCategories.STANDARD, false, false, ScreenSorter.getSortKey(BEAN_CLASS), BEAN_CLASS);
        addPropertyDescriptor(CategoryUtil.categoryGeneral(Install4JPropertyDescriptor.create(PROPERTY_SHOW_DIRECTORIES, getBeanClass(), "Show directories",
                "Also show initially created directories that could not be deleted. If unchecked, only undeleted files will be shown.")));

        // Makes quitting after this screen the default, so the uninstaller ends once the failure
        // details have been shown.
        setDefaultQuitAfterScreen(true);
    }

    @Override
    public int getInsertIndex(Bean bean, List list) {
        ListIterator iter = list.listIterator();
        while (iter.hasNext()) {
            if (iter.next() instanceof UninstallationScreen) {
                return iter.nextIndex();
            }
        }
        return list.size();
    }

    @Override
    public boolean isBarrier(Bean bean, Bean otherBean) {
        return otherBean instanceof UninstallationScreen || otherBean instanceof UninstallSuccessScreen;
    }
}
