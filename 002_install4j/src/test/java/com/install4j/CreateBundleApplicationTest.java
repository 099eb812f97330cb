/*
 * Checks that CreateBundleApplication's options become module specs, which BundleModules resolves
 * against a list of available modules. It also checks the default packing and JDK provider.
 * Malformed command lines are run in a child JVM, where they must print the usage text and exit
 * with 1.
 */
package com.install4j;

import com.install4j.config.bundle.BundleModules;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class CreateBundleApplicationTest {
    /**
     * The running JVM's home serves as the JDK path, the positional argument each command line
     * ends with.
     */
    private static final String JAVA_HOME = System.getProperty("java.home");

    @TempDir
    File dir;

    @Test
    void optionsBecomeModuleSpecs() {
        CreateBundleApplication app = new CreateBundleApplication(new String[] {"-s", "min", "--add-modules=java.logging,-java.xml",
                "-m", "java.xml", "-j", "extra.jmod", "-u", "-o", dir.getPath(), JAVA_HOME});
        BundleModules modules = new BundleModules(List.of("java.base", "java.logging", "java.xml", "java.sql"), app.getModuleSpecs());
        // Of the four available modules, only java.base and java.logging stay; java.xml is dropped
        // despite -m java.xml, and the module extra comes from extra.jmod.
        assertEquals(Set.of("java.base", "java.logging", "extra"), modules.getModules());
        // The -j file also becomes the module path.
        assertEquals(List.of(new File("extra.jmod")), modules.getModulePath());
        assertFalse(app.isPacked());
        assertEquals("Adoptium", app.getJdkProviderId());

        app = new CreateBundleApplication(new String[] {JAVA_HOME});
        // With only the JDK path, every available module is taken except jdk.jshell, and the
        // bundle is packed.
        assertEquals(Set.of("java.base", "java.logging", "java.xml", "java.sql"),
                new BundleModules(List.of("java.base", "java.logging", "java.xml", "java.sql", "jdk.jshell"), app.getModuleSpecs()).getModules());
        assertTrue(app.isPacked());
    }

    @Test
    void badArgumentsPrintUsageAndExit1() throws Exception {
        // Three failing cases: an unknown value for -s, an unknown option, and no arguments at
        // all.
        for (List<String> args : List.of(List.of("-s", "bogus", JAVA_HOME), List.of("--bogus", JAVA_HOME), List.<String>of())) {
            List<String> command = new ArrayList<>(List.of(new File(JAVA_HOME, "bin/java").getPath(), "-cp",
                    System.getProperty("java.class.path"), CreateBundleApplication.class.getName()));
            command.addAll(args);
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(1, process.waitFor(), output);
            assertTrue(output.contains("Usage: createbundle"), output);
        }
    }
}
