/*
 * Supplies the deprecated AdoptOpenJDK source, whose release list comes from fetchReleases with
 * the key "adopt".
 */
package com.install4j.jdk.spi.impl

class AdoptOpenJdkProvider : AbstractJdkProvider() {
    companion object {
        private fun loadReleases(provider:AdoptOpenJdkProvider): List<JdkRelease> {
            return provider.fetchReleases("adopt")
        }
    }

    override val id: String
        get() = "AdoptOpenJDK"

    override val isDeprecated: Boolean
        get() = true

    override val displayName: String
        get() = "AdoptOpenJDK [deprecated]"

    /**
     * The lazy delegate calls fetchReleases once per instance, on first read.
     */
    override val releases: List<JdkRelease> by lazy { loadReleases(this)  }
}
