package com.install4j.jdk;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Facts about JRE and JDK home directories, mostly read from their "release" file.
 */
public class JreUtils {
    private static final Pattern VERSION_PATTERN = Pattern.compile("version \"([^\"]+)\"");

    public static boolean isJreHome(@NotNull File dir) {
        return getExecutable(dir, "java").isFile() && new File(dir, "lib").isDirectory();
    }

    /**
     * The bin/ executable of a home, with ".exe" where the home holds Windows executables.
     */
    @NotNull
    public static File getExecutable(@NotNull File home, @NotNull String name) {
        File exe = new File(home, "bin/" + name + ".exe");
        return exe.isFile() ? exe : new File(home, "bin/" + name);
    }

    /**
     * The running platform as "os-arch", for example "linux-amd64", "macos-aarch64" or
     * "windows-amd64". Bundle file names and JDK downloads use this name.
     */
    @NotNull
    public static String getPlatformName() {
        return getPlatformName(System.getProperty("os.name"), System.getProperty("os.arch"));
    }

    private static String getPlatformName(String osName, String osArch) {
        String os = osName.toLowerCase(Locale.ENGLISH);
        if (os.startsWith("windows")) {
            os = "windows";
        } else if (os.startsWith("mac") || os.startsWith("darwin")) {
            os = "macos";
        }
        String arch = osArch.toLowerCase(Locale.ENGLISH);
        arch = switch (arch) {
            case "x86_64", "amd64" -> "amd64";
            case "arm64", "aarch64" -> "aarch64";
            case "i386", "i486", "i586", "i686", "x86" -> "x86";
            default -> arch;
        };
        return os + "-" + arch;
    }

    /**
     * Homes whose release file names another OS or architecture are foreign. Without these
     * entries, a home with Windows executables is foreign everywhere but on Windows.
     */
    public static boolean isCurrentPlatform(@NotNull File home) {
        Properties release = readRelease(home);
        String osName = release.getProperty("OS_NAME");
        String osArch = release.getProperty("OS_ARCH");
        if (osName != null && osArch != null) {
            return getPlatformName(osName, osArch).equals(getPlatformName());
        }
        return getExecutable(home, "java").getName().endsWith(".exe") == getPlatformName().startsWith("windows");
    }

    /**
     * The JAVA_VERSION of the release file, or else the version that bin/java reports.
     */
    @NotNull
    public static String getJavaVersion(@NotNull File home) {
        String version = readRelease(home).getProperty("JAVA_VERSION");
        if (version != null) {
            return version;
        }
        try {
            Process process = new ProcessBuilder(getExecutable(home, "java").getPath(), "-version").redirectErrorStream(true).start();
            Matcher matcher = VERSION_PATTERN.matcher(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            process.waitFor();
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (IOException e) {
            // no runnable java: the version stays unknown
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "unknown";
    }

    /**
     * The feature release: 8 for "1.8.0_292", 17 for "17.0.15".
     */
    public static int getMajorVersion(@NotNull String javaVersion) {
        String[] parts = javaVersion.split("[._+-]");
        try {
            int major = Integer.parseInt(parts[0]);
            return major == 1 && parts.length > 1 ? Integer.parseInt(parts[1]) : major;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The modules of a JDK: the MODULES of its release file, or else the names of its jmods.
     */
    @NotNull
    public static List<String> getModules(@NotNull File jdkHome) {
        String modules = readRelease(jdkHome).getProperty("MODULES");
        if (modules != null) {
            return Arrays.asList(modules.trim().split("\\s+"));
        }
        List<String> result = new ArrayList<>();
        File[] jmods = new File(jdkHome, "jmods").listFiles((dir, name) -> name.endsWith(".jmod"));
        if (jmods != null) {
            for (File jmod : jmods) {
                result.add(getModuleName(jmod));
            }
        }
        return result;
    }

    /**
     * A jmod file is named after its module.
     */
    @NotNull
    public static String getModuleName(@NotNull File jmod) {
        return jmod.getName().substring(0, jmod.getName().length() - ".jmod".length());
    }

    /**
     * The release file of the home; a nested "jre" of an old JDK uses the one of its JDK. Values
     * lose their quotes.
     */
    @NotNull
    private static Properties readRelease(@NotNull File home) {
        File file = new File(home, "release");
        if (!file.isFile() && home.getName().equals("jre")) {
            file = new File(home.getParentFile(), "release");
        }
        Properties properties = new Properties();
        if (file.isFile()) {
            try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                return properties;
            }
            properties.replaceAll((key, value) -> unquote((String)value));
        }
        return properties;
    }

    @NotNull
    private static String unquote(@NotNull String value) {
        return value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value;
    }
}
