/*
 * Checks the screen and form component bean infos against the manifests that list them. It also
 * covers the standard screens' sort keys, the default form components of templates, anchor
 * visibility, installation type defaults and where uninstaller screens are inserted. Introspector
 * finds each bean's BeanInfo by the class-name-plus-"BeanInfo" convention, so most tests read
 * metadata through it. listedBeans supplies the manifest order that the sort-key test depends on.
 */
package com.install4j.runtime.beans.screens;

import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.VisibilityDiscriminator;
import com.install4j.config.ProjectConfig;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.FormComponentConfig;
import com.install4j.config.beans.FormComponentsInitializer;
import com.install4j.config.beans.PropertyMode;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.runtime.beans.formcomponents.ComponentSelectorComponent;
import com.install4j.runtime.beans.formcomponents.DirectoryChooserComponent;
import com.install4j.runtime.beans.formcomponents.MultilineLabelComponent;
import com.install4j.runtime.beans.screens.installationtype.ComponentsSelectionType;
import com.install4j.runtime.beans.screens.installationtype.InstallationTypeConfig;
import org.junit.jupiter.api.Test;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class FormBeanInfosTest {

    /**
     * Keeps the text after "Name: " on each line, so "Name: a.B" gives "a.B", in a mutable list
     * that callers can extend. A missing resource gives a null stream and fails with a
     * NullPointerException.
     */
    private static List<String> listedBeans(String manifest) throws Exception {
        // In file order, which the manifest's entry map does not keep.
        try (InputStream in = FormBeanInfosTest.class.getResourceAsStream("/com/install4j/gui/views/installer/beaninfos/" + manifest)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                    .filter(line -> line.startsWith("Name: ")).map(line -> line.substring(6)).collect(Collectors.toCollection(ArrayList::new));
        }
    }

    /**
     * Sorted so that two descriptor arrays compare equal regardless of order.
     */
    private static List<String> names(PropertyDescriptor[] descriptors) {
        return Arrays.stream(descriptors).map(PropertyDescriptor::getName).sorted().toList();
    }

    @Test
    void everyListedBeanIsDescribedByItsBeanInfo() throws Exception {
        List<String> beans = listedBeans("screens.mf");
        beans.addAll(listedBeans("formcomponents.mf"));
        // 23 screens plus 48 form components; adding or removing a manifest entry must update this
        // count.
        assertEquals(23 + 48, beans.size());
        // Groups, styles, widget styles and the font descriptor are not in these manifests but are
        // checked the same way.
        for (String name : new String[] {"groups.ActionGroup", "groups.ScreenGroup", "groups.StyleGroup", "groups.HorizontalFormComponentGroup",
                "groups.VerticalFormComponentGroup", "groups.TabGroup", "groups.TabbedPaneGroup", "styles.FormStyle", "widgets.WidgetStyleCollection",
                "widgets.ButtonWidgetStyle", "widgets.ListWidgetStyle", "widgets.ProgressBarWidgetStyle", "formcomponents.FontDescriptor"}) {
            beans.add("com.install4j.runtime.beans." + name);
        }
        for (String name : beans) {
            // Builds the bean info directly by the naming convention; matching display name and
            // property names show that Introspector returns that bean info.
            Install4JBeanInfo expected = (Install4JBeanInfo)Class.forName(name + "BeanInfo").getConstructor().newInstance();
            BeanInfo beanInfo = Introspector.getBeanInfo(Class.forName(name));
            assertEquals(expected.getBeanDescriptor().getDisplayName(), beanInfo.getBeanDescriptor().getDisplayName(), name);
            assertEquals(names(expected.getPropertyDescriptors()), names(beanInfo.getPropertyDescriptors()), name);
            for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
                // Every property needs both a getter and a setter.
                assertNotNull(descriptor.getReadMethod(), name + "." + descriptor.getName());
                assertNotNull(descriptor.getWriteMethod(), name + "." + descriptor.getName());
            }
        }
    }

    @Test
    void standardScreensAreSortedAsScreensMfListsThem() throws Exception {
        List<String> screens = listedBeans("screens.mf");
        int standard = 0;
        // The position counts all manifest entries, including non-standard screens, so a standard
        // screen listed third must have sort key 300.
        for (int i = 0; i < screens.size(); i++) {
            BeanInfo beanInfo = Introspector.getBeanInfo(Class.forName(screens.get(i)));
            if (ScreenCategories.STANDARD.equals(beanInfo.getBeanDescriptor().getValue("category"))) {
                assertEquals(100 * (i + 1), beanInfo.getBeanDescriptor().getValue("sortKey"), screens.get(i));
                standard++;
            }
        }
        assertEquals(16, standard);
        // Screens without a sort key give null, as StartupScreen does here.
        assertNull(ScreenSorter.getSortKey(StartupScreen.class));
    }

    @Test
    void formTemplatesAndScreensCreateTheirDefaultComponents() throws Exception {
        ProjectConfig project = new ProjectConfig(new File("project.xml"));
        // The template's initializer is stored as the bean descriptor's
        // "formComponentsInitializer" value.
        FormComponentsInitializer template = (FormComponentsInitializer)Introspector.getBeanInfo(CustomizableDirectoryScreen.class)
                .getBeanDescriptor().getValue("formComponentsInitializer");
        DirectoryChooserComponent chooser = new DirectoryChooserComponent();
        // Given an existing chooser config, it returns a label with a bottom inset of 25 followed
        // by the same chooser, which it marks next-on-enter.
        List<BeanConfig> configs = template.createFormComponentConfigs(project, List.of(new FormComponentConfig(project, chooser)));
        assertEquals(2, configs.size());
        assertInstanceOf(MultilineLabelComponent.class, configs.get(0).getBean());
        assertEquals(25, ((FormComponentConfig)configs.get(0)).getInsets().bottom);
        assertSame(chooser, configs.get(1).getBean());
        assertTrue(chooser.isNextOnEnter());
        FormComponentConfig chooserConfig = (FormComponentConfig)configs.get(1);
        // The chooser's exported properties are enabled in INCLUDE mode, and equal size and
        // distinct count prove no name is listed twice.
        assertTrue(chooserConfig.getProperties().isEnabled());
        assertEquals(PropertyMode.INCLUDE, chooserConfig.getProperties().getPropertyMode());
        List<String> exported = chooserConfig.getProperties().getPropertyNames();
        assertEquals(exported.size(), exported.stream().distinct().count(), exported.toString());

        // With a null list of existing components, the components screen builds a label and a
        // selector that fills vertically.
        List<BeanConfig> components = new ComponentsScreenBeanInfo().createFormComponentConfigs(project, null);
        assertEquals("${i18n:SelectComponentsLabel2}", ((MultilineLabelComponent)components.get(0).getBean()).getLabelText());
        assertTrue(((ComponentSelectorComponent)components.get(1).getBean()).isFillVertical());
    }

    @Test
    void formScreenAnchorsShowOnlyWithoutFill() {
        FormScreen screen = new FormScreen();
        FormScreenBeanInfo beanInfo = new FormScreenBeanInfo();
        // Each anchor's visibility rule is stored as its descriptor's "visibilityDiscriminator"
        // value.
        VisibilityDiscriminator horizontal = (VisibilityDiscriminator)beanInfo.findPropertyDescriptor("horizontalAnchor").getValue("visibilityDiscriminator");
        VisibilityDiscriminator vertical = (VisibilityDiscriminator)beanInfo.findPropertyDescriptor("verticalAnchor").getValue("visibilityDiscriminator");
        // Both anchors show by default; horizontal fill hides only the horizontal anchor, and
        // vertical fill then hides the vertical one.
        assertTrue(horizontal.isVisible(screen, false));
        assertTrue(vertical.isVisible(screen, false));
        screen.setFillHorizontally(true);
        assertFalse(horizontal.isVisible(screen, true));
        assertTrue(vertical.isVisible(screen, false));
        screen.setFillVertically(true);
        assertFalse(vertical.isVisible(screen, true));
    }

    @Test
    void installationTypesGetTheirOwnIds() {
        ProjectConfig project = new ProjectConfig(new File("project.xml"));
        InstallationTypeScreen screen = new InstallationTypeScreen();
        InstallationTypeScreenBeanInfo beanInfo = new InstallationTypeScreenBeanInfo();
        // The bean config is set before initializeBean.
        beanInfo.setBeanConfig(new ScreenConfig(project, project.nextId(), screen));
        beanInfo.initializeBean(screen);
        List<InstallationTypeConfig> types = screen.getInstallationTypeConfigs();
        // Three types with three distinct ids; the first selects all components and is named
        // through an i18n key, and only the third lets the user customize.
        assertEquals(3, types.stream().map(InstallationTypeConfig::getId).distinct().count());
        assertEquals(ComponentsSelectionType.ALL, types.get(0).getComponentsSelectionType());
        assertEquals(List.of(false, false, true), types.stream().map(InstallationTypeConfig::isUserCanCustomize).toList());
        assertEquals("${i18n:FullInstallation}", types.get(0).getName());
    }

    @Test
    void uninstallerScreensAreInsertedAroundEachOther() {
        // The failure screen goes at 2, between the uninstallation and success screens.
        List<Object> screens = new ArrayList<>(List.of(new UninstallWelcomeScreen(), new UninstallationScreen(), new UninstallSuccessScreen()));
        assertEquals(2, new UninstallFailureScreenBeanInfo().getInsertIndex(new UninstallFailureScreen(), screens));
        screens.add(2, new UninstallFailureScreen());
        // The uninstallation screen goes right after the welcome screen, ahead of the failure
        // screen.
        assertEquals(1, new UninstallationScreenBeanInfo().getInsertIndex(new UninstallationScreen(), List.of(new UninstallWelcomeScreen(), new UninstallFailureScreen())));
        // The success screen goes after the failure screen, and with only unrelated entries it
        // goes at the end, index 4 of 4.
        assertEquals(3, new UninstallSuccessScreenBeanInfo().getInsertIndex(new UninstallSuccessScreen(), screens));
        assertEquals(4, new UninstallSuccessScreenBeanInfo().getInsertIndex(new UninstallSuccessScreen(), List.of(1, 2, 3, 4)));
        // The failure screen is a barrier for the success screen; the installer's welcome screen
        // is not.
        assertTrue(new UninstallSuccessScreenBeanInfo().isBarrier(new UninstallSuccessScreen(), new UninstallFailureScreen()));
        assertFalse(new UninstallSuccessScreenBeanInfo().isBarrier(new UninstallSuccessScreen(), new WelcomeScreen()));
    }
}
