/*
 * Turns a .icon bundle into an Assets.car file and an .icns file by running Xcode's actool through
 * xcrun on macOS. Each compile call builds a new instance, whose compileIconBundle does the work
 * in order. First it checks the Xcode install, which may set developerDir; runProcess then exports
 * developerDir to every later command. Next it copies the bundle into a temporary directory under
 * a fixed name, runs actool there, checks that both outputs exist and copies them to the targets.
 * Failures come back as message text, and null means success; main is a command-line front end
 * built on compile.
 */
package com.install4j.compiler.macos.icon

import com.ejt.internal.process.ProcessStreamReader
import com.install4j.runtime.installer.helper.InstallerUtil

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

/**
 * Compiles a *.icon bundle to *.car and *.icns files. This requires an XCode installation (version 26 or newer)
 * and only works on macOS.
 */
class MacosCarCompiler private constructor(
    val iconBundle: File,
    val carFile: File,
    val icnsFile: File
) {

    /**
     * This stays null unless xcodebuild fails with the default setup. Once set, every later
     * runProcess call exports it as DEVELOPER_DIR, so actool runs against the same developer
     * directory the version check used.
     */
    private var developerDir: String? = null

    /**
     * Returns null on success. Expected failures return the CompileException message; any other
     * exception has its stack trace printed and returns its toString.
     */
    private fun compileIconBundle(): String? {
        try {
            checkXcodeInstall()

            val outputDirectory = Files.createTempDirectory("i4j_convert_icon.").toFile()
            try {
                // The copy is named AppIcon.icon to match the --app-icon argument, and the checks
                // below expect Assets.car and AppIcon.icns in the same temp directory.
                val inputFile = outputDirectory.resolve("$APP_ICON_NAME.icon")
                runProcess("/usr/bin/ditto", iconBundle.absolutePath, inputFile.absolutePath).let { result ->
                    if (result.code != 0) throw CompileException("Could not copy $iconBundle to $inputFile")
                }
                val compilationResult = runProcess(
                    XCRUN_PATH, ACTOOL_NAME, inputFile.absolutePath,
                    "--compile", outputDirectory.absolutePath,
                    "--platform", "macosx",
                    "--target-device", "mac",
                    "--app-icon", APP_ICON_NAME,
                    "--minimum-deployment-target", carMinimumDeploymentTarget,
                    "--output-partial-info-plist", outputDirectory.resolve("partial-info.plist").absolutePath
                )
                if (compilationResult.code != 0) {
                    throw CompileException("actool failed: ${compilationResult.error}")
                }

                // A zero exit code is not enough: both files must exist, and the error text
                // carries actool's stderr and stdout.
                val assetsCar = outputDirectory.resolve("Assets.car")
                if (!assetsCar.isFile) {
                    throw CompileException("$assetsCar was not created by actool\n${compilationResult.error}\n${compilationResult.output}")
                }
                val icnsFile = outputDirectory.resolve("$APP_ICON_NAME.icns")
                if (!icnsFile.isFile) {
                    throw CompileException("$icnsFile was not created by actool\n${compilationResult.error}\n${compilationResult.output}")
                }

                copyFile(assetsCar, carFile)
                // The local icnsFile shadows the property, so this.icnsFile is the target path.
                copyFile(icnsFile, this.icnsFile)
            } finally {
                // Runs on success and on every thrown exception, so the temporary directory is
                // removed either way.
                outputDirectory.deleteRecursively()
            }
        } catch (e: CompileException) {
            return e.message
        } catch (e: Exception) {
            e.printStackTrace()
            return e.toString()
        }
        return null
    }

    private fun copyFile(source: File, target: File) {
        try {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
        } catch (e: IOException) {
            throw CompileException("Could not copy $source to $target: ${e.message}")
        }
    }

    private fun checkXcodeInstall() {
        if (!InstallerUtil.isMacOS()) throw CompileException("This operation can only be performed on macOS")
        // Tries the currently selected developer directory first; on failure it retries once with
        // the default Xcode.app location before giving up.
        var versionResult = runProcess(XCRUN_PATH, "xcodebuild", "-version")
        if (versionResult.code != 0) {
            developerDir = DEFAULT_DEVELOPER_DIR
            versionResult = runProcess(XCRUN_PATH, "xcodebuild", "-version")
            if (versionResult.code != 0) throw CompileException("Could not find XCode installation.")
        }
        // Example: "Xcode 26.0.1" gives version "26.0.1", major 26, which passes; "Xcode 15.4"
        // gives 15, which is rejected. If no line matches or the major part is not a number, the
        // minimum check is skipped.
        val version = Regex("Xcode\\s+([0-9.]+)", RegexOption.MULTILINE).find(versionResult.output)?.let {
            it.groupValues[1]
        } ?: ""
        if (version.substringBefore(".").toIntOrNull()?.let { it < MIN_XCODE_MAJOR } == true) {
            throw CompileException("At least XCode $MIN_XCODE_MAJOR required, found $version.")
        }
        // Fails when xcrun cannot locate actool, even though xcodebuild ran.
        runProcess(XCRUN_PATH, "-f", ACTOOL_NAME).let { result ->
            if (result.code != 0) throw CompileException("Did not find $ACTOOL_NAME. A full XCode installation is required.")
        }
    }

    private class CompileException(message: String) : Exception(message)

    private data class Result(val code: Int, val error: String, val output: String)

    /**
     * Captures stdout and stderr through ProcessStreamReader, then waits for the exit status. Only
     * an IOException becomes a CompileException; other exceptions, such as an interrupt during
     * waitFor, reach compileIconBundle's generic handler.
     */
    private fun runProcess(vararg cmd: String): Result {
        try {
            val processBuilder = ProcessBuilder(*cmd)
            developerDir?.let { developerDir ->
                processBuilder.environment()["DEVELOPER_DIR"] = developerDir
            }
            val process = processBuilder.start()
            val stdout = StringBuffer()
            val stderr = StringBuffer()
            ProcessStreamReader.read(process, stdout, stderr, true)
            val status = process.waitFor()
            return Result(status, stderr.toString(), stdout.toString())
        } catch (e: IOException) {
            throw CompileException("Failed to execute '${cmd.joinToString(" ")}': ${e.message}")
        }
    }

    companion object {
        private const val APP_ICON_NAME = "AppIcon"

        private const val ACTOOL_NAME = "actool"
        private const val MIN_XCODE_MAJOR = 26

        private const val XCRUN_PATH = "/usr/bin/xcrun"

        private const val DEFAULT_DEVELOPER_DIR = "/Applications/Xcode.app/Contents/Developer"

        /**
         * This is read once, when the companion initializes, and defaults to 10.15.
         */
        private val carMinimumDeploymentTarget =
            System.getProperty("install4j.carMinimumDeploymentTarget", "10.15")

        @JvmStatic
        fun compile(iconFile: File, carFile: File, icnsFile: File): String? =
            MacosCarCompiler(iconFile, carFile, icnsFile).compileIconBundle()

        /**
         * Declared Nothing because exitProcess always ends the JVM. That lets main leave force and
         * iconDirPath unassigned on the usage branch.
         */
        private fun printUsage(message: String? = null): Nothing {
            message?.let {
                println(it)
                println()
            }
            println("Usage: iconcompiler [--force] filename.icon")
            println()
            println("Create filename.car and filename.icns from a filename.icon bundle.")
            println("If the output files exist, they won't be overwritten unless --force is specified.")
            println("Requires XCode 26 or newer.")
            exitProcess(1)
        }

        /**
         * Exits with usage if an output path is a directory, or if it already exists and force is
         * off.
         */
        private fun checkOutputPath(path: File, force: Boolean) {
            if (path.isDirectory) printUsage(path.absolutePath + " is a directory.")
            if (path.exists() && !force) printUsage(path.absolutePath + " already exists.")
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val force: Boolean
            val iconDirPath: String
            // Accepts either "--force path" or a single path; any other argument count or shape
            // prints usage.
            if (args.size == 2 && args[0] == "--force") {
                iconDirPath = args[1]
                force = true
            } else if (args.size == 1) {
                iconDirPath = args[0]
                force = false
            } else {
                printUsage()
            }

            // A lone "--help" was taken as the path above, so it is caught here before the bundle
            // check.
            if (args[0] == "--help") printUsage()
            val iconDir = File(iconDirPath)
            if (!iconDir.isDirectory || !iconDir.name.endsWith(".icon")) {
                printUsage(iconDir.absolutePath + " is not a .icon bundle")
            }
            // Example: /x/Foo.icon gives /x/Foo.car and /x/Foo.icns beside the bundle.
            val carPath = iconDir.resolveSibling(iconDir.nameWithoutExtension + ".car")
            checkOutputPath(carPath, force)
            val icnsPath = iconDir.resolveSibling(iconDir.nameWithoutExtension + ".icns")
            checkOutputPath(icnsPath, force)
            var error = compile(iconDir, carPath, icnsPath)
            if (error != null) {
                System.err.println(error)
                exitProcess(1)
            } else {
                println("Created " + carPath.absolutePath)
                println("Created " + icnsPath.absolutePath)
                exitProcess(0)
            }
        }
    }

}
