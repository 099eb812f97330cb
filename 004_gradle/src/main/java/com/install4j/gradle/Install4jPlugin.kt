package com.install4j.gradle

import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * Adds the "install4j" extension and makes the task type known to build scripts as "Install4jTask".
 */
class Install4jPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        project.extensions.create("install4j", Install4jExtension::class.java)
        project.extensions.extraProperties.set(Install4jTask::class.java.simpleName, Install4jTask::class.java)
    }
}
