/*
 * Describes the configuration properties shared by form screens for the bean editor and checks
 * that a title is set. The constructor registers descriptors for title and subtitle, the fill and
 * anchor layout options, scrolling and navigation visibility. It also sets their categories, one
 * sort key and the icons. Each anchor property has its fill property as parent and is shown only
 * while that fill option is off. Subclasses supply the name, description, group and sort priority,
 * and they may swap the icons.
 */
package com.install4j.runtime.beans.screens;

import com.ejt.internal.annotations.HtmlText;
import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beans.Bean;
import com.install4j.IconLoader;
import com.install4j.ide.gui.beans.screens.SortKeys;
import com.install4j.runtime.beans.common.BeanIconHolder;
import com.install4j.runtime.beans.common.CategoryUtil;

import javax.swing.Icon;

public abstract class AbstractFormScreenBeanInfo extends SystemScreenBeanInfo implements BeanValidator {
    /**
     * Loaded once per class and used by every instance unless getSmallIcon or getLargeIcon is
     * overridden.
     */
    private static final BeanIconHolder ICON = IconLoader.loadBeanIcons("form_screen.svg");
    /**
     * Serves as the display name of the scrollable property and also appears inside the
     * fill-vertical description, so one value keeps both texts in step.
     */
    public static final String SCROLLABLE_DISPLAY_NAME = "Scrollable";
    public static final String PROPERTY_TITLE = "title";
    public static final String PROPERTY_SUB_TITLE = "subTitle";
    public static final String PROPERTY_FILL_HORIZONTALLY = "fillHorizontally";
    public static final String PROPERTY_FILL_VERTICALLY = "fillVertically";
    public static final String PROPERTY_HORIZONTAL_ANCHOR = "horizontalAnchor";
    public static final String PROPERTY_VERTICAL_ANCHOR = "verticalAnchor";
    public static final String PROPERTY_SCROLLABLE = "scrollable";
    public static final String PROPERTY_VISIBILITY_FOR_NAVIGATION_DIRECTION = "visibilityForNavigationDirection";

    public static final String CATEGORY_FORM = "Form";
    /**
     * Appended to the title and subtitle descriptions; the leading space joins it to the preceding
     * sentence.
     */
    private static final String CONSOLE_NOTICE = " This question is also used by the console installer for presenting the screen.";

    protected AbstractFormScreenBeanInfo(String name, @HtmlText String description, String beanGroup, Integer sortPrio, Class<? extends FormScreen> beanClass) {
        super(name, description, beanGroup, true, false, sortPrio, beanClass);
        // Title and subtitle go through CategoryUtil.categoryMessages, while the layout options
        // use the local categoryForm helper.
        addPropertyDescriptor(CategoryUtil.categoryMessages(Install4JPropertyDescriptor.create(PROPERTY_TITLE, beanClass, "Screen title", "The title of the screen, shown in a bold and larger font. Should be a concise subject." + CONSOLE_NOTICE)));
        addPropertyDescriptor(CategoryUtil.categoryMessages(Install4JPropertyDescriptor.create(PROPERTY_SUB_TITLE, beanClass, "Screen subtitle", "The subtitle of the screen, shown below the title in a normal font. Should be a short question." + CONSOLE_NOTICE)));
        addPropertyDescriptor(categoryForm(Install4JPropertyDescriptor.create(PROPERTY_FILL_HORIZONTALLY, beanClass, "Fill horizontal space", "If set, the form will fill the entire horizontal extent of the screen. Otherwise, it will be added at the selected anchor and all form components will not be wider than their preferred widths.")));
        // The lambda casts the bean to FormScreen, which holds because beanClass must extend
        // FormScreen. While fillHorizontally is true, the anchor is hidden.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_HORIZONTAL_ANCHOR, beanClass, "Horizontal anchor",
                        "If \"Fill horizontal space\" is not selected, the form can be placed at different locations in the available space.")
                        .setParentProperty(PROPERTY_FILL_HORIZONTALLY)
                        .setVisibilityDiscriminator((b, val) -> !((FormScreen) b).isFillHorizontally())
                        .setContext("horizontal")
        );
        addPropertyDescriptor(categoryForm(Install4JPropertyDescriptor.create(PROPERTY_FILL_VERTICALLY, beanClass, "Fill vertical space", "If set, the form will fill the entire vertical extent of the screen. Otherwise, it will be at the selected anchor. Note that form components always have their preferred heights when the \"" + SCROLLABLE_DISPLAY_NAME + "\" property is selected. If \"Fill vertical space\" is selected, the form starts at the top and any remaining space is empty.")));
        // Follows the same rule as the horizontal anchor, keyed on isFillVertically.
        addPropertyDescriptor(
                Install4JPropertyDescriptor.create(PROPERTY_VERTICAL_ANCHOR, beanClass, "Vertical anchor",
                        "If \"Fill vertical space\" is not selected, the form can be placed at different locations in the available space.")
                        .setParentProperty(PROPERTY_FILL_VERTICALLY)
                        .setVisibilityDiscriminator((b, val) -> !((FormScreen) b).isFillVertically())
                        .setContext("vertical")
        );
        addPropertyDescriptor(categoryForm(Install4JPropertyDescriptor.create(PROPERTY_SCROLLABLE, beanClass, SCROLLABLE_DISPLAY_NAME, "If set, the form will be wrapped in a scroll pane. If not set, certain form components which can grow in the vertical direction (like the text area form component) can claim remaining vertical space. Please note that those components have to be configured accordingly.")));
        // The enum constants are inserted with String.valueOf, so the text shows whatever their
        // toString returns. setSortKey acts on the same descriptor returned by categoryControlFlow
        // and gives it SortKeys.BASE plus one.
        addPropertyDescriptor(categoryControlFlow(Install4JPropertyDescriptor.create(PROPERTY_VISIBILITY_FOR_NAVIGATION_DIRECTION, beanClass, "Screen can be reached", "Determines if the screen will be shown when the user reaches this screen by clicking the \"Next\" or the \"Back\" button. If \"" + String.valueOf(VisibilityForNavigationDirection.NEXT_ONLY) + "\" is selected, the screen is not added to the screen history. If \"" + String.valueOf(VisibilityForNavigationDirection.BACK_ONLY) + "\" is selected, the screen is only added to the screen history, but is not shown for the forward traversal.")
        ).setSortKey(SortKeys.BASE.intValue() + 1));
        // Both getters are called from this constructor, so a subclass override runs before that
        // subclass's own fields are initialized.
        setIcons(getSmallIcon(), getLargeIcon());
    }

    protected Icon getSmallIcon() {
        return ICON.small();
    }

    protected Icon getLargeIcon() {
        return ICON.large();
    }

    /**
     * Builds a standard description by putting the given subject before the shared text; for
     * example, "A screen" gives "A screen to which form components can be added. ...".
     */
    protected static String getGenericDescription(String screen) {
        return screen + " to which form components can be added. By default, " +
                "form components are layouted along the vertical axis, " +
                "but you can use layout groups for greater flexibility. " +
                "Form components with user input are bound to installer " +
                "variables that can by referenced by other elements in the installer, " +
                "for example by actions.";
    }

    /**
     * Sets the Form category and returns the same descriptor, so a create call can be wrapped
     * inline.
     */
    private static Install4JPropertyDescriptor categoryForm(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory(CATEGORY_FORM);
        return descriptor;
    }

    /**
     * Follows the same pattern as categoryForm, using the Control Flow category.
     */
    private static Install4JPropertyDescriptor categoryControlFlow(Install4JPropertyDescriptor descriptor) {
        descriptor.setPropertyCategory("Control Flow");
        return descriptor;
    }

    @Override
    public void validateBean(Bean bean) throws BeanValidationException {
        // Only the title is required; the subtitle and the other properties are not checked here.
        checkNotEmpty(PROPERTY_TITLE, bean);
    }
}
