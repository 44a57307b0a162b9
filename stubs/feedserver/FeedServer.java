package feedserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the radio's feed server, which can't be had here. It answers every request with
 * the file of the feed folder named by the last segment of the request's path (banners.xml,
 * programacion.xml, bottomline.xml, BroadcastEvents.xml and the banner images), or 404.
 * Everything goes out as application/octet-stream: on the JVM an image/* reply would make
 * URLConnection.getContent() return an image source, where the app casts it to an InputStream.
 */
public final class FeedServer {

    private FeedServer() {
    }

    /** Serves folder on 127.0.0.1 at a free port and returns the running server. */
    public static HttpServer start(Path folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = folder.resolve(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
