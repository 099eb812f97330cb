/*
 * Supplies the deprecated OpenJ9 variant of AdoptOpenJDK, whose release list comes from
 * fetchReleases with the key "openj9".
 */
package com.install4j.jdk.spi.impl

class OpenJ9Provider : AbstractJdkProvider() {
    companion object {
        private fun loadReleases(provider: OpenJ9Provider): List<JdkRelease> {
            return provider.fetchReleases("openj9")
        }
    }

    override val id: String
        get() = "AdoptOpenJDK-OpenJ9"

    override val isDeprecated: Boolean
        get() = true

    override val displayName: String
        get() = "AdoptOpenJDK (OpenJ9) [deprecated]"

    /**
     * The lazy delegate defers the fetch until releases is first read, then caches it.
     */
    override val releases: List<JdkRelease> by lazy { loadReleases(this)  }
}
