/*
 * Writes a small project to a temporary directory, runs CompileMain on it in a child JVM and
 * checks what comes out. The checks cover the file lists of a Debian package, an RPM and a gzipped
 * tar archive, the deb's post-install script, and the command-line options for dry runs, media
 * selection, variable overrides and undefined variables. createProject runs before each test and
 * writes both the distribution files and project.xml. compile returns the child's exit code and
 * merged output. The rpm and dpkg-deb checks start those programs, so they must be on the path.
 */
package com.install4j;

import com.install4j.config.ProjectConfig;
import com.install4j.config.files.DirectoryEntry;
import com.install4j.config.files.FileFolder;
import com.install4j.config.files.FileSet;
import com.install4j.config.files.SingleFileEntry;
import com.install4j.config.launchers.LauncherConfig;
import com.install4j.config.media.LinuxPackageConfig;
import com.install4j.config.media.MediaFile;
import com.install4j.config.media.MediaType;
import com.install4j.config.script.ScriptSourceType;
import org.apache.commons.compress.archivers.ar.ArArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import static org.junit.jupiter.api.Assertions.*;

class CompilerTest {
    /**
     * A fresh JUnit temporary directory per test; it holds the sources, the project and the
     * output, and is passed as user.home to the child JVM so its home-directory lookups stay
     * inside it.
     */
    @TempDir
    File dir;
    File project;
    /**
     * The output directory passed with -d; the dry-run test relies on it not existing until a real
     * build writes to it.
     */
    File media;

    @BeforeEach
    void createProject() throws Exception {
        File dist = new File(dir, "dist");
        // dist is the tree copied by the directory entry; the two extra files are dropped below,
        // secret.txt by name and notes.bak by suffix, so neither may show up in any package
        // listing.
        new File(dist, "lib").mkdirs();
        Files.writeString(new File(dist, "lib/app.jar").toPath(), "jar");
        Files.writeString(new File(dist, "secret.txt").toPath(), "no");
        Files.writeString(new File(dist, "notes.bak").toPath(), "no");
        // README sits outside dist and reaches the packages only through the second file set's doc
        // folder, as opt/hello/doc/README.
        Files.writeString(new File(dir, "README").toPath(), "read me");

        project = new File(dir, "project.xml");
        media = new File(dir, "out");
        ProjectConfig config = new ProjectConfig(project);
        config.getAppContext().setShortName("hello");
        // The version refers to the compiler variable major, defined as 1 on the next line, so it
        // resolves to 1.0 and puts 1_0 into every media file name; a -D override changes that,
        // e.g. archive:major=8 gives hello_unix_8_0_archive.tar.gz.
        config.getAppContext().setVersion("${compiler:major}.0");
        config.getAppContext().getVariableSettings().addVariable("major", "1");
        FileSet main = new FileSet(config, config.nextId());
        DirectoryEntry entry = main.add(new DirectoryEntry(config, config.nextId()));
        // The source path is relative to the project directory, and dist's contents land directly
        // in the installation root (lib/app.jar, not dist/lib/app.jar).
        entry.setSourcePath("dist");
        entry.getExcludes().add("secret.txt");
        entry.setExcludeSuffixes(".bak");
        FileSet docs = new FileSet(config, config.nextId());
        FileFolder folder = docs.add(new FileFolder(config, config.nextId()));
        folder.setName("doc");
        // The single file goes into folder doc, giving doc/README in each medium.
        folder.add(new SingleFileEntry(config, config.nextId())).setSourcePath("README");
        config.getFileSets().addAll(List.of(main, docs));
        // The launcher becomes bin/hello in every medium; the archive check expects it with mode
        // 755.
        LauncherConfig launcher = new LauncherConfig(config, config.nextId());
        launcher.setExecutableName("hello");
        launcher.setMainClass("com.example.Hello");
        config.getLaunchers().add(launcher);
        MediaFile deb = new MediaFile(config, "deb", MediaType.LINUX_DEB);
        LinuxPackageConfig debConfig = (LinuxPackageConfig)deb.getMediaConfig();
        // The script is given as direct text containing a compiler variable, so the build must
        // substitute it; dpkg-deb later shows echo installed 1.
        debConfig.getPostInstallScript().setType(ScriptSourceType.DIRECT);
        debConfig.getPostInstallScript().setContent("#!/bin/sh\necho installed ${compiler:major}\n");
        // The ids deb, rpm and archive are what --media-files, --media-ids and the archive: prefix
        // of -D refer to.
        config.getMediaRegistry().getMediaFiles().addAll(List.of(deb, new MediaFile(config, "rpm", MediaType.LINUX_RPM), new MediaFile(config, "archive", MediaType.UNIX_ARCHIVE)));
        // The child JVM reads the project only from disk, so it has to be saved before any compile
        // call.
        config.save();
    }

    /**
     * Starts java from the running JVM's java.home with the same class path, so the child sees the
     * same classes; the project path goes last, after -d and any extra options.
     */
    private String[] compile(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Duser.home=" + dir, "-cp", System.getProperty("java.class.path"), CompileMain.class.getName(), "-d", media.getPath()));
        command.addAll(Arrays.asList(args));
        command.add(project.getPath());
        // Output is read to the end before waitFor, so the child cannot stall on a full pipe;
        // stderr is merged in so compiler errors appear in the assertion messages.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Index 0 holds the exit code as a string, index 1 the whole output, used as the failure
        // message of the assertions.
        return new String[] {String.valueOf(process.waitFor()), output};
    }

    @Test
    void buildsDebRpmAndArchive() throws Exception {
        String[] result = compile();
        assertEquals("0", result[0], result[1]);
        // File names follow short name, platform, version with dots turned into underscores, then
        // media id and extension: hello_linux_1_0_deb.deb.
        String base = media + "/hello_linux_1_0_";
        // Entries carry a ./ prefix and directories come before their contents; app.jar is the
        // only file from dist, since the exclusions removed the other two.
        assertEquals(List.of("./opt/", "./opt/hello/", "./opt/hello/lib/", "./opt/hello/lib/app.jar", "./opt/hello/doc/", "./opt/hello/doc/README",
            "./opt/hello/bin/", "./opt/hello/bin/hello"), debData(new File(base + "deb.deb")));

        // rpm -qpl lists the package's paths sorted, without trailing slashes and without /opt
        // itself, unlike the deb listing.
        Process rpm = new ProcessBuilder("rpm", "-qpl", base + "rpm.rpm").redirectErrorStream(true).start();
        assertEquals("/opt/hello\n/opt/hello/bin\n/opt/hello/bin/hello\n/opt/hello/doc\n/opt/hello/doc/README\n/opt/hello/lib\n/opt/hello/lib/app.jar\n",
            new String(rpm.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // dpkg-deb -I with a member name prints just that control file, here with
        // ${compiler:major} already replaced by 1.
        Process postinst = new ProcessBuilder("dpkg-deb", "-I", base + "deb.deb", "postinst").start();
        assertEquals("#!/bin/sh\necho installed 1\n", new String(postinst.getInputStream().readAllBytes(), StandardCharsets.UTF_8));

        List<String> archive = new ArrayList<>();
        try (TarArchiveInputStream tar = new TarArchiveInputStream(new GZIPInputStream(Files.newInputStream(new File(media, "hello_unix_1_0_archive.tar.gz").toPath())))) {
            for (TarArchiveEntry entry; (entry = tar.getNextEntry()) != null; ) {
                // Only the launcher's permission bits are appended, masked to 0777 and printed in
                // octal, so the test checks it is executable without depending on the modes of
                // other entries.
                archive.add(entry.getName() + (entry.getName().endsWith("bin/hello") ? " " + Integer.toOctalString(entry.getMode() & 0777) : ""));
            }
        }
        // Archive entries are rooted at hello/ rather than ./opt/ and include no entry for hello/
        // itself.
        assertEquals(List.of("hello/lib/", "hello/lib/app.jar", "hello/doc/", "hello/doc/README", "hello/bin/", "hello/bin/hello 755"), archive);
    }

    /**
     * A .deb is an ar archive whose members here are skipped until the one named data, which is
     * then read as a gzipped tar; the listing keeps the archive's entry order.
     */
    private static List<String> debData(File deb) throws Exception {
        List<String> names = new ArrayList<>();
        try (ArArchiveInputStream ar = new ArArchiveInputStream(Files.newInputStream(deb.toPath()))) {
            while (!ar.getNextEntry().getName().startsWith("data")) {
                // skip debian-binary and control
            }
            // ArArchiveInputStream yields only the current member's bytes, so this decompresses
            // just the data member.
            InputStream data = new GZIPInputStream(ar);
            try (TarArchiveInputStream tar = new TarArchiveInputStream(data)) {
                for (TarArchiveEntry entry; (entry = tar.getNextEntry()) != null; ) {
                    names.add(entry.getName());
                }
            }
        }
        return names;
    }

    /**
     * The four compilations share one out directory, so the file counts after later runs include
     * what earlier runs left there.
     */
    @Test
    void selectionModesAndOverrides() throws Exception {
        String[] dryRun = compile("-n");
        assertEquals("0", dryRun[0], dryRun[1]);
        // -n only reports each medium it would build; the assertion after it checks that not even
        // the output directory was created.
        assertTrue(dryRun[1].contains("Dry run: " + media + "/hello_linux_1_0_deb.deb would be built with"), dryRun[1]);
        assertFalse(media.exists());

        // Only the archive is built: the unknown id nothing just warns and the run still exits 0,
        // and archive:major=8 wins over the plain major=7 for that medium, giving 8_0 in the name.
        String[] selected = compile("--media-files=archive,nothing", "-D", "major=7", "-D", "archive:major=8");
        assertEquals("0", selected[0], selected[1]);
        assertTrue(selected[1].contains("Warning: Could not find media file with id nothing."), selected[1]);
        assertArrayEquals(new String[] {"hello_unix_8_0_archive.tar.gz"}, media.list());

        // With -t the run still exits 0 and writes the deb file into out.
        String[] test = compile("-t");
        assertEquals("0", test[0], test[1]);
        assertTrue(new File(media, "hello_linux_1_0_deb.deb").isFile());
        // Selecting only rpm leaves three files in out, counting those from the earlier runs.
        String[] filtered = compile("--media-ids=rpm");
        assertEquals("0", filtered[0], filtered[1]);
        assertEquals(3, media.list().length);

        // An override may itself use a compiler variable, but minor is undefined, so compilation
        // fails with exit code 1 and this message as the last output.
        String[] undefined = compile("-D", "major=${compiler:minor}");
        assertEquals("1", undefined[0]);
        assertTrue(undefined[1].trim().endsWith("compilation failed. Reason: When trying to process '${compiler:minor}': the variable 'minor' has not been defined."), undefined[1]);
    }
}
