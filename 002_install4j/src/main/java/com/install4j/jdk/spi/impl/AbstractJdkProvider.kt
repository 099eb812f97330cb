package com.install4j.jdk.spi.impl

import java.io.File
import java.io.IOException
import java.net.URI
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Element

/**
 * A source of JDK releases. The release lists come from the release index web API, whose base URL
 * is the system property [BASE_URL_PROPERTY]; the list of a provider is at "<base>/<key>/releases":
 *
 *     <releases>
 *       <release name="jdk-17.0.8+7" configKey="adoptium/jdk-17.0.8+7" javaVersion="17.0.8">
 *         <download os="linux-amd64" url="..." fileName="..."/>
 *       </release>
 *     </releases>
 */
abstract class AbstractJdkProvider {
    companion object {
        const val BASE_URL_PROPERTY = "install4j.jdkReleasesUrl"
    }

    abstract val id: String

    open val displayName: String
        get() = id

    open val isDeprecated: Boolean
        get() = false

    abstract val releases: List<JdkRelease>

    /**
     * The release with this name or config key, or null.
     */
    fun getRelease(name: String): JdkRelease? = releases.firstOrNull { it.displayName == name || it.configKey == name }

    fun fetchReleases(key: String): List<JdkRelease> {
        val baseUrl = System.getProperty(BASE_URL_PROPERTY)
            ?: throw IOException("No JDK release index is configured (system property $BASE_URL_PROPERTY)")
        val document = URI.create(baseUrl.trimEnd('/') + "/" + key + "/releases").toURL().openStream().use {
            // The index has no document type: one is refused, so no entity of the answer is resolved.
            val factory = DocumentBuilderFactory.newInstance()
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
            factory.newDocumentBuilder().parse(it)
        }
        val releaseElements = document.getElementsByTagName("release")
        return (0 until releaseElements.length).map { i ->
            val element = releaseElements.item(i) as Element
            val release = JdkRelease(element.getAttribute("name"), element.getAttribute("configKey"), element.getAttribute("javaVersion"))
            val downloads = element.getElementsByTagName("download")
            for (j in 0 until downloads.length) {
                val download = downloads.item(j) as Element
                release.addDownload(download.getAttribute("os"), download.getAttribute("url"), download.getAttribute("fileName"))
            }
            release
        }
    }

    /**
     * The JDK home inside an archive of this provider, relative to the archive's top folder
     * (see [EntryNameResolver]). macOS archives keep it in an app bundle layout.
     */
    open fun findRootDirectory(platform: String, arch: String, file: File): String {
        return if (platform.startsWith("macos")) "Contents/Home/" else ""
    }
}
