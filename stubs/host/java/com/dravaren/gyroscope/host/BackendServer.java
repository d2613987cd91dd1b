/*
 * Stand-in for the app's own backend, which can't be had: one HTTPS server on this machine answers
 * for api.ingest.example and api.health-sync.example (the test JVM's hosts file points both here,
 * and its trust store holds the server's key). It answers 401 without an X-Totem-Token-Id header,
 * 400 when the body isn't a JSON object, and 200 otherwise, keeping each accepted request.
 */
package com.dravaren.gyroscope.host;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static HttpsServer sServer;
    private static final List<Request> sAccepted = new ArrayList<>();
    private static int sRefused;
    private static boolean sRefusing;

    /** One accepted request. */
    public static final class Request {
        public final String host;
        public final String path;
        public final String token;
        public final String body;

        Request(String host, String path, String token, String body) {
            this.host = host;
            this.path = path;
            this.token = token;
            this.body = body;
        }

        @Override
        public String toString() {
            return "POST https://" + host + path + " token=" + token + " " + body;
        }
    }

    private BackendServer() {
    }

    /** Starts the server on port 443 once for the JVM, with the key made by the build. */
    public static synchronized void start() throws Exception {
        if (sServer != null) {
            return;
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        sServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        sServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
        sServer.createContext("/", BackendServer::handle);
        sServer.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("X-Totem-Token-Id");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        synchronized (BackendServer.class) {
            if (sRefusing) {
                sRefused++;
                status = 503;
            } else if (token == null) {
                status = 401;
            } else if (!isJsonObject(body)) {
                status = 400;
            } else {
                String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
                sAccepted.add(new Request(host, exchange.getRequestURI().getPath(), token, body));
                status = 200;
            }
        }
        byte[] answer = (status == 200 ? "{}" : "{\"status\":" + status + "}").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static boolean isJsonObject(String body) {
        try {
            return JsonParser.parseString(body).isJsonObject();
        } catch (JsonParseException e) {
            return false;
        }
    }

    public static synchronized List<Request> accepted() {
        return new ArrayList<>(sAccepted);
    }

    /** While refusing, every request is answered 503 and counted. */
    public static synchronized void refuse(boolean refusing) {
        sRefusing = refusing;
    }

    public static synchronized int refused() {
        return sRefused;
    }

    /** Forgets the requests seen so far and accepts again. */
    public static synchronized void reset() {
        sAccepted.clear();
        sRefused = 0;
        sRefusing = false;
    }
}
