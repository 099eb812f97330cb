package com.install4j.gradle

/**
 * The "install4j" extension: project-wide defaults for the tasks.
 */
interface Install4jExtension : CommonTaskOptions
