// Stand-in for the radio catalog server (radio-catalog.example), which can't be had here. It
// serves the files under stubs/radio-catalog over HTTP on this machine's port 80; stubs/hosts,
// given to the JVM as jdk.net.hosts.file, points the catalog's host name at it.
package catalog;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CatalogServer {
    private static final Path ROOT = Paths.get("stubs", "radio-catalog").toAbsolutePath();
    private static HttpServer server;

    public static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        server.createContext("/", exchange -> {
            Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(ROOT) && Files.isRegularFile(file)) {
                byte[] body = Files.readAllBytes(file);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }
}
