/*
 * Checks the action and application BeanInfo classes. Every bean listed in the actions manifest,
 * plus three application beans, must have a BeanInfo whose display name, category and property
 * count match what java.beans.Introspector reports, and every property must have a getter and a
 * setter. It also checks the validation rules of the WaitForSocketAction and SleepAction bean
 * infos.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.runtime.beans.actions.control.SleepAction;
import com.install4j.runtime.beans.actions.control.SleepActionBeanInfo;
import com.install4j.runtime.beans.actions.net.WaitForSocketAction;
import com.install4j.runtime.beans.actions.net.WaitForSocketActionBeanInfo;
import org.junit.jupiter.api.Test;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import static org.junit.jupiter.api.Assertions.*;

class ActionBeanInfosTest {

    @Test
    void everyListedActionAndApplicationIsDescribedByItsBeanInfo() throws Exception {
        Manifest manifest;
        // Read from the classpath; the stream is closed once the manifest has been parsed.
        try (InputStream in = getClass().getResourceAsStream("/com/install4j/gui/views/installer/beaninfos/actions.mf")) {
            manifest = new Manifest(in);
        }
        // the bean entries; code gallery files are entries with a type attribute
        List<String> names = new ArrayList<>(manifest.getEntries().entrySet().stream().filter(e -> e.getValue().isEmpty()).map(Map.Entry::getKey).toList());
        assertFalse(names.isEmpty());
        for (String application : new String[] {"InstallerApplication", "UninstallerApplication", "CustomApplication"}) {
            names.add("com.install4j.runtime.beans.applications." + application);
        }
        for (String name : names) {
            Class<?> beanClass = Class.forName(name);
            // The BeanInfo class is found by the name suffix "BeanInfo" and created through its
            // public no-argument constructor.
            Install4JBeanInfo expected = (Install4JBeanInfo)Class.forName(name + "BeanInfo").getConstructor().newInstance();
            // The Introspector finds the same BeanInfo class by that naming rule, so matching
            // values show it was actually picked up.
            BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
            assertEquals(expected.getBeanDescriptor().getDisplayName(), beanInfo.getBeanDescriptor().getDisplayName(), name);
            assertEquals(expected.getBeanDescriptor().getValue("category"), beanInfo.getBeanDescriptor().getValue("category"), name);
            assertEquals(expected.getPropertyDescriptors().length, beanInfo.getPropertyDescriptors().length, name);
            for (PropertyDescriptor descriptor : beanInfo.getPropertyDescriptors()) {
                // Every property must be both readable and writable.
                assertNotNull(descriptor.getReadMethod(), name + "." + descriptor.getName());
                assertNotNull(descriptor.getWriteMethod(), name + "." + descriptor.getName());
            }
        }
    }

    @Test
    void socketValidationRequiresHostAndValidPort() throws Exception {
        WaitForSocketActionBeanInfo beanInfo = new WaitForSocketActionBeanInfo();
        WaitForSocketAction action = new WaitForSocketAction();
        action.setPort("8080");
        // A numeric port passes with the host left at its default.
        beanInfo.validateBean(action);

        action.setHost(" ");
        // A blank host is rejected, and the error is attached to the "host" property.
        BeanValidationException e = assertThrows(BeanValidationException.class, () -> beanInfo.validateBean(action));
        assertEquals("host", e.getPropertyName());

        action.setHost("localhost");
        // 0 and 65536 are the values just outside the range 1 to 65535; 65535 itself passes below.
        for (String port : new String[] {"0", "65536"}) {
            action.setPort(port);
            assertEquals("The port is not valid. It must be in the range 1-65535.", assertThrows(BeanValidationException.class, () -> beanInfo.validateBean(action)).getMessage());
        }
        action.setPort("http");
        assertEquals("The port must be numeric or a variable.", assertThrows(BeanValidationException.class, () -> beanInfo.validateBean(action)).getMessage());
        action.setPort("65535");
        beanInfo.validateBean(action);
        // A variable reference passes without a numeric check.
        action.setPort("${installer:port}");
        beanInfo.validateBean(action);
    }

    @Test
    void sleepTimeMustNotBeNegative() throws Exception {
        SleepAction action = new SleepAction();
        // The default sleep time passes, and -1 is the first rejected value.
        new SleepActionBeanInfo().validateBean(action);
        action.setSleepTimeMs(-1);
        assertEquals("The sleep time must be a value of 0 or greater.", assertThrows(BeanValidationException.class, () -> new SleepActionBeanInfo().validateBean(action)).getMessage());
    }
}
