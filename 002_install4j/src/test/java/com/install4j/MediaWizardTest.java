/*
 * Drives the media section of an opened project through its GUI and checks what the media wizard
 * stores. Before each test, setup writes a saved project and packs three fake JRE bundles so the
 * bundled-JRE step has choices to filter. Each test then opens the project in a frame and steps
 * through the wizard by clicking buttons on the event thread. One test also saves, reloads and
 * builds a Debian package, then inspects it with dpkg-deb, so tar and dpkg-deb must be on the
 * path. A click that raises a modal message is queued with invokeLater and then answered by
 * awaitMessage, because invokeAndWait would block until the dialog closed.
 */
package com.install4j;

import com.install4j.config.ProjectConfig;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileSet;
import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.DataFileType;
import com.install4j.config.media.DataFilesConfig;
import com.install4j.config.media.IconConfig;
import com.install4j.config.media.LinuxPackageConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.script.ScriptSourceType;
import com.install4j.gui.jre.JreManager;
import com.install4j.gui.views.icon.IconColumn;
import com.install4j.gui.views.icon.IconFileTable;
import com.install4j.gui.views.media.BundledJreStep;
import com.install4j.gui.views.media.InstallerIconStep;
import com.install4j.gui.views.media.InstallerOptionsStep;
import com.install4j.gui.views.media.LauncherComboBox;
import com.install4j.gui.views.media.MediaView;
import com.install4j.gui.views.media.MediaWizard;
import com.install4j.gui.views.media.PhaseScriptStep;
import com.install4j.gui.views.media.ScriptPhase;
import com.install4j.ide.ConfigFrame;
import com.quavofen.ui.WizardFrame;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The media section and the media wizard, behind the licence check.
 */
class MediaWizardTest extends SwingTestSupport {
    /**
     * Written by saveProject before each test inside the per-test temporary home, so tests never
     * share a project file.
     */
    private File projectFile;

    @BeforeEach
    void saveProject() throws Exception {
        // The JRE directory must exist before archives are written into it. Each bundle is a gzip
        // tar of a bin directory that holds only a shell-script java.
        application.getJresDir().mkdirs();
        // Two Linux bundles sit on either side of the project's minimum Java version of 11: 17.0.2
        // is above it and 1.8.0_11 is below. The Windows bundle is for another platform, so the
        // JRE step's filtering can be checked against both rules.
        for (String bundle : new String[] {"linux-amd64-17.0.2", "linux-amd64-1.8.0_11", "windows-amd64-21"}) {
            File bin = new File(home, bundle + "/bin");
            bin.mkdirs();
            Files.writeString(new File(bin, "java").toPath(), "#!/bin/sh\n");
            // tar must exit with 0. The -C option on the bundle directory makes the archive
            // entries start at ./bin/java rather than with the bundle name.
            assertEquals(0, new ProcessBuilder("tar", "czf", new File(application.getJresDir(), bundle + ".tar.gz").getPath(), "-C", bin.getParent(), ".").start().waitFor());
        }
        // Rescans the JRE directory after the archives are written, so the wizard can list them.
        JreManager.getInstance().refresh();

        // The short name "hello" and version "1.0" reappear as hello and 1_0 in the built package
        // name. The minimum Java version of 11 is what excludes the 1.8 bundle. The file set's
        // source path dist is relative to home.
        projectFile = new File(home, "project.install4j");
        ProjectConfig project = new ProjectConfig(projectFile);
        project.getAppContext().setShortName("hello");
        project.getAppContext().setVersion("1.0");
        project.getAppContext().setJavaMinVersion("11");
        new File(home, "dist").mkdirs();
        Files.writeString(new File(home, "dist/app.jar").toPath(), "jar");
        FileSet fileSet = new FileSet(project, project.nextId());
        fileSet.add(new DirectoryEntry(project, project.nextId())).setSourcePath("dist");
        project.getFileSets().add(fileSet);
        LauncherConfig launcher = new LauncherConfig(project, project.nextId());
        launcher.setExecutableName("hello");
        project.getLaunchers().add(launcher);
        project.save();
    }

    /**
     * Waits until the click has run, so it suits only clicks that open no modal dialog; otherwise
     * invokeAndWait would block until that dialog closed.
     */
    private static void clickNext(MediaWizard wizard) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(wizard.getShownPhase(), "Next").doClick());
    }

    @Test
    @Timeout(120)
    void newDebianPackageIsCreatedSavedAndBuilt() throws Exception {
        ConfigFrame frame = open(projectFile);
        MediaView view = frame.getViewRegistry().getView(MediaView.class);
        // Queued with invokeLater because New opens a modal type chooser. The test thread then
        // waits for a showing window that holds a JOptionPane.
        SwingUtilities.invokeLater(button(view, "New")::doClick);
        Window typeDialog = await(w -> !find(w, JOptionPane.class).isEmpty());
        SwingUtilities.invokeAndWait(() -> {
            find(typeDialog, JComboBox.class).get(0).setSelectedItem(MediaType.LINUX_DEB);
            button(typeDialog, "OK").doClick();
        });
        // The wizard is the content pane of the WizardFrame that appears once the type is
        // confirmed.
        MediaWizard wizard = (MediaWizard)((WizardFrame)await(w -> w instanceof WizardFrame)).getContentPane();

        // Next with an empty installation directory raises a validation message, and the wizard
        // stays on the options step. That step is therefore looked up by name to fill its first
        // text field.
        SwingUtilities.invokeLater(() -> button(wizard.getShownPhase(), "Next").doClick());
        assertEquals("Please enter the installation directory.", awaitMessage());
        SwingUtilities.invokeAndWait(() -> find(wizard.getStep(InstallerOptionsStep.class.getName()).getPhase(), JTextField.class).get(0).setText("myapp"));
        clickNext(wizard);

        SwingUtilities.invokeAndWait(() -> {
            assertSame(wizard.getStep(BundledJreStep.class.getName()).getPhase(), wizard.getShownPhase());
            button(wizard.getShownPhase(), "Bundle the following JRE:").doClick();
            JComboBox<?> jres = find(wizard.getShownPhase(), JComboBox.class).get(0);
            // After filtering, one acceptable archive is left among the combo's three entries.
            // Index 2 is the entry that is later found saved as linux-amd64-17.0.2.tar.gz.
            assertEquals(3, jres.getItemCount(), "the Windows bundle and the one below the minimum Java version are not offered");
            jres.setSelectedIndex(2);
        });
        // Three clicks pass the steps between the JRE step and the post-install script step. The
        // assertion below pins where they land, so adding or removing a step in between breaks
        // this count.
        clickNext(wizard);
        clickNext(wizard);
        clickNext(wizard);
        SwingUtilities.invokeAndWait(() -> {
            assertSame(wizard.getStep(PhaseScriptStep.class.getName() + ScriptPhase.POST_INSTALL.name()).getPhase(), wizard.getShownPhase());
            button(wizard.getShownPhase(), "Direct entry").doClick();
            // The phase has more than one text area, so only the editable one is filled. The
            // compiler variable in the script is expected to appear resolved to the project
            // version in the built postinst as "echo installed 1.0".
            find(wizard.getShownPhase(), JTextArea.class).stream().filter(JTextArea::isEditable).findFirst().get().setText("echo installed ${compiler:sys.version}\n");
        });
        // Three more clicks reach the last step, whose OK closes the wizard.
        for (int i = 0; i < 3; i++) {
            clickNext(wizard);
        }
        SwingUtilities.invokeAndWait(() -> button(wizard.getShownPhase(), "OK").doClick());

        AtomicReference<Boolean> saved = new AtomicReference<>();
        // frame.save runs on the event thread; the AtomicReference carries its result back to the
        // test thread.
        SwingUtilities.invokeAndWait(() -> saved.set(frame.save()));
        assertTrue(saved.get());
        // Reloading from disk checks what was persisted rather than the objects in memory; the new
        // media file is the only one.
        MediaFile mediaFile = ProjectConfig.load(projectFile.getPath()).getMediaRegistry().getMediaFiles().get(0);
        LinuxPackageConfig config = (LinuxPackageConfig)mediaFile.getMediaConfig();
        assertEquals(MediaType.LINUX_DEB, mediaFile.getType());
        assertEquals("myapp", config.getDirectory(false));
        assertEquals("linux-amd64-17.0.2.tar.gz", ((IncludedJreConfig)config.getJreConfig()).getIncludedJre(false));
        assertEquals(ScriptSourceType.DIRECT, config.getPostInstallScript().getType());
        // Only the post-install script was set, so the pre-install script stays NONE.
        assertEquals(ScriptSourceType.NONE, config.getPreInstallScript().getType());

        SwingUtilities.invokeAndWait(() -> {
            // Row 0 of the media table is the new media file, which Build acts on.
            find(view, JTable.class).get(0).setRowSelectionInterval(0, 0);
            button(view, "Build").doClick();
        });
        // The build log window is found by its component name. The loop polls up to 100 times at
        // 100 ms, about ten seconds, for a line with "Build " before checking that the log ends
        // with "Build finished.".
        JTextArea log = find(await(w -> "buildLog".equals(w.getName())), JTextArea.class).get(0);
        for (int i = 0; i < 100 && !log.getText().contains("Build "); i++) {
            Thread.sleep(100);
        }
        assertTrue(log.getText().endsWith("Build finished.\n"), log.getText());
        // Joins the short name, linux, the version with its dot as an underscore, and the media
        // file's id: hello_linux_1_0_<id>.deb.
        File deb = new File(home, "media/hello_linux_1_0_" + mediaFile.getId() + ".deb");
        // dpkg-deb -I with a control file name prints that file. Below, -c lists the package
        // contents, which must include the bundled java under /opt/myapp.
        Process postinst = new ProcessBuilder("dpkg-deb", "-I", deb.getPath(), "postinst").start();
        assertEquals("echo installed 1.0", new String(postinst.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        Process contents = new ProcessBuilder("dpkg-deb", "-c", deb.getPath()).start();
        assertTrue(new String(contents.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("./opt/myapp/jre/bin/java"));
    }

    @Test
    @Timeout(60)
    void installerAsksForTheUrlOnlyOfDownloadedDataFiles() throws Exception {
        ConfigFrame frame = open(projectFile);
        AtomicReference<MediaWizard> wizard = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            // Builds the wizard directly for a Unix installer instead of going through New, and
            // fills the installation directory on its first step.
            wizard.set(new MediaWizard(frame, new MediaFile(frame.getProject(), "installer", MediaType.UNIX_INSTALLER), true, null));
            wizard.get().showWizard();
            find(wizard.get().getShownPhase(), JTextField.class).get(0).setText("myapp");
        });
        clickNext(wizard.get());
        // Downloadable data files without a URL make Next raise a message, so both clicks are
        // queued while the test thread answers that message.
        SwingUtilities.invokeLater(() -> {
            button(wizard.get().getShownPhase(), DataFileType.DOWNLOADABLE.toString()).doClick();
            button(wizard.get().getShownPhase(), "Next").doClick();
        });
        assertEquals("Please enter the HTTP download URL.", awaitMessage());
        // External data files need no URL, so the next click reaches the bundled JRE step and the
        // chosen type stays in the config.
        SwingUtilities.invokeAndWait(() -> button(wizard.get().getShownPhase(), DataFileType.EXTERNAL.toString()).doClick());
        clickNext(wizard.get());
        SwingUtilities.invokeAndWait(() -> assertSame(wizard.get().getStep(BundledJreStep.class.getName()).getPhase(), wizard.get().getShownPhase()));
        assertEquals(DataFileType.EXTERNAL, ((DataFilesConfig)wizard.get().getConfig()).getDataFileType());
    }

    @Test
    void launcherComboGivesTheIdOfTheChosenLauncher() throws Exception {
        ConfigFrame frame = open(projectFile);
        SwingUtilities.invokeAndWait(() -> {
            MediaFile mediaFile = new MediaFile(frame.getProject(), "archive", MediaType.UNIX_ARCHIVE);
            MediaWizard wizard = new MediaWizard(frame, mediaFile, true, null);
            LauncherComboBox comboBox = new LauncherComboBox(frame);
            // After an empty id, selecting index 1 is expected to yield the project's first
            // launcher id. The test also expects that reading it marks the wizard changed.
            comboBox.setSelectedId("");
            comboBox.setSelectedIndex(1);
            assertEquals(frame.getProject().getLaunchers().get(0).getId(), comboBox.getLauncherId(mediaFile.getMediaConfig(), wizard));
            assertTrue(wizard.isChanged());
        });
    }

    @Test
    @Timeout(60)
    void installerIconImagesAreSortedBySizeAndAnIcoFileIsAskedFor() throws Exception {
        // Writes blank ARGB images of 16, 32 and 48 pixels, which the icon table reads for their
        // sizes.
        for (int size : new int[] {16, 32, 48}) {
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB), "png", new File(home, size + ".png"));
        }
        Files.writeString(new File(home, "app.ico").toPath(), "ico");
        ConfigFrame frame = open(projectFile);
        AtomicReference<MediaWizard> wizard = new AtomicReference<>();
        AtomicReference<IconFileTable> images = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            wizard.set(new MediaWizard(frame, new MediaFile(frame.getProject(), "installer", MediaType.WINDOWS_INSTALLER), true, null));
            wizard.get().showWizard();
            find(wizard.get().getShownPhase(), JTextField.class).get(0).setText("hello");
            wizard.get().showStep(InstallerIconStep.class.getName());
            button(wizard.get().getShownPhase(), "Use a custom icon for the installer").doClick();
            images.set(find(wizard.get().getShownPhase(), IconFileTable.class).get(0));
            // setFiles is expected to sort by image size, turning 48, 16 into 16, 48. Replacing
            // row 1, the 48, with 32.png then gives 16, 32, which the assertion below checks
            // together with each image's size.
            images.get().setFiles(new File[] {new File("48.png"), new File("16.png")});
            images.get().getModel().setValueAt("32.png", 1, IconColumn.FILE.ordinal());
            button(wizard.get().getShownPhase(), "Use ICO file:").doClick();
        });
        assertEquals(List.of("16.png", "16x16", "32.png", "32x32"), List.of(images.get().getModel().getValueAt(0, 0), images.get().getModel().getValueAt(0, 1),
            images.get().getModel().getValueAt(1, 0), images.get().getModel().getValueAt(1, 1)));
        // With the ICO option chosen but no path, Next raises a message. The ICO path is the only
        // enabled text field filled afterwards.
        SwingUtilities.invokeLater(() -> button(wizard.get().getShownPhase(), "Next").doClick());
        assertEquals("Please enter the Windows ICO file.", awaitMessage());
        SwingUtilities.invokeAndWait(() -> find(wizard.get().getShownPhase(), JTextField.class).stream().filter(JTextField::isEnabled).findFirst().get().setText("app.ico"));
        clickNext(wizard.get());
        // Once the step passes, the config holds the two table images in order and the ICO path.
        IconConfig icon = ((DataFilesConfig)wizard.get().getConfig()).getIconConfig();
        assertEquals(List.of("16.png", "32.png"), icon.getFiles());
        assertEquals("app.ico", icon.getIcoPath());
    }
}
