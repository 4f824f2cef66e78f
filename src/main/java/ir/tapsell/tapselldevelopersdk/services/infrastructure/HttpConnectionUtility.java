/*
 * Sends one HTTP request and parses the JSON reply into a given class with a shared Gson.
 * Parameters become a query string, the headers and extra properties become request headers, and a
 * non-null body is sent as JSON. Any status outside 2xx becomes an IOException, so callers handle
 * errors in one catch block.
 */
package ir.tapsell.tapselldevelopersdk.services.infrastructure;

import com.google.gson.Gson;

import ir.tapsell.tapselldevelopersdk.services.RequestHeaders;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpConnectionUtility {
    private static final Gson gson = new Gson();

    public static <T> T getParsedDataFromUrl(String url, HttpMethods method, RequestHeaders headers,
            HashMap<String, Object> urlParams, HashMap<String, Object> propertiesMap, Object body,
            Class<T> dataClass) throws IOException {
        String query = "";
        // Each pair is URL-encoded and joined, so {"page": 2} gives "?page=2". The order follows
        // HashMap iteration, and an empty map leaves the URL unchanged.
        for (Map.Entry<String, Object> param : urlParams.entrySet())
            query += (query.isEmpty() ? "?" : "&") + URLEncoder.encode(param.getKey(), "UTF-8") + "="
                    + URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8");

        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        connection.setRequestMethod(method.name());
        // This writes into the caller's headers map, and a property with the same name replaces a
        // header.
        headers.putAll(propertiesMap);
        headers.forEach((key, value) -> connection.setRequestProperty(key, String.valueOf(value)));

        if (body != null) {
            // setDoOutput must come before getOutputStream, or the connection refuses to give an
            // output stream.
            connection.setDoOutput(true);
            connection.getOutputStream().write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // Integer division keeps only the status class, so 404 gives 4 and throws "HTTP 404",
        // while 201 gives 2 and passes.
        if (connection.getResponseCode() / 100 != 2)
            throw new IOException("HTTP " + connection.getResponseCode());
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, dataClass);
        }
    }
}
