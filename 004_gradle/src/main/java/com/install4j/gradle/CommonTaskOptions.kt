package com.install4j.gradle

import org.gradle.api.file.DirectoryProperty
import org.gradle.api.provider.ListProperty
import org.gradle.api.tasks.Input
import org.gradle.api.tasks.Internal
import org.gradle.api.tasks.Optional

/**
 * The options that both the install4j extension and each task have. Unset task values fall back
 * to the extension's.
 */
interface CommonTaskOptions {
    /** The installation whose command-line compiler runs. Unset: the one in the cache directory. */
    @get:Internal
    val installDir: DirectoryProperty

    @get:Internal
    val autoProvisioningCacheDir: DirectoryProperty

    /** VM parameters of the compiler process, after the ones the task always adds. */
    @get:Input
    @get:Optional
    val vmParameters: ListProperty<String>
}
