// Stand-in for the billing API server behind ApiUrls. It starts with no purchases, so it
// answers unpaid; only tests add one. Run: java stubs/apistub/ApiServer.java PORT
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves two JSON endpoints on loopback from an in-memory purchase list: one lists them all, the
 * other removes and returns the first matching the body's sku, else null; each answer stores the
 * Developer-Key header.
 */
public class ApiServer {
    private final HttpServer server;
    private final List<String> purchases = new CopyOnWriteArrayList<>(); // as JSON, oldest first
    public volatile String lastDeveloperKey;

    public ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/profiles/purchases-not-consumed-yet/",
                exchange -> answer(exchange, "{\"purchases\":[" + String.join(",", purchases) + "]}"));
        server.createContext("/api/v1/profiles/product/consume/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String item = "{\"sku\":\"" + body.replaceAll(".*\"sku\"\\s*:\\s*\"([^\"]*)\".*", "$1") + "\",";
            String consumed = purchases.stream().filter(p -> p.startsWith(item)).findFirst().orElse(null);
            purchases.remove(consumed);
            answer(exchange, String.valueOf(consumed));
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public UUID addPurchase(String sku) {
        UUID guid = UUID.randomUUID();
        purchases.add("{\"sku\":\"" + sku + "\",\"guid\":\"" + guid + "\"}");
        return guid;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        lastDeveloperKey = exchange.getRequestHeaders().getFirst("Developer-Key");
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().write(json.getBytes(StandardCharsets.UTF_8));
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in on http://localhost:" + new ApiServer(Integer.parseInt(args[0])).port());
    }
}
