/*
 * Runs an install4j build from a Gradle task. Subclasses supply a BaseTaskConfig, which builds the
 * command line with a provisioner. That provisioner's cache directory is the configured
 * autoProvisioningCacheDir, or else install4j/dist under the Gradle user home. The task then runs
 * the command through ExecOperations and afterwards cleans up the stored config, unless the test
 * system property is set.
 */
package com.install4j.gradle

import com.install4j.buildtools.BaseTaskConfig
import com.install4j.buildtools.Install4jInstallationProvisioner
import java.io.File
import javax.inject.Inject
import org.gradle.api.DefaultTask
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.TaskAction
import org.gradle.process.ExecOperations

abstract class AbstractInstall4jTask : DefaultTask(), CommonTaskOptions {

    companion object {
        // when set, the task config is not cleaned up after execution
        val testTask = java.lang.Boolean.getBoolean("install4j.testBuildToolTask")
    }

    private val cacheDir = project.gradle.gradleUserHomeDir.resolve("install4j/dist")

    private var taskConfig: BaseTaskConfig? = null

    /**
     * Defaults for the shared options come from the install4j extension as conventions, so values
     * set on the task itself take precedence.
     */
    init {
        (this as CommonTaskOptions).let { commonOptions ->
            commonOptions.installDir.convention(extension.installDir)
            commonOptions.autoProvisioningCacheDir.convention(extension.autoProvisioningCacheDir)
            commonOptions.vmParameters.convention(extension.vmParameters)
        }
    }

    @TaskAction
    fun generate() {
        try {
            // The command line is built inside the try, so a config that was already stored is
            // cleaned up even if building or running fails.
            execOperations.exec { proc -> proc.commandLine = createCommandLine() }
        } finally {
            if (!testTask) {
                taskConfig?.cleanup()
            }
        }
    }

    @get:Inject
    abstract val execOperations: ExecOperations

    fun createCommandLine(): List<String> {
        // The config is kept in the field so generate can clean it up after execution.
        val taskConfig = createTaskConfig().also { taskConfig = it }
        return taskConfig.createCommandLine(object : Install4jInstallationProvisioner() {
            override fun getCacheDirectory(): File = taskConfig.autoProvisioningCacheDir ?: cacheDir
            override fun log(message: String) {
                logger.lifecycle(message)
            }

            override fun logVerbose(message: String) {
                logger.info(message)
            }
        }).also {
            taskConfig.getExtraLoggingOutput()?.let { logger.info(it) }
        }
    }

    protected abstract fun createTaskConfig(): BaseTaskConfig

    @get:Internal
    protected val extension get() = project.extensions.getByName("install4j") as Install4jExtension

    @get:Internal
    protected val allVmParameters get() = mutableListOf<String>().also {
        it.add("-Dinstall4j.inhibitPercentageDisplay=true")
        it.addAll(vmParameters.getOrElse(listOf()))
    }
}
