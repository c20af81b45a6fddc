package com.lanrilia.dandan.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST backend (HttpServiceClientJava.URLRoot), its web pages, its image
 * store and the Qiniu upload host, which can't be had here. A small HTTP server on 127.0.0.1; the
 * work itself is done by {@link BackendState}, which starts from stubs/backend/seed.json and keeps
 * every change in memory.
 */
public class BackendServer {

    private static BackendServer shared;

    private final HttpServer server;
    private final String root;
    final BackendState state;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        state = new BackendState(root);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** The one server of this JVM, started on a free port on first use. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return shared;
    }

    /** "http://127.0.0.1:PORT/", to be used as HttpServiceClientJava.URLRoot. */
    public String root() {
        return root;
    }

    /** Back to the seed state: accounts, follows, orders, messages and uploads are dropped. */
    public synchronized void reset() {
        synchronized (state) {
            state.reset();
        }
    }

    /** The last SMS code issued by sendVerifyCode (also printed on the console), or null. */
    public String lastVerifyCode() {
        synchronized (state) {
            return state.lastCode;
        }
    }

    /**
     * A Qiniu zone whose upload host is this server, for the app's Qiniu setting
     * (GiftBagAActivity.qiniuZone).
     */
    public com.qiniu.android.common.Zone qiniuZone() {
        return new QiniuStandInZone(root);
    }

    /** The back office approves an order's papers: 3 -> 4, with a popup and a message. */
    public boolean approve(String oid) {
        synchronized (state) {
            return state.review(oid, true, null);
        }
    }

    /** The back office sends an order's papers back: 3 -> 2, to be filled again. */
    public boolean reject(String oid, String remark) {
        synchronized (state) {
            return state.review(oid, false, remark);
        }
    }

    /** The car of an order was handed over: 5 -> 6 (the gift pack may then be applied for). */
    public boolean deliver(String oid) {
        synchronized (state) {
            return state.deliver(oid);
        }
    }

    /** The back office reviews the gift pack application of the account with this token. */
    public boolean reviewGiftPack(String token, int giftState, String remark) {
        synchronized (state) {
            return state.reviewGiftPack(token, giftState, remark);
        }
    }

    /** Runs the stand-in on the port given as the first argument (8080 if none) until killed. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = new BackendServer(port);
        System.out.println("[backend] stand-in listening on " + s.root());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> s.server.stop(0)));
        // The server threads are daemons: keep the JVM alive until killed.
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        BackendState.Response res;
        try {
            BackendState.Request req = read(ex);
            synchronized (state) {
                res = state.handle(req);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = BackendState.Response.json(BackendState.envelope(500, "服务器错误：" + e, null, true));
        }
        for (Map.Entry<String, String> h : res.headers.entrySet()) {
            ex.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(res.status, head || res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(res.body);
            }
        }
    }

    private static BackendState.Request read(HttpExchange ex) throws IOException {
        BackendState.Request req = new BackendState.Request();
        req.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        req.path = decode(path.startsWith("/") ? path.substring(1) : path);
        req.token = ex.getRequestHeaders().getFirst("auth-token");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = type == null ? "" : type;
        req.body = readAll(ex.getRequestBody());
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        if (req.contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(req.body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
