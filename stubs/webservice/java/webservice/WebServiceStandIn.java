// Stand-in for the app's web service (its list of promoted apps and its ad keys), a server that
// can't be had here. A local HTTP server answers every POST with {"response": rows}, the rows of
// a data file, each holding both the app-list fields and the key fields that Splash reads; a GET
// is answered with the file of that name beside the data file (the apps' banners). The app
// reaches it through the JVM's http.proxyHost/http.proxyPort, whatever address it asks for.
package webservice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebServiceStandIn {
    private final HttpServer server;

    /** Serves the rows of the data file and points the JVM's HTTP proxy at this server. */
    public WebServiceStandIn(Path rows) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                String answer = "{\"response\":" + new String(Files.readAllBytes(rows), StandardCharsets.UTF_8) + "}";
                body = answer.getBytes(StandardCharsets.UTF_8);
            } else {
                Path file = rows.resolveSibling(new File(exchange.getRequestURI().getPath()).getName());
                if (Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                }
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }
}
