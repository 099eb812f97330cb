package com.install4j.buildtools;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What a build-tool task hands to the command-line compiler. An installation keeps the compiler's
 * JARs in its lib directory; the compiler runs on the build tool's JVM. The java launcher gets its
 * arguments from a temporary argument file, which cleanup() deletes.
 */
public class BaseTaskConfig {
    static final String LIB_DIR_NAME = "lib";
    private static final String MAIN_CLASS = "com.install4j.Install4JApplication";

    private final File installDir;
    private final File autoProvisioningCacheDir;
    private final List<String> vmParameters;
    private final File projectFile;
    private File argumentFile;
    private String arguments;

    /**
     * A null installDir means the installation in the provisioner's cache directory.
     */
    public BaseTaskConfig(File installDir, File autoProvisioningCacheDir, List<String> vmParameters, File projectFile) {
        this.installDir = installDir;
        this.autoProvisioningCacheDir = autoProvisioningCacheDir;
        this.vmParameters = vmParameters;
        this.projectFile = projectFile;
    }

    public File getAutoProvisioningCacheDir() {
        return autoProvisioningCacheDir;
    }

    /**
     * The VM parameters come first, then the class path, the compiler's main class and the project file.
     */
    public List<String> createCommandLine(Install4jInstallationProvisioner provisioner) throws IOException {
        File dir = installDir != null ? installDir : provisioner.provision();
        List<String> list = new ArrayList<>(vmParameters);
        Collections.addAll(list, "-cp", new File(dir, LIB_DIR_NAME).getAbsolutePath() + File.separator + "*", MAIN_CLASS, projectFile.getAbsolutePath());
        StringBuilder content = new StringBuilder();
        for (String argument : list) {
            content.append('"').append(argument.replace("\\", "\\\\").replace("\"", "\\\"")).append("\"\n");
        }
        arguments = content.toString();
        argumentFile = File.createTempFile("install4j", ".args");
        Files.writeString(argumentFile.toPath(), arguments);
        return List.of(new File(System.getProperty("java.home"), "bin/java").getPath(), "@" + argumentFile.getPath());
    }

    /**
     * The arguments behind the argument file, or null before createCommandLine.
     */
    public String getExtraLoggingOutput() {
        return argumentFile == null ? null : "Arguments in " + argumentFile + ":\n" + arguments;
    }

    public void cleanup() {
        if (argumentFile != null) {
            argumentFile.delete();
        }
    }
}
