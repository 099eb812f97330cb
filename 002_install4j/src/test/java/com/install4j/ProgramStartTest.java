/*
 * Checks how the command line and the GUI start. Command-line runs happen in a child JVM, because
 * those paths end the VM; each run uses the temporary directory as user home and the test class
 * path, and captures the exit code and merged output. Argument parsing is checked in process. The
 * last test starts the application in process in test mode, opens a project, and checks the frame
 * it shows and the recent-projects list.
 */
package com.install4j;

import com.install4j.config.GlobalConfig;
import com.install4j.config.ProjectConfig;
import com.install4j.config.variables.VariableValue;
import com.install4j.ide.ConfigFrame;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

class ProgramStartTest {
    @TempDir
    File home;

    /**
     * Returns the exit code as a string and the trimmed output of stdout and stderr together. The
     * output is read to the end before waitFor, so a full pipe cannot stall the child.
     */
    private String[] run(Class<?> mainClass, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Duser.home=" + home, "-cp", System.getProperty("java.class.path"), mainClass.getName()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new String[] {String.valueOf(process.waitFor()), output.trim()};
    }

    @Test
    void commandLineStopsAtTheLicenceCheck() throws Exception {
        // Help exits with 0. A project without a key, a bad key and an unknown option each exit
        // with 1 and a fixed message.
        String[] help = run(Install4JApplication.class, "-h");
        assertEquals("0", help[0]);
        assertTrue(help[1].startsWith("Usage: "), help[1]);

        String[] noKey = run(Install4JApplication.class, "project.xml");
        assertEquals("1", noKey[0]);
        assertEquals("Please run the command line executable with the -L [license key] option or open the install4j IDE to enter a license key.", noKey[1]);

        String[] badKey = run(Install4JApplication.class, "-L", "somekey", "project.xml");
        assertEquals("1", badKey[0]);
        assertEquals("Your license key is invalid. Please run the install4j GUI to enter a valid license key.", badKey[1]);

        String[] badOption = run(Install4JApplication.class, "--bogus");
        assertEquals("1", badOption[0]);
        assertTrue(badOption[1].startsWith("Unknown option --bogus\n\nUsage: "), badOption[1]);
    }

    @Test
    void licenceHooksEndTheCommandLine() throws Exception {
        // LicenseBranchMain prints "not ended" if a hook returns, so an exact match on the message
        // also shows that the VM ended inside the hook. Only the expired case checks the exit
        // code.
        assertEquals("Your license key is only valid for a previous major release of install4j. Please run the install4j GUI to enter a valid license key.", run(LicenseBranchMain.class, "tooOld")[1]);
        assertEquals("Your license key is only valid for a different product. Please run the install4j GUI to enter a valid license key.", run(LicenseBranchMain.class, "wrongProduct")[1]);
        String[] expired = run(LicenseBranchMain.class, "expired");
        assertEquals("1", expired[0]);
        assertEquals("The license key has expired. Please run the install4j GUI to enter a new license key.", expired[1]);
    }

    @Test
    void argumentsAreParsed() {
        // -D takes name=value with an optional media-file id before a colon. The value splits at
        // the first '=' only, so "deb:minor=1=2" gives minor = "1=2" under deb, while unprefixed
        // overrides go under the null key.
        CliLauncher.CliArguments args = (CliLauncher.CliArguments)new CliLauncher().parse(new String[] {
            "-v", "--media-files=deb,rpm", "-D", "major=3", "-D", "deb:minor=1=2", "--beta", "-d", "out", "project.xml"});
        assertTrue(args.isVerbose());
        assertArrayEquals(new String[] {"deb", "rpm"}, args.getMediaFileIds());
        Map<String, Map<String, VariableValue>> overrides = args.getVariableOverrides();
        assertEquals("3", overrides.get(null).get("major").getValue());
        assertEquals("1=2", overrides.get("deb").get("minor").getValue());
        assertTrue(args.getBeta());
        // --beta sets getBeta and leaves getNoBeta unset as null.
        assertNull(args.getNoBeta());
        assertEquals("out", args.getMediaDir());
        assertEquals("project.xml", args.getProjectFile());

        // A -D without '=', two project files, or -L without its key are each rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new CliLauncher().parse(new String[] {"-D", "novalue"}));
        assertThrows(IllegalArgumentException.class, () -> new CliLauncher().parse(new String[] {"a.xml", "b.xml"}));
        assertThrows(IllegalArgumentException.class, () -> new CliLauncher().parse(new String[] {"-L"}));
    }

    @Test
    void openedProjectShowsInAFrameAndIsRecent() throws Exception {
        // These properties stay set in this JVM. The finally block below resets the application
        // even when an assertion fails.
        System.setProperty("user.home", home.getPath());
        System.setProperty(Install4JApplication.TEST_PROPERTY, "true");
        File file = new File(home, "project.xml");
        ProjectConfig project = new ProjectConfig(file);
        project.getAppContext().setFullName("Shown");
        project.save();
        Install4JApplication.createInstance(true);
        try {
            Install4JApplication application = Install4JApplication.getInstance();
            application.initialize(null);
            SwingUtilities.invokeAndWait(() -> application.openProject(file.getPath()));
            ConfigFrame frame = application.findOpenFrame(file.getPath());
            assertTrue(frame.isVisible());
            assertEquals("Shown", frame.getConfig().getAppContext().getFullName(false));
            // The recent list holds the absolute path at index 0, although the project was opened
            // by the path given.
            assertEquals(file.getAbsolutePath(), GlobalConfig.getInstance().getRecentProjects().get(0));
            SwingUtilities.invokeAndWait(frame::closeWindow);
            // Once closeWindow has run, findOpenFrame no longer finds a frame for the path.
            assertNull(application.findOpenFrame(file.getPath()));
        } finally {
            Install4JApplication.resetApplication();
        }
    }
}
