/*
 * Stand-in for the shortening web API (a server that can't be had here): a small HTTP server on
 * loopback, built on the JDK's com.sun.net.httpserver. It listens where the app's
 * res/xml/remote_config.xml says `api_create` is, and knows the service ids of its `shortener`
 * list. A POST of ShortenerPayload's JSON {url, service, noStatusCode, source} with a known service
 * and an http(s) URL answers {"status":"ok","data":{"long":url,"short":"http://<host:port>/<code>"}}
 * with a new random code; anything else answers {"status":"error"}. See README, "Stand-ins".
 */
package shortenerapi;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public final class ShortenerApiServer implements AutoCloseable {
    private static final String CODE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final int CODE_LENGTH = 7;

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String authority;
    private final Set<String> serviceIds;
    private final HttpServer server;

    private ShortenerApiServer(URI api, Set<String> serviceIds) throws IOException {
        this.authority = api.getAuthority();
        this.serviceIds = serviceIds;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), api.getPort()), 0);
        server.createContext(api.getPath(), this::handle);
        server.start();
    }

    /** Starts the server that remote_config.xml (its `api_create` and `shortener` entries) describes. */
    public static ShortenerApiServer start(File remoteConfigXml) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(remoteConfigXml);
        NodeList entries = document.getElementsByTagName("entry");
        Map<String, String> config = new HashMap<>();
        for (int i = 0; i < entries.getLength(); i++) {
            Element entry = (Element) entries.item(i);
            config.put(entry.getElementsByTagName("key").item(0).getTextContent().trim(),
                    entry.getElementsByTagName("value").item(0).getTextContent().trim());
        }
        List<Map<String, Object>> services = new Gson().fromJson(config.get("shortener"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        Set<String> ids = new HashSet<>();
        for (Map<String, Object> service : services) {
            ids.add((String) service.get("id"));
        }
        return new ShortenerApiServer(URI.create(config.get("api_create")), ids);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "error");
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, Object> payload = readPayload(exchange.getRequestBody());
            Object url = payload == null ? null : payload.get("url");
            if (payload != null && serviceIds.contains(payload.get("service")) && isWebUrl(url)) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("long", (String) url);
                data.put("short", "http://" + authority + "/" + newCode());
                answer.put("status", "ok");
                answer.put("data", data);
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> readPayload(InputStream in) throws IOException {
        try {
            return gson.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static boolean isWebUrl(Object url) {
        if (!(url instanceof String)) {
            return false;
        }
        try {
            URI uri = new URI((String) url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (URISyntaxException e) {
            return false;
        }
    }

    private String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
