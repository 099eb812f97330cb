/*
 * Supplies the Semeru source, loading its releases lazily through fetchReleases with the key
 * "semeru".
 */
package com.install4j.jdk.spi.impl

class SemeruProvider : AbstractJdkProvider() {
    companion object {
        private fun loadReleases(provider:SemeruProvider): List<JdkRelease> {
            return provider.fetchReleases("semeru")
        }
    }

    override val id: String
        get() = "Semeru"

    override val displayName: String
        get() = "Semeru"

    override val releases: List<JdkRelease> by lazy { loadReleases(this)  }
}
