/*
 * Gradle task type whose createTaskConfig turns its directories, VM parameters and required
 * project file into a BaseTaskConfig.
 */
package com.install4j.gradle

import com.install4j.buildtools.BaseTaskConfig
import org.gradle.api.file.RegularFileProperty
import org.gradle.api.tasks.InputFile

/**
 * Compiles a project file with the command-line compiler.
 */
abstract class Install4jTask : AbstractInstall4jTask() {

    @get:InputFile
    abstract val projectFile: RegularFileProperty

    /**
     * Unset directories pass as null; an unset project file makes get() throw.
     */
    override fun createTaskConfig() = BaseTaskConfig(
        installDir.orNull?.asFile,
        autoProvisioningCacheDir.orNull?.asFile,
        allVmParameters,
        projectFile.get().asFile
    )
}
