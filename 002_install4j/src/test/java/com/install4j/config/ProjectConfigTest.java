/*
 * Builds one project configuration in memory, saves it into a temporary directory and checks three
 * things. First, reloading and saving again gives identical text. Second, paths are written
 * relative to the project file, and the previous file is kept as a backup. Third, the loaded
 * project's variable resolver substitutes compiler variables, i18n keys and media-file overrides.
 * createProject supplies the project for every test. Each test saves it and then works on what
 * ProjectConfig.load reads back, so the assertions check persisted state rather than the objects
 * built in memory.
 */
package com.install4j.config;

import com.core.model.localization.LanguageEntry;
import com.core.variables.VariableException;
import com.install4j.config.beans.BeanConfig;
import com.install4j.config.beans.Installer;
import com.install4j.config.beans.ScreenConfig;
import com.install4j.config.components.InstallationComponent;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileSet;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.config.jre.IncludedJreConfig;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.DataFileType;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.media.UnixInstallerConfig;
import com.install4j.config.variables.InstallerVariable;
import com.install4j.config.variables.VariableType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.*;

class ProjectConfigTest {
    /**
     * JUnit injects a fresh temporary directory for each test; the project file, the properties
     * bundle and the backup are all written here.
     */
    @TempDir
    File dir;

    /**
     * Minimal bean with one String and one int property. The round-trip test reads back text
     * "Welcome" and count 3 to show that bean properties survive save and load. text starts as ""
     * rather than null.
     */
    public static class TestBean implements com.install4j.api.beans.Bean {
        private String text = "";
        private int count;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Fills a new project that belongs at file with at least one element of each configured kind,
     * and returns it unsaved. Element ids come from project.nextId(); media files and the style
     * get fixed string ids, which the tests use for lookups. The parent directory of file must
     * already exist, because the custom bundle is written there immediately.
     */
    static ProjectConfig createProject(File file) throws Exception {
        ProjectConfig project = new ProjectConfig(file);
        project.getAppContext().setFullName("My Application");
        // The version is stored unresolved. With major=2 and minor=5 set below it resolves to
        // "2.5", and with the deb media file's minor=6 override it resolves to "2.6".
        project.getAppContext().setVersion("${compiler:major}.${compiler:minor}");
        project.getAppContext().getVariableSettings().addVariable("major", "2");
        project.getAppContext().getVariableSettings().addVariable("minor", "5");
        // The bundle must exist on disk before resolveI18n reads it. Its greeting value itself
        // contains a compiler variable, which the resolver test expects to stay unresolved.
        Files.writeString(new File(file.getParentFile(), "custom_en.properties").toPath(), "greeting=Hello ${compiler:major}\n");
        project.getAppContext().getLocalization().getBundle().setCustomFile("custom_en.properties");
        // A second language; relativePathsAndBackup gives it a custom file in order to test
        // relative path writing.
        project.getAppContext().getLocalization().getEntries().add(new LanguageEntry(project, "de"));

        FileSet fileSet = new FileSet(project, project.nextId());
        fileSet.setName("Default");
        // The directory entry is added first; the tests reach it as getChildren().get(0) and cast
        // it to DirectoryEntry, so the order of adds matters.
        DirectoryEntry dirEntry = fileSet.add(new DirectoryEntry(project, project.nextId()));
        dirEntry.setSourcePath("dist");
        dirEntry.getExcludes().add("secret.txt");
        dirEntry.setExcludeSuffixes(".bak");
        fileSet.add(new SingleFileEntry(project, project.nextId())).setSourcePath("README");
        project.getFileSets().add(fileSet);

        LauncherConfig launcher = new LauncherConfig(project, project.nextId());
        launcher.setExecutableName("myapp");
        launcher.setMainClass("com.example.Main");
        project.getLaunchers().add(launcher);

        InstallationComponent component = new InstallationComponent(project, project.nextId());
        component.setName("Core");
        // The component refers to the file set only by its id, not by the object.
        component.getFileSetIds().add(fileSet.getId());
        project.getComponents().add(component);

        TestBean screenBean = new TestBean();
        screenBean.setText("Welcome");
        TestBean actionBean = new TestBean();
        actionBean.setCount(3);
        // The installer's own bean stays blank; only the screen bean and the action bean carry
        // values that are checked after reload.
        Installer installer = new Installer(project, project.nextId(), new TestBean());
        ScreenConfig screen = installer.addScreen(new ScreenConfig(project, project.nextId(), screenBean));
        screen.addAction(new BeanConfig(project, project.nextId(), actionBean)).setComment("runs last");
        project.getInstallers().add(installer);
        // An INT_ARRAY variable with value "1,2"; after reload only its type is asserted.
        InstallerVariable ids = new InstallerVariable(installer.getVariableValue());
        ids.setName("ids");
        ids.setType(VariableType.INT_ARRAY);
        ids.setValue("1,2");
        installer.getVariableValue().getVariables().add(ids);

        // The id "deb" is what getMediaFile("deb") and the resolver test use to find this media
        // file.
        MediaFile deb = new MediaFile(project, "deb", MediaType.LINUX_DEB);
        deb.setName("Debian package");
        IncludedJreConfig jre = new IncludedJreConfig(deb.getMediaConfig());
        // The value is stored with its .tar.gz suffix, yet the round-trip test expects
        // getIncludedJre(true) to return "linux-x64-17".
        jre.setIncludedJre("linux-x64-17.tar.gz");
        deb.getMediaConfig().setJreConfig(jre);
        // Media-level override of minor. It wins over the project value 5 only while this media
        // file is set on the resolver.
        deb.getMediaConfig().getVariableSettings().addVariable("minor", "6");
        project.getMediaRegistry().getMediaFiles().add(deb);
        project.getMediaRegistry().getMediaFiles().add(new MediaFile(project, "archive", MediaType.UNIX_ARCHIVE));
        // Both casts below depend on a UNIX_INSTALLER media file carrying a UnixInstallerConfig.
        MediaFile unixInstaller = new MediaFile(project, "installer", MediaType.UNIX_INSTALLER);
        ((UnixInstallerConfig)unixInstaller.getMediaConfig()).setDataFileType(DataFileType.DOWNLOADABLE);
        ((UnixInstallerConfig)unixInstaller.getMediaConfig()).getScriptConfig().setContent("echo ready");
        project.getMediaRegistry().getMediaFiles().add(unixInstaller);
        // The build selection stores only the id; after reload getMediaFiles() must map "archive"
        // back to the media file object.
        project.getBuildSelection().getMediaFileIds().add("archive");
        project.getStyles().getStyleConfigs().add(new BeanConfig(project, "style", new TestBean()));
        // An absolute path inside the temporary directory, expected back as an equal File after
        // reload.
        project.getCustomCode().getEntries().add(new File(file.getParentFile(), "scripts.jar"));
        project.getJdkSettings().setJdkHome("/opt/jdk-17");
        return project;
    }

    /**
     * Round trip: anything dropped, reordered or reformatted on load shows up as a text difference
     * between the two saved files.
     */
    @Test
    void savedProjectLoadsAndSavesIdentically() throws Exception {
        File file = new File(dir, "project.xml");
        ProjectConfig project = createProject(file);
        // A newly built project counts as modified. save() clears the flag, and a later setter on
        // the loaded project sets it again.
        assertTrue(project.isModified());
        project.save();
        assertFalse(project.isModified());

        ProjectConfig loaded = ProjectConfig.load(file.getPath());
        File again = new File(dir, "again.xml");
        loaded.saveAs(again);
        // Byte-for-byte equality of the original save and the re-save of the loaded copy.
        assertEquals(Files.readString(file.toPath()), Files.readString(again.toPath()));

        ScreenConfig screen = loaded.getInstallers().get(0).getScreens().get(0);
        assertEquals("Welcome", ((TestBean)screen.getBean()).getText());
        assertEquals(3, ((TestBean)screen.getActionConfigs().get(0).getBean()).getCount());
        assertEquals(VariableType.INT_ARRAY, loaded.getInstallers().get(0).getVariableValue().getVariable("ids").getType());
        DirectoryEntry entry = (DirectoryEntry)loaded.getFileSets().get(0).getChildren().get(0);
        assertEquals("secret.txt", entry.getExcludes().get(0));
        // The stored "linux-x64-17.tar.gz" comes back without its archive suffix here.
        assertEquals("linux-x64-17", ((IncludedJreConfig)loaded.getMediaRegistry().getMediaFile("deb").getMediaConfig().getJreConfig()).getIncludedJre(true));
        assertEquals("archive", loaded.getBuildSelection().getMediaFiles().get(0).getId());
        assertEquals("echo ready", ((UnixInstallerConfig)loaded.getMediaRegistry().getMediaFile("installer").getMediaConfig()).getScriptConfig().getContent(false));
        assertInstanceOf(TestBean.class, loaded.getStyles().getStyle("style").getBean());
        assertEquals(new File(dir, "scripts.jar"), loaded.getCustomCode().getEntries().get(0));
        assertEquals("/opt/jdk-17", loaded.getJdkSettings().getJdkHome());

        // A change made through the nested app context must still mark the whole project as
        // modified.
        loaded.getAppContext().setJavaMinVersion("17");
        assertTrue(loaded.isModified());
    }

    /**
     * Writes absolute paths inside the project directory and checks that they are saved relative
     * to it. After relative paths are turned off, they must be saved absolute, with the earlier
     * file kept as project.xml~.
     */
    @Test
    void relativePathsAndBackup() throws Exception {
        File file = new File(dir, "project.xml");
        ProjectConfig project = createProject(file);
        // Backups are only enabled here; the backup is checked after the second save.
        project.getAppContext().setCreateBackups(true);
        project.getAppContext().getLocalization().getLanguage("de").setCustomFile(new File(dir, "i18n/de.properties").getPath());
        ((DirectoryEntry)project.getFileSets().get(0).getChildren().get(0)).setSourcePath(new File(dir, "dist").getPath());
        project.save();
        String relative = Files.readString(file.toPath());
        // Both absolute inputs are expected as paths relative to dir in the saved XML.
        assertTrue(relative.contains("customFile=\"i18n/de.properties\"") && relative.contains("sourcePath=\"dist\""), relative);
        ProjectConfig loaded = ProjectConfig.load(file.getPath());
        // resolveFile must turn the stored relative source path back into the absolute dist
        // directory.
        assertEquals(new File(dir, "dist"), loaded.resolveFile(((DirectoryEntry)loaded.getFileSets().get(0).getChildren().get(0)).getSourcePath(true)));

        // The same in-memory project is saved again, now without relative paths.
        project.getAppContext().setRelativePaths(false);
        project.save();
        assertTrue(Files.readString(file.toPath()).contains("sourcePath=\"" + new File(dir, "dist").getPath() + "\""));
        // With backups on, the previous file content, which is the relative version, is kept under
        // the project name plus "~".
        assertEquals(relative, Files.readString(new File(dir, "project.xml~").toPath()));
    }

    /**
     * Checks resolution of compiler variables, i18n keys, media overrides, logging and the three
     * error cases on a project read back from disk.
     */
    @Test
    void variableResolverOnLoadedProject() throws Exception {
        File file = new File(dir, "project.xml");
        createProject(file).save();
        ProjectConfig project = ProjectConfig.load(file.getPath(), new HashMap<>(), null);
        VariableResolver resolver = project.getVariableResolver();

        // getVersion(true) resolves "${compiler:major}.${compiler:minor}" with 2 and 5, giving
        // "2.5".
        assertEquals("2.5", project.getAppContext().getVersion(true));
        // resolveI18n returns the bundle value as written; the compiler variable inside it is not
        // substituted.
        assertEquals("Hello ${compiler:major}", resolver.resolveI18n("${i18n:greeting}"));
        // The built-in sys.date variable is formatted as yyyyMMdd from the current date.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), resolver.resolve("${compiler:sys.date}"));
        StringBuilder log = new StringBuilder();
        // The callback receives each substitution message; the first message is expected to begin
        // with the replacement of 'major'.
        resolver.setArchiveSettings((message, verbose) -> log.append(message).append('\n'));
        resolver.setMediaFile(project.getMediaRegistry().getMediaFile("deb"));
        // With the deb media file set, minor resolves to its override 6, and sys.platform resolves
        // to "linux".
        assertEquals("2.6 linux", resolver.resolve("${compiler:major}.${compiler:minor} ${compiler:sys.platform}"));
        assertTrue(log.toString().startsWith("replaced variable 'major' with '2' in string"), log.toString());

        VariableException undefined = assertThrows(VariableException.class, () -> resolver.resolve("x${compiler:nothing}"));
        // The message quotes the whole input string, not just the variable name.
        assertEquals("When trying to process 'x${compiler:nothing}': the variable 'nothing' has not been defined.", undefined.getMessage());
        VariableException unknownKey = assertThrows(VariableException.class, () -> resolver.resolveI18n("${i18n:missing}"));
        // Unknown i18n keys fail with their own message, separate from the one for undefined
        // variables.
        assertEquals("The i18n key 'missing' has not been defined.", unknownKey.getMessage());

        // a and b refer to each other, so resolving a goes a to b to a.
        project.getAppContext().getVariableSettings().addVariable("a", "${compiler:b}");
        project.getAppContext().getVariableSettings().addVariable("b", "${compiler:a}");
        // The media file is cleared so that only project-level variables take part.
        resolver.setMediaFile(null);
        VariableException recursive = assertThrows(VariableException.class, () -> resolver.resolve("${compiler:a}"));
        // The message ends with the replacement stack in the order the variables were entered,
        // here "a,b".
        assertTrue(recursive.getMessage().endsWith("recursive replacement of variable 'a'. Replacement stack: a,b"), recursive.getMessage());
    }
}
