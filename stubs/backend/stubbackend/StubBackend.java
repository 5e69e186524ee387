// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: the HTTP server (JDK
// com.sun.net.httpserver on 127.0.0.1), routing on path only, the public Java API and the
// /control/ interface for what the real backend would learn from outside.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubBackend {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A route handler; returns a JsonObject (HTTP 200 JSON) or a {@link Reply}. */
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** A non-default reply: status code, content type and body. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        static Reply json(int code, JsonObject o) {
            return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String s) {
            return new Reply(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String s) {
            return new Reply(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: lower-case route path (after /api/), query (keys lower-cased), headers, body. */
    static final class Req {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        State.Account user;
        private JsonObject json;

        Req(HttpExchange ex, String path, Map<String, String> query, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** Query value by case-insensitive name, "" when absent. */
        String q(String name) {
            return query.getOrDefault(name.toLowerCase(Locale.ROOT), "");
        }

        boolean has(String name) {
            return query.containsKey(name.toLowerCase(Locale.ROOT));
        }

        JsonObject json() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (Exception e) {
                    json = new JsonObject();
                }
            }
            return json;
        }

        /** Body field as text ("" when absent or null). */
        String b(String key) {
            return Catalogue.s(json(), key);
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** The session token from "Authorization: Bearer …", else from a "BearerToken" header. */
        String bearer() {
            String a = header("Authorization");
            if (a.regionMatches(true, 0, "Bearer ", 0, 7)) return a.substring(7).trim();
            return header("BearerToken");
        }

        /** This server's origin as the caller reached it (honours the app's host rewrite). */
        String base() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
        }
    }

    private final State state = new State();
    private final Catalogue catalogue;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private StubBackend(int port, Catalogue catalogue) throws IOException {
        this.catalogue = catalogue;
        new AccountApi(state, catalogue).register(routes);
        new ServiceApi(state, catalogue).register(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port, Catalogue.load());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The live state. Lock on it (synchronized (state()) {…}) while changing anything. */
    public State state() {
        return state;
    }

    public Catalogue catalogue() {
        return catalogue;
    }

    /** The key served by token/appkeyv3 and used to encrypt credentials. */
    public String securityKey() {
        return state.securityKey;
    }

    // ---- control interface (what the real backend learns from outside) ----

    public boolean confirmEmail(String email) {
        synchronized (state) {
            return state.confirmEmail(email);
        }
    }

    public State.Sms deliverSms(String number, String sender, String message) {
        synchronized (state) {
            return state.deliverSms(number, sender, message);
        }
    }

    public State.Call addCall(String number, String cli, String destination, int seconds) {
        synchronized (state) {
            return state.addCall(number, cli, destination, seconds);
        }
    }

    public State.Notification notify(String email, String title, String message) {
        synchronized (state) {
            return state.notify(email, title, message);
        }
    }

    private Object control(String name, Req r) {
        boolean ok;
        switch (name) {
            case "confirmemail" -> ok = confirmEmail(r.q("email"));
            case "deliversms" -> ok = !Catalogue.digits(r.q("number")).isEmpty() && deliverSms(r.q("number"), r.q("sender"), r.q("message")) != null;
            case "addcall" -> {
                int secs;
                try {
                    secs = Integer.parseInt(r.q("seconds").isEmpty() ? "0" : r.q("seconds"));
                } catch (NumberFormatException e) {
                    return Reply.json(400, Api.o("Status", false, "Message", "seconds must be a whole number"));
                }
                ok = !Catalogue.digits(r.q("number")).isEmpty() && addCall(r.q("number"), r.q("cli"), r.q("destination"), secs) != null;
            }
            case "notify" -> ok = notify(r.q("email"), r.q("title"), r.q("message")) != null;
            default -> {
                return Reply.json(404, Api.o("Status", false, "Message", "Unknown control " + name));
            }
        }
        return Reply.json(ok ? 200 : 404, Api.o("Status", ok, "Message", ok ? "OK" : "No such account or number"));
    }

    // ---- HTTP plumbing ----

    /** Pre-login app/* calls: authorised by the BearerToken app token instead of a session. */
    private static final java.util.Set<String> PRE_LOGIN = java.util.Set.of("app/register", "app/resendemailconfirmation", "app/passwordreset");

    private void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = decode(raw).toLowerCase(Locale.ROOT).replaceAll("/+$", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            Req r = new Req(ex, path.startsWith("/api/") ? path.substring(5) : path, parseQuery(ex.getRequestURI().getRawQuery()), body);
            if (path.startsWith("/control/")) {
                out = control(path.substring(9), r);
            } else {
                Route route = path.startsWith("/api/") ? routes.get(r.path) : null;
                if (route == null) {
                    out = Reply.json(404, Api.o("Status", false, "Message", "Not found: " + raw));
                } else {
                    synchronized (state) {
                        out = authorise(r) ? route.handle(r) : Reply.json(401, Api.o("Status", false, "Message", "Unauthorized"));
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("stub backend: " + ex.getRequestURI() + ": " + e);
            out = Reply.json(500, Api.o("Status", false, "Message", "Server error: " + e.getMessage()));
        }
        Reply reply = out instanceof Reply rp ? rp : Reply.json(200, (JsonObject) out);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.body);
        }
    }

    /** app/* (except pre-login calls) needs a valid, unexpired session token; getprofile also takes ?key=. */
    private boolean authorise(Req r) {
        if (!r.path.startsWith("app/") || PRE_LOGIN.contains(r.path)) return true;
        r.user = state.sessionAccount(r.bearer());
        if (r.user == null && r.path.equals("app/getprofile") && r.has("key")) r.user = state.byApiKey(r.q("key"));
        return r.user != null;
    }

    /** Percent-decoding that keeps a literal '+' (the app appends some values without encoding). */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)).toLowerCase(Locale.ROOT);
            q.putIfAbsent(k, i < 0 ? "" : decode(pair.substring(i + 1)));
        }
        return q;
    }

    public static void main(String[] args) {
        StubBackend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
    }
}
