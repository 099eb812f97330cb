package com.install4j.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * STAND-IN for the maker's update feed (updates13.xml on its download server), which can't be had:
 * a local HTTP server that serves a feed listing the given releases. The IDE finds it through the
 * system property install4j.updatesUrl. By hand:
 * java -cp stubs.jar com.install4j.stubs.UpdateFeedServer 8123 13.1 14.0-beta
 * serves releases 13.1 and the beta 14.0 at http://localhost:8123/updates13.xml.
 */
public class UpdateFeedServer {
    public static final String PATH = "/updates13.xml";

    private final HttpServer server;

    private UpdateFeedServer(HttpServer server) {
        this.server = server;
    }

    /**
     * Serves the feed on the port (0 for any free one). A version ending in "-beta" is a beta
     * release.
     */
    public static UpdateFeedServer start(int port, String... versions) throws IOException {
        StringBuilder feed = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<updates>\n");
        for (String version : versions) {
            boolean beta = version.endsWith("-beta");
            feed.append("  <release version=\"").append(beta ? version.substring(0, version.length() - 5) : version)
                .append("\" beta=\"").append(beta).append("\"/>\n");
        }
        feed.append("</updates>\n");
        byte[] body = feed.toString().getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return new UpdateFeedServer(server);
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        String[] versions = new String[args.length - 1];
        System.arraycopy(args, 1, versions, 0, versions.length);
        System.out.println("Serving " + start(Integer.parseInt(args[0]), versions).getUrl());
    }
}
