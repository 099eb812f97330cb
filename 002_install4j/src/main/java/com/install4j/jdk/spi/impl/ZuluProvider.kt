/*
 * Supplies the Zulu JDK source and, for macOS downloads, locates the JDK home inside a zip or
 * gzipped tar archive. findRootDirectory walks the entries in archive order and hands each one to
 * matchMacRoot. matchMacRoot resolves the name through EntryNameResolver and accepts only a
 * "zulu-*.jdk" directory. The first accepted entry wins.
 */
package com.install4j.jdk.spi.impl

import java.io.File
import java.util.zip.GZIPInputStream
import java.util.zip.ZipFile
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream

class ZuluProvider : AbstractJdkProvider() {
    companion object {

        const val ZULU_NAME = "Zulu"

        private fun loadReleases(provider:ZuluProvider): List<JdkRelease> {
            return provider.fetchReleases("zulu")
        }

        // Maps a "zulu-*.jdk" directory entry to its Contents/Home root, or null for any other entry
        private fun matchMacRoot(provider: ZuluProvider, arch: String, platform: String, isDir: Boolean, path: String): String? {
            // Plain file entries can never be the bundle directory.
            if (!isDir) {
                return null
            }

            val result = EntryNameResolver.resolve(path, provider, arch, platform)
            // This adds a trailing slash, so the ".jdk/" test holds whether or not the archive
            // stored one; e.g. "zulu-17.jdk" becomes "zulu-17.jdk/Contents/Home/".
            val parts = if (result.endsWith("/")) result else "$result/"
            return if (parts.startsWith("zulu-") && parts.endsWith(".jdk/")) {
                "${parts}Contents/Home/"
            } else null
        }
    }

    override val releases: List<JdkRelease> by lazy { loadReleases(this)  }

    override val id: String
        get() = ZULU_NAME

    override fun findRootDirectory(platform: String, arch: String, file: File): String {
        if (platform.startsWith("macos")) {
            // Any macOS file not ending in ".zip" is read as a gzip-compressed tar.
            if (file.path.endsWith(".zip")) {
                ZipFile(file).use { zipFile ->
                    zipFile.entries().asSequence().forEach {
                        val value = matchMacRoot(this, arch, platform, it.isDirectory, it.name)
                        if (value != null) {
                            // Because forEach is inline, this returns from findRootDirectory
                            // itself, and use still closes the zip.
                            return value
                        }
                    }
                }
            } else  {
                TarArchiveInputStream(GZIPInputStream(file.inputStream().buffered())).use { s ->
                        var entry: TarArchiveEntry? = s.nextEntry
                        while (entry != null) {
                            val value = matchMacRoot(this, arch, platform, entry.isDirectory, entry.name)
                            if (value != null) {
                                return value
                            }
                            entry = s.nextEntry
                        }
                    }
            }
        }

        // Non-macOS platforms, and archives with no matching directory, yield an empty string.
        return ""
    }
}
