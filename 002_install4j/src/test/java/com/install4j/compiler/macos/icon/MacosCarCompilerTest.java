/*
 * Runs the icon compiler's main in a child JVM whose working directory is the temporary directory,
 * and checks its argument handling. It covers usage without arguments, rejection of a missing
 * .icon bundle, and refusal to overwrite an existing .car file. Off macOS it also checks the
 * refusal that remains even with --force.
 */
package com.install4j.compiler.macos.icon;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class MacosCarCompilerTest {
    @TempDir
    File dir;

    /**
     * The four fixed elements launch the compiler class with the test class path. Relative names
     * resolve in dir, and the merged output is returned untrimmed.
     */
    private String[] run(String... args) throws Exception {
        String[] command = new String[args.length + 4];
        command[0] = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = MacosCarCompiler.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new String[] {String.valueOf(process.waitFor()), output};
    }

    @Test
    void argumentChecks() throws Exception {
        String[] noArgs = run();
        assertEquals("1", noArgs[0]);
        assertTrue(noArgs[1].startsWith("Usage: iconcompiler [--force] filename.icon"), noArgs[1]);

        String[] missing = run("missing.icon");
        assertEquals("1", missing[0]);
        assertTrue(missing[1].startsWith(new File(dir, "missing.icon").getAbsolutePath() + " is not a .icon bundle"), missing[1]);

        // An empty App.icon directory passes the bundle check, so the App.car file beside it
        // triggers the exists check.
        new File(dir, "App.icon").mkdir();
        Files.writeString(new File(dir, "App.car").toPath(), "old");
        String[] exists = run("App.icon");
        assertEquals("1", exists[0]);
        assertTrue(exists[1].startsWith(new File(dir, "App.car").getAbsolutePath() + " already exists."), exists[1]);

        // On macOS a forced run would attempt a real compile, so this check runs only on other
        // systems.
        if (!System.getProperty("os.name").startsWith("Mac")) {
            String[] forced = run("--force", "App.icon");
            assertEquals("1", forced[0]);
            assertEquals("This operation can only be performed on macOS", forced[1].trim());
        }
    }
}
