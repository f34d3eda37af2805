// Stand-in for the RestoMenu backend, which can't be had (see the class comment and README.md).
package com.torvolio.restomenu.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the RestoMenu backend, which can't be had. It answers the calls of the app's
 * ApiService from in-memory state seeded by stubs/seed.json, and serves the playlist's media from
 * stubs/media/. Paths are relative to the working directory (the repository root).
 *
 * Settings (Java system properties): stub.qrTimeoutMs, how long a QR code waits for approval
 * (default 120000). Stand-in-only call: POST /stub/qr/approve?qrCode=…&screenId=… approves a QR
 * code for a screen, as the phone that scans it would.
 *
 * The playlist video (welcome.mp4) is named only: no file is served for it.
 *
 * Run alone: java -cp <test classpath> com.torvolio.restomenu.stub.BackendStub [port] (default 8080).
 */
public final class BackendStub {
    private static final Path SEED = Path.of("stubs", "seed.json");
    private static final Path MEDIA = Path.of("stubs", "media");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final String defaultTimezone;
    private final JsonArray languages;
    private final List<JsonObject> accounts = new ArrayList<>();
    private final List<JsonObject> businesses = new ArrayList<>();
    private final List<JsonObject> screens = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, Qr> qrCodes = new HashMap<>();

    /** A QR code shown by a TV; screenId is set once it is approved. */
    private static final class Qr {
        final long created = System.currentTimeMillis();
        Integer screenId;
    }

    /** An answer: HTTP code and JSON body. */
    private record Reply(int code, JsonElement body) {}

    private BackendStub(int port) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(SEED)).getAsJsonObject();
        defaultTimezone = seed.get("defaultTimezone").getAsString();
        languages = seed.getAsJsonArray("languages");
        seed.getAsJsonArray("accounts").forEach(e -> accounts.add(e.getAsJsonObject()));
        seed.getAsJsonArray("businesses").forEach(e -> businesses.add(e.getAsJsonObject()));
        seed.getAsJsonArray("screens").forEach(e -> screens.add(e.getAsJsonObject()));
        // Loopback only: the stand-in is for this machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("RestoMenu backend stand-in at " + stub.baseUrl());
    }

    // ---------------- HTTP ----------------

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (method.equals("GET") && path.startsWith("/media/")) {
            serveMedia(ex, path.substring("/media/".length()));
            return;
        }
        Reply reply;
        synchronized (this) {
            try {
                reply = route(method, path, query, body, ex.getRequestHeaders().getFirst("Authorization"));
            } catch (RuntimeException e) {
                // Missing or mistyped fields in a request body.
                reply = fail(400, "Bad request: " + e.getMessage());
            }
        }
        System.out.println(method + " " + ex.getRequestURI() + " -> " + reply.code());
        send(ex, reply.code(), "application/json; charset=utf-8",
                gson.toJson(reply.body()).getBytes(StandardCharsets.UTF_8));
    }

    private Reply route(String method, String path, Map<String, String> query, String body, String auth) {
        // One number at most in each path: it becomes {id}.
        String route = method + " " + path.replaceAll("/\\d+", "/{id}");
        Matcher number = Pattern.compile("/(\\d+)").matcher(path);
        int id = number.find() ? Integer.parseInt(number.group(1)) : 0;

        // The TV calls need a token this stand-in issued.
        if (path.startsWith("/api/tv/") && (auth == null || !tokens.contains(auth.replaceFirst("^Bearer ", "")))) {
            return fail(401, "Unauthorized");
        }
        switch (route) {
            case "POST /api/token": return token(json(body));
            case "GET /api/tv/qrcode": return newQr();
            case "GET /api/tv/qrcode/scan": return scanQr(query.getOrDefault("qrCode", ""));
            case "POST /stub/qr/approve": return approveQr(query.getOrDefault("qrCode", ""), query.getOrDefault("screenId", ""));
            case "POST /api/tv/login": return tvLogin(json(body));
            case "POST /api/tv/screens/{id}/logout": return tvLogout(id);
            case "POST /api/accounts/login": return adminLogin(form(body));
            case "POST /api/accounts": return register(json(body));
            case "GET /api/accounts/{id}/businesses": return businessesOf(id);
            case "GET /api/languages": return new Reply(200, languages);
            case "POST /api/businesses": return addBusiness(json(body));
            case "PUT /api/businesses": return updateBusiness(json(body));
            case "GET /api/businesses/{id}/screens": return screensOf(id);
            case "POST /api/screens": return addScreen(json(body));
            case "POST /api/screens/{id}/code": return newScreenCode(id);
            default: return fail(404, "No such call: " + method + " " + path);
        }
    }

    // ---------------- TV ----------------

    private Reply token(JsonObject req) {
        if (str(req, "userNameTKey").isBlank() || str(req, "passwordTKey").isBlank()) {
            return fail(401, "Missing credentials");
        }
        String token = randomHex(16);
        tokens.add(token);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        return new Reply(200, out);
    }

    private Reply newQr() {
        String code = randomHex(8);
        qrCodes.put(code, new Qr());
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        return ok("QR code created", data);
    }

    private Reply scanQr(String code) {
        Qr qr = qrCodes.get(code);
        if (qr == null) return fail(404, "Unknown QR code");
        if (qr.screenId != null) {
            // A code logs in one TV once.
            qrCodes.remove(code);
            JsonObject data = new JsonObject();
            data.addProperty("returned_LoginPwd", str(screen(qr.screenId), "screen_Login_Code"));
            return ok("QR code approved", data);
        }
        // Pending and timed-out answers are 200 with status false: the TV reads their message.
        if (timedOut(qr)) {
            qrCodes.remove(code);
            return new Reply(200, status(false, "QR code timed out"));
        }
        return new Reply(200, status(false, "Waiting for approval"));
    }

    private Reply approveQr(String code, String screenId) {
        Qr qr = qrCodes.get(code);
        if (qr == null) return fail(404, "Unknown QR code");
        if (timedOut(qr)) return fail(410, "QR code timed out");
        JsonObject screen = screenId.matches("\\d+") ? screen(Integer.parseInt(screenId)) : null;
        if (screen == null) return fail(404, "Unknown screen");
        qr.screenId = screen.get("screen_ID").getAsInt();
        return ok("QR code approved", null);
    }

    private boolean timedOut(Qr qr) {
        return System.currentTimeMillis() - qr.created > Long.getLong("stub.qrTimeoutMs", 120_000L);
    }

    private Reply tvLogin(JsonObject req) {
        String passcode = str(req, "passcode");
        JsonObject screen = screens.stream()
                .filter(s -> !passcode.isBlank() && passcode.equals(str(s, "screen_Login_Code")))
                .findFirst().orElse(null);
        if (screen == null) return fail(400, "Invalid login code");
        screen.addProperty("screen_Status", "Online");
        screen.addProperty("screen_Token", str(req, "notification_Token"));
        if (req.has("tv_MenuScreen_SizeInInch")) screen.add("screen_Size", req.get("tv_MenuScreen_SizeInInch"));
        screen.addProperty("screen_Play_Date", now());

        JsonObject data = screen.getAsJsonObject("tv").deepCopy();
        data.addProperty("id", screen.get("screen_ID").getAsInt());
        // Media are served by this stand-in, so their address is its own.
        for (JsonElement p : data.getAsJsonArray("playlists")) {
            JsonObject item = p.getAsJsonObject();
            item.addProperty("fileUrl", str(item, "fileUrl").replace("{base}", baseUrl()));
        }
        return ok("Login successful", data);
    }

    private Reply tvLogout(int screenId) {
        JsonObject screen = screen(screenId);
        if (screen == null) return fail(404, "Unknown screen");
        screen.addProperty("screen_Status", "Offline");
        screen.addProperty("screen_Login_Code", newLoginCode());
        JsonObject data = new JsonObject();
        data.addProperty("newLoginCode", str(screen, "screen_Login_Code"));
        data.addProperty("screenId", screenId);
        return ok("Screen logged out", data);
    }

    // ---------------- Accounts ----------------

    private Reply adminLogin(Map<String, String> form) {
        JsonObject account = accountByEmail(form.getOrDefault("email", ""));
        if (account == null || !str(account, "account_Password").equals(form.getOrDefault("password", ""))) {
            return fail(401, "Invalid email or password");
        }
        return ok("Login successful", clientData(account));
    }

    private Reply register(JsonObject req) {
        String email = str(req, "account_Email").trim();
        if (email.isBlank() || str(req, "account_Password").isBlank()) {
            return fail(400, "Email and password are required");
        }
        if (accountByEmail(email) != null) return fail(409, "Email already registered");
        JsonObject account = new JsonObject();
        account.addProperty("account_ID", nextId(accounts, "account_ID"));
        account.addProperty("account_Email", email);
        for (String key : List.of("account_Password", "account_FName", "account_LName",
                "account_Profile_Picture_File_name", "account_Profile_Picture_File_Bytes")) {
            account.addProperty(key, str(req, key));
        }
        accounts.add(account);
        return ok("Account created", clientData(account));
    }

    /** The data of AdminLoginResponce / RegisterResponce: the account (without its password) and its businesses. */
    private JsonObject clientData(JsonObject account) {
        JsonObject pAccount = account.deepCopy();
        pAccount.remove("account_Password");
        JsonObject data = new JsonObject();
        data.add("businesss", businessList(account.get("account_ID").getAsInt()));
        data.add("pAccount", pAccount);
        return data;
    }

    // ---------------- Businesses ----------------

    private Reply businessesOf(int accountId) {
        if (account(accountId) == null) return fail(404, "Unknown account");
        return ok("Businesses", businessList(accountId));
    }

    private Reply addBusiness(JsonObject req) {
        String accountId = str(req, "business_PAccount_id");
        if (!accountId.matches("\\d+") || account(Integer.parseInt(accountId)) == null) {
            return fail(404, "Unknown account");
        }
        if (str(req, "business_BrandName").isBlank()) return fail(400, "Brand name is required");
        JsonObject business = new JsonObject();
        business.addProperty("id", nextId(businesses, "id"));
        business.addProperty("business_PAccount_id", Integer.parseInt(accountId));
        business.addProperty("business_Active", true);
        business.addProperty("business_Account_Rigister_date", now());
        for (String key : List.of("business_LegalName", "business_PhoneNumber", "business_Type",
                "business_Subscription_id", "business_Establishment_date")) {
            business.addProperty(key, "");
        }
        JsonObject address = new JsonObject();
        address.addProperty("timeZoneName", defaultTimezone);
        business.add("address", address);
        copyBusinessFields(req, business);
        businesses.add(business);
        return ok("Business added", businessView(business));
    }

    private Reply updateBusiness(JsonObject req) {
        String id = str(req, "business_ID");
        JsonObject business = id.matches("\\d+") ? business(Integer.parseInt(id)) : null;
        if (business == null) return fail(404, "Unknown business");
        if (!str(business, "business_PAccount_id").equals(str(req, "business_PAccount_id"))) {
            return fail(403, "The business belongs to another account");
        }
        if (req.has("business_Active")) business.add("business_Active", req.get("business_Active"));
        copyBusinessFields(req, business);
        return ok("Business updated", businessView(business));
    }

    /** The fields AddBusinessRequest and updateBusinessRequest share. */
    private void copyBusinessFields(JsonObject req, JsonObject business) {
        for (String key : List.of("business_BrandName", "business_Email", "business_IP_Address",
                "business_Is_Main", "business_Languges_id", "bLogo_File_name", "bLogo_File_Bytes")) {
            if (req.has(key)) business.add(key, req.get(key).deepCopy());
        }
        if (req.has("business_Address")) {
            JsonObject address = business.getAsJsonObject("address");
            req.getAsJsonObject("business_Address").entrySet().forEach(e -> address.add(e.getKey(), e.getValue()));
        }
    }

    private JsonArray businessList(int accountId) {
        JsonArray list = new JsonArray();
        businesses.stream().filter(b -> b.get("business_PAccount_id").getAsInt() == accountId)
                .forEach(b -> list.add(businessView(b)));
        return list;
    }

    /** A business as BusinessAddrass reads it: its languages spelled out beside their ids. */
    private JsonObject businessView(JsonObject business) {
        JsonObject view = business.deepCopy();
        JsonArray names = new JsonArray();
        JsonArray ids = business.has("business_Languges_id") ? business.getAsJsonArray("business_Languges_id") : new JsonArray();
        for (JsonElement lang : languages) {
            if (ids.contains(lang.getAsJsonObject().get("id"))) names.add(lang.deepCopy());
        }
        view.add("business_Languges", names);
        return view;
    }

    // ---------------- Screens ----------------

    private Reply screensOf(int businessId) {
        if (business(businessId) == null) return fail(404, "Unknown business");
        JsonArray list = new JsonArray();
        screens.stream().filter(s -> s.get("busines_ID").getAsInt() == businessId)
                .forEach(s -> list.add(screenView(s)));
        return ok("Screens", list);
    }

    private Reply addScreen(JsonObject req) {
        String businessId = str(req, "busines_ID");
        JsonObject business = businessId.matches("\\d+") ? business(Integer.parseInt(businessId)) : null;
        if (business == null) return fail(404, "Unknown business");
        int id = business.get("id").getAsInt();
        JsonObject screen = new JsonObject();
        screen.addProperty("screen_ID", nextId(screens, "screen_ID"));
        screen.addProperty("busines_ID", id);
        screen.addProperty("personal_ID", business.get("business_PAccount_id").getAsInt());
        screen.addProperty("software_ID", Integer.parseInt(str(req, "software_ID")));
        screen.addProperty("screen_Number", screens.stream().filter(s -> s.get("busines_ID").getAsInt() == id).count() + 1);
        screen.addProperty("screen_Login_Code", newLoginCode());
        screen.addProperty("screen_Status", "Offline");
        screen.addProperty("screen_Active", true);
        screen.addProperty("screen_Added_date", now());
        for (String key : List.of("device_OS", "screen_IPAddress", "screen_Play_Date", "screen_Token")) {
            screen.addProperty(key, "");
        }
        screen.addProperty("screen_Size", 0);
        JsonObject tv = new JsonObject();
        tv.addProperty("title", "Screen " + screen.get("screen_Number").getAsInt());
        tv.addProperty("timezone", str(business.getAsJsonObject("address"), "timeZoneName"));
        tv.addProperty("openTime", "00:00:00");
        tv.addProperty("turnOffTime", "23:59:59");
        tv.add("playlists", new JsonArray());
        screen.add("tv", tv);
        screens.add(screen);
        return ok("Screen added", screenView(screen));
    }

    private Reply newScreenCode(int screenId) {
        JsonObject screen = screen(screenId);
        if (screen == null) return fail(404, "Unknown screen");
        screen.addProperty("screen_Login_Code", newLoginCode());
        JsonObject data = new JsonObject();
        data.addProperty("screen_ID", screenId);
        data.addProperty("screen_Login_Code", str(screen, "screen_Login_Code"));
        return ok("New code generated", data);
    }

    /** A screen as UData/SData read it: without the TV's schedule. */
    private JsonObject screenView(JsonObject screen) {
        JsonObject view = screen.deepCopy();
        view.remove("tv");
        return view;
    }

    /** Six digits, used by no other screen. */
    private String newLoginCode() {
        while (true) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            if (screens.stream().noneMatch(s -> code.equals(str(s, "screen_Login_Code")))) return code;
        }
    }

    // ---------------- Media ----------------

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path file = MEDIA.resolve(name);
        // Plain file names only, so nothing outside stubs/media/ is served.
        if (!name.matches("[A-Za-z0-9._-]+") || name.startsWith(".") || !Files.isRegularFile(file)) {
            System.out.println("GET /media/" + name + " -> 404");
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        System.out.println("GET /media/" + name + " -> 200");
        send(ex, 200, type, Files.readAllBytes(file));
    }

    // ---------------- Helpers ----------------

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    /** Decodes a query string or a form body. */
    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static Reply ok(String message, JsonElement data) {
        JsonObject o = status(true, message);
        if (data != null) o.add("data", data);
        return new Reply(200, o);
    }

    private static Reply fail(int code, String message) {
        return new Reply(code, status(false, message));
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    private static int nextId(List<JsonObject> list, String key) {
        return list.stream().mapToInt(o -> o.get(key).getAsInt()).max().orElse(0) + 1;
    }

    private JsonObject find(List<JsonObject> list, String key, int id) {
        return list.stream().filter(o -> o.get(key).getAsInt() == id).findFirst().orElse(null);
    }

    private JsonObject account(int id) { return find(accounts, "account_ID", id); }

    private JsonObject business(int id) { return find(businesses, "id", id); }

    private JsonObject screen(int id) { return find(screens, "screen_ID", id); }

    private JsonObject accountByEmail(String email) {
        return accounts.stream().filter(a -> str(a, "account_Email").equalsIgnoreCase(email.trim()))
                .findFirst().orElse(null);
    }
}
