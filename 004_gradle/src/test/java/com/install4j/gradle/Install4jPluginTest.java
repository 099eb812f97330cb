/*
 * Runs the plugin end to end: it builds a throwaway installation whose lib folder holds a
 * manifest-only jar naming the test's class path, sets that installation and a VM parameter on the
 * extension, and compares the task's argument file line by line. Then it runs the task with output
 * captured, expecting a GradleException and the compiler's licence-key usage text.
 */
package com.install4j.gradle;

import org.gradle.api.GradleException;
import org.gradle.api.Project;
import org.gradle.testfixtures.ProjectBuilder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import static org.junit.jupiter.api.Assertions.*;

class Install4jPluginTest {
    @TempDir
    File dir;

    @Test
    void taskRunsCommandLineCompiler() throws Exception {
        // An installation whose lib directory holds a jar that names this class path (core among it).
        File installDir = new File(dir, "inst");
        File lib = new File(installDir, "lib");
        lib.mkdirs();
        StringBuilder classPath = new StringBuilder();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            // Manifest Class-Path entries are separated by spaces, so each entry goes in as a file
            // URI, in which spaces are escaped.
            classPath.append(new File(entry).toURI()).append(' ');
        }
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath.toString());
        new JarOutputStream(new FileOutputStream(new File(lib, "classpath.jar")), manifest).close();
        Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        project.getPluginManager().apply("com.install4j.gradle");
        Install4jExtension extension = (Install4jExtension)project.getExtensions().getByName("install4j");
        extension.getInstallDir().set(installDir);
        extension.getVmParameters().add("-Duser.home=" + dir);
        File projectFile = new File(dir, "hello.install4j");
        Install4jTask task = project.getTasks().register("media", Install4jTask.class, t -> t.getProjectFile().set(projectFile)).get();

        List<String> commandLine = task.createCommandLine();
        // The second element is the argument file with a leading @; substring(1) drops it to get
        // the path.
        File argumentFile = new File(commandLine.get(1).substring(1));
        // The task has no VM parameters of its own, so the extension's follows the one the task
        // always adds; every line is quoted.
        assertEquals(List.of("\"-Dinstall4j.inhibitPercentageDisplay=true\"", "\"-Duser.home=" + dir + "\"",
                "\"-cp\"", "\"" + lib + "/*\"", "\"com.install4j.Install4JApplication\"", "\"" + projectFile + "\""),
                Files.readAllLines(argumentFile.toPath()));
        argumentFile.delete();

        // The compiler starts and, having no licence key, says so and exits.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        // Both streams share one buffer, so the message is found whichever stream it reaches.
        System.setErr(System.out);
        try {
            assertThrows(GradleException.class, task::generate);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(output.toString().contains("-L [license key]"), output.toString());
    }
}
