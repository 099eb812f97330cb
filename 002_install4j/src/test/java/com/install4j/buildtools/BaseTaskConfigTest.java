/*
 * Checks a task config built without an installation directory. It takes the directory from a
 * provisioner's cache, refuses while lib is missing, then writes the JVM arguments to an argument
 * file that cleanup removes.
 */
package com.install4j.buildtools;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class BaseTaskConfigTest {
    @TempDir
    File dir;

    @Test
    void withoutInstallDirRunsInstallationInCacheDirectory() throws Exception {
        List<String> messages = new ArrayList<>();
        // Stub provisioner: its cache directory is the temporary directory, its log messages are
        // recorded and its verbose messages are dropped.
        Install4jInstallationProvisioner provisioner = new Install4jInstallationProvisioner() {
            @Override
            public File getCacheDirectory() {
                return dir;
            }

            @Override
            public void log(String message) {
                messages.add(message);
            }

            @Override
            public void logVerbose(String message) {
            }
        };
        BaseTaskConfig config = new BaseTaskConfig(null, dir, List.of("-Dx=a \"b\" c:\\d"), new File(dir, "p.install4j"));
        // Without a lib directory, createCommandLine throws IllegalStateException and leaves no
        // extra logging output.
        assertThrows(IllegalStateException.class, () -> config.createCommandLine(provisioner));
        assertNull(config.getExtraLoggingOutput());

        new File(dir, "lib").mkdir();
        // The second command-line element minus its first character is the path of the argument
        // file.
        File argumentFile = new File(config.createCommandLine(provisioner).get(1).substring(1));
        String arguments = Files.readString(argumentFile.toPath());
        // Each argument is quoted on its own line with quotes and backslashes escaped: -Dx=a "b"
        // c:\d becomes "-Dx=a \"b\" c:\\d". It is followed by -cp and lib's directory with a *
        // wildcard.
        assertTrue(arguments.startsWith("\"-Dx=a \\\"b\\\" c:\\\\d\"\n\"-cp\"\n\"" + new File(dir, "lib") + File.separator + "*\"\n"));
        assertTrue(config.getExtraLoggingOutput().endsWith(arguments));
        assertEquals(List.of("Using the installation in " + dir), messages);
        config.cleanup();
        assertFalse(argumentFile.exists());
    }
}
