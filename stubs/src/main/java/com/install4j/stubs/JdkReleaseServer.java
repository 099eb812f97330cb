package com.install4j.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipParameters;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.stream.Stream;
import java.util.zip.Deflater;

/**
 * STAND-IN for the JDK release web API that the JDK providers (com.install4j.jdk.spi.impl) read,
 * which can't be had: a local HTTP server that serves a release list per provider key and archives
 * made from local JDK homes. The providers find it through -Dinstall4j.jdkReleasesUrl=&lt;base URL&gt;.
 * Every served JDK home is one release "jdk-&lt;JAVA_VERSION&gt;" of every provider key, for the
 * platform its release file names. "GET /&lt;key&gt;/releases" gives the list,
 * "GET /&lt;key&gt;/&lt;file name&gt;" the .tar.gz archive with a versioned top folder, made on the
 * first request.
 */
public class JdkReleaseServer {
    public static final List<String> KEYS = List.of("adoptium", "adopt", "openj9", "semeru", "zulu");

    private final HttpServer server;
    private final List<Jdk> jdks = new ArrayList<>();
    private final Map<Jdk, File> archives = new HashMap<>();

    private record Jdk(File home, String version, String platform) {
        String name() {
            return "jdk-" + version;
        }

        String fileName() {
            return name() + "-" + platform + ".tar.gz";
        }
    }

    public JdkReleaseServer(int port, List<File> jdkHomes) throws IOException {
        for (File home : jdkHomes) {
            Properties release = new Properties();
            try (Reader reader = new FileReader(new File(home, "release"), StandardCharsets.UTF_8)) {
                release.load(reader);
            }
            jdks.add(new Jdk(home, value(release, "JAVA_VERSION"), platform(value(release, "OS_NAME"), value(release, "OS_ARCH"))));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static String value(Properties release, String key) {
        return release.getProperty(key, "").replace("\"", "");
    }

    // the providers' platform names: "linux-amd64", "macos-aarch64", "windows-amd64", ...
    private static String platform(String osName, String osArch) {
        String os = osName.toLowerCase(Locale.ENGLISH);
        os = os.startsWith("windows") ? "windows" : os.startsWith("mac") || os.startsWith("darwin") ? "macos" : os;
        String arch = switch (osArch.toLowerCase(Locale.ENGLISH)) {
            case "x86_64", "amd64" -> "amd64";
            case "arm64", "aarch64" -> "aarch64";
            default -> osArch.toLowerCase(Locale.ENGLISH);
        };
        return os + "-" + arch;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 3 && KEYS.contains(parts[1])) {
            if (parts[2].equals("releases")) {
                send(exchange, "application/xml", releases(parts[1]).getBytes(StandardCharsets.UTF_8));
                return;
            }
            for (Jdk jdk : jdks) {
                if (jdk.fileName().equals(parts[2])) {
                    File archive = archive(jdk);
                    exchange.sendResponseHeaders(200, archive.length());
                    try (OutputStream out = exchange.getResponseBody()) {
                        Files.copy(archive.toPath(), out);
                    }
                    return;
                }
            }
        }
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }

    private String releases(String key) {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<releases>\n");
        for (Jdk jdk : jdks) {
            xml.append("  <release name=\"").append(jdk.name()).append("\" configKey=\"").append(key).append('/').append(jdk.name())
               .append("\" javaVersion=\"").append(jdk.version()).append("\">\n")
               .append("    <download os=\"").append(jdk.platform()).append("\" url=\"").append(getBaseUrl()).append(key).append('/')
               .append(jdk.fileName()).append("\" fileName=\"").append(jdk.fileName()).append("\"/>\n")
               .append("  </release>\n");
        }
        return xml.append("</releases>\n").toString();
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The JDK home below its top folder; links are stored as the files they point to, broken ones
     * are left out.
     */
    private synchronized File archive(Jdk jdk) throws IOException {
        File archive = archives.get(jdk);
        if (archive != null) {
            return archive;
        }
        archive = File.createTempFile("jdk", ".tar.gz");
        archive.deleteOnExit();
        GzipParameters parameters = new GzipParameters();
        parameters.setCompressionLevel(Deflater.BEST_SPEED);
        Path root = jdk.home().toPath();
        try (TarArchiveOutputStream out = new TarArchiveOutputStream(new GzipCompressorOutputStream(new BufferedOutputStream(Files.newOutputStream(archive.toPath())), parameters));
             Stream<Path> paths = Files.walk(root, FileVisitOption.FOLLOW_LINKS)) {
            out.setLongFileMode(TarArchiveOutputStream.LONGFILE_POSIX);
            for (Path path : (Iterable<Path>)paths::iterator) {
                if (!Files.exists(path)) {
                    continue;
                }
                String name = jdk.name() + (path.equals(root) ? "" : "/" + root.relativize(path).toString().replace(File.separatorChar, '/'));
                TarArchiveEntry entry = new TarArchiveEntry(path.toFile(), name);
                if (!Files.isDirectory(path) && Files.isExecutable(path)) {
                    entry.setMode(0100755);
                }
                out.putArchiveEntry(entry);
                if (!Files.isDirectory(path)) {
                    Files.copy(path, out);
                }
                out.closeArchiveEntry();
            }
        }
        archives.put(jdk, archive);
        return archive;
    }

    /**
     * Arguments: the port (0 for any free one) and one or more JDK homes.
     */
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("Usage: JdkReleaseServer <port> <JDK home>...");
            System.exit(1);
        }
        List<File> homes = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            homes.add(new File(args[i]));
        }
        JdkReleaseServer server = new JdkReleaseServer(Integer.parseInt(args[0]), homes);
        System.out.println("JDK release index at " + server.getBaseUrl() + " (keys " + String.join(", ", KEYS) + ")");
        System.out.println("Start the tools with -Dinstall4j.jdkReleasesUrl=" + server.getBaseUrl());
    }
}
