package com.install4j.jdk.spi.impl

/**
 * The default provider of the JRE bundle tool.
 */
class AdoptiumProvider : AbstractJdkProvider() {
    override val id: String
        get() = "Adoptium"

    override val releases: List<JdkRelease> by lazy { fetchReleases("adoptium") }
}
