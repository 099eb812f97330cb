/*
 * Runs the validateBean rules of several action bean infos on valid and invalid settings, and
 * checks the YAML path syntax checker and the map property converter. The rejected helper asserts
 * that validation fails, and returns the exception so its property name or message can be
 * compared.
 */
package com.install4j.runtime.beans.actions;

import com.install4j.api.beaninfo.BeanValidationException;
import com.install4j.api.beaninfo.BeanValidator;
import com.install4j.api.beans.Bean;
import com.install4j.runtime.beans.actions.files.SetOwnerAction;
import com.install4j.runtime.beans.actions.files.SetOwnerActionBeanInfo;
import com.install4j.runtime.beans.actions.finish.ShowURLAction;
import com.install4j.runtime.beans.actions.finish.ShowURLActionBeanInfo;
import com.install4j.runtime.beans.actions.misc.RunExecutableAction;
import com.install4j.runtime.beans.actions.misc.RunExecutableActionBeanInfo;
import com.install4j.runtime.beans.actions.yaml.AbstractReadYamlPathActionBeanInfo;
import com.install4j.runtime.beans.mappers.MapPropertyConverter;
import com.install4j.runtime.installer.helper.launching.OutputRedirectionMode;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class ActionValidatorsTest {

    /**
     * Fails the test if validateBean passes; otherwise returns the BeanValidationException.
     */
    private static BeanValidationException rejected(BeanValidator validator, Bean bean) {
        return assertThrows(BeanValidationException.class, () -> validator.validateBean(bean));
    }

    @Test
    void requiredFilesAndTextThroughJoinedRecursiveBase() throws Exception {
        SetOwnerActionBeanInfo beanInfo = new SetOwnerActionBeanInfo();
        // The bean info must expose a "recursive" property descriptor.
        assertNotNull(beanInfo.findPropertyDescriptor("recursive"));
        SetOwnerAction action = new SetOwnerAction();
        // An empty files array is rejected on "files" even though an owner is set.
        action.setFiles(new File[0]);
        action.setOwner("user:group");
        assertEquals("files", rejected(beanInfo, action).getPropertyName());

        action.setFiles(new File[] {new File("bin")});
        beanInfo.validateBean(action);
        // A whitespace-only owner counts as empty, and the message uses the display name "Owner".
        action.setOwner("  ");
        BeanValidationException e = rejected(beanInfo, action);
        assertEquals("owner", e.getPropertyName());
        assertEquals("The property \"Owner\" must not be empty.", e.getMessage());
    }

    @Test
    void outputRedirectionRules() throws Exception {
        RunExecutableActionBeanInfo beanInfo = new RunExecutableActionBeanInfo();
        RunExecutableAction action = new RunExecutableAction();
        action.setExecutable("bin/tool");
        action.setWorkingDirectory(new File("."));
        // An executable and a working directory are enough to pass.
        beanInfo.validateBean(action);

        action.setStdoutRedirectionMode(OutputRedirectionMode.VARIABLE);
        action.setStdoutVariableName("out");
        // Redirecting to a variable needs wait; the error message names both properties by their
        // display names.
        assertEquals("The redirection mode \"Redirect to installer variable\" requires that the \"Wait for termination\" property is selected.", rejected(beanInfo, action).getMessage());
        action.setWait(true);
        beanInfo.validateBean(action);
        action.setShowWindowsConsole(true);
        // Showing the Windows console conflicts with variable redirection, and the error is
        // attached to stdoutRedirectionMode.
        assertEquals("stdoutRedirectionMode", rejected(beanInfo, action).getPropertyName());

        action.setShowWindowsConsole(false);
        action.setStdoutRedirectionMode(OutputRedirectionMode.FILE);
        // File redirection without a file set is rejected on stdoutFile.
        assertEquals("stdoutFile", rejected(beanInfo, action).getPropertyName());
    }

    @Test
    void urlWithoutSchemeIsInvalid() throws Exception {
        ShowURLActionBeanInfo beanInfo = new ShowURLActionBeanInfo();
        ShowURLAction action = new ShowURLAction();
        action.setUrlSpec("https://www.example.com/help");
        beanInfo.validateBean(action);
        // A URL without a scheme is rejected.
        action.setUrlSpec("www.example.com");
        assertEquals("The url is not valid.", rejected(beanInfo, action).getMessage());
    }

    @Test
    void yamlPathSyntax() throws Exception {
        // Accepted: the $ root, a numeric index, and a quoted bracket key containing a dot. A
        // plain variable reference is accepted as well.
        AbstractReadYamlPathActionBeanInfo.validatePathSyntax("$.servers[0]['a.b'].host");
        AbstractReadYamlPathActionBeanInfo.validatePathSyntax("${installer:path}");
        // Rejected cases: no $ root, a non-numeric index, a ".." segment, and an unterminated
        // quote. Each message starts with "Invalid path: ".
        for (String path : new String[] {"servers", "$.a[x]", "$..a", "$['a"}) {
            assertTrue(assertThrows(BeanValidationException.class, () -> AbstractReadYamlPathActionBeanInfo.validatePathSyntax(path))
                    .getMessage().startsWith("Invalid path: "), path);
        }
    }

    @Test
    void mapConverterQuotesPairsWithSeparator() {
        MapPropertyConverter converter = new MapPropertyConverter("map", null);
        Map<String, String> map = new LinkedHashMap<>();
        map.put("a", "1=2");
        map.put("b", "x; y");
        String text = converter.toString(map);
        // Pairs are joined with "; ". A pair whose value contains "; " is wrapped in double
        // quotes, while "=" inside a value is left alone. Because fromString restores "a" to
        // "1=2", only the first "=" separates key from value.
        assertEquals("a=1=2; \"b=x; y\"", text);
        assertEquals(map, converter.fromString(text));
    }
}
