// Stand-in for the app server (the host behind API.baseUrl): the endpoints the app calls, on a loopback port,
// answering in the {code,msg,data} envelope. Sign-in is a plain stand-in that keeps accounts in memory and prints
// verification codes to its log; product data (bulletin, app upgrade, frequencies, firmware, identifiers) is
// computed per request from appdata.json next to this file. Passwords arrive RSA-encrypted with
// AccountConstant.publicKey and are decrypted with private-key.b64, the other half of that key pair.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public final class AppServer {
    private static String baseUrl;
    private static File dataDir;
    private static JsonObject data;
    private static PrivateKey privateKey;
    private static final Gson gson = new Gson();
    private static final SecureRandom random = new SecureRandom();

    private static final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, String> loginUUids = new ConcurrentHashMap<>();
    private static final Map<String, String> provisions = new ConcurrentHashMap<>();
    private static final Map<String, String> presets = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static long nextConsumerId = 1;

    private AppServer() {
    }

    /** Starts the server once; returns its base URL, which it also sets as system property eco.server.url. */
    public static synchronized String start() {
        if (baseUrl != null) return baseUrl;
        try {
            dataDir = new File(System.getProperty("eco.server.data", "stubs/appserver"));
            data = JsonParser.parseString(read(new File(dataDir, "appdata.json"))).getAsJsonObject();
            byte[] key = Base64.getMimeDecoder().decode(read(new File(dataDir, "private-key.b64")).trim());
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
            for (JsonElement e : data.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("consumerId", nextConsumerId++);
                accounts.put(a.get("consumerName").getAsString(), a);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", AppServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "appserver");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("eco.server.url", baseUrl);
            log("listening on " + baseUrl);
            return baseUrl;
        } catch (Exception e) {
            throw new IllegalStateException("app server stand-in can't start", e);
        }
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void log(String s) {
        System.out.println("[appserver] " + s);
    }

    // ---- request plumbing ----

    private static final class Req {
        final HttpExchange ex;
        final byte[] body;
        JsonObject json = new JsonObject();
        final Map<String, String> form = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            } else if (type != null && type.startsWith("application/json") && body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String str(String name) {
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = json.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject ok(Object payload) {
        return envelope(0, "success", payload);
    }

    private static JsonObject envelope(int code, String msg, Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", payload == null ? JsonNull.INSTANCE : payload instanceof JsonElement ? (JsonElement) payload : gson.toJsonTree(payload));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.startsWith("/firmware/")) serveFile(ex, firmware(path.substring("/firmware/".length())));
                else if (path.startsWith("/files/")) serveFile(ex, files.get(path.substring("/files/".length())));
                else send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            Req req = new Req(ex);
            JsonObject answer = route(path, req);
            log(ex.getRequestMethod() + " " + path + " -> " + (answer == null ? 404 : answer.get("code")));
            if (answer == null) send(ex, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            else send(ex, answer.get("code").getAsInt() == 401 ? 401 : 200, "application/json;charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject route(String path, Req r) throws Exception {
        switch (path) {
            case "/api/kn/user/login":
            case "/api/kn/user/mitedex/login": return login(r);
            case "/consumer/refreshToken": return refreshToken(r);
            case "/api/kn/info/user": return withUser(r, name -> ok(profile(name)));
            case "/api/kn/edit/user": return withUser(r, name -> editUser(name, r));
            case "/api/consumer/upload": return withUser(r, name -> upload(name, r));
            case "/api/kn/user/sign/out": return signOut(r);
            case "/api/kn/user/sendEmailCode": return sendCode(r.str("email"), r.str("type"));
            case "/api/kn/user/send/phoneCode": return sendCode(r.str("phone"), r.str("type"));
            case "/api/kn/user/validate/code": return validate(r.str("consumerName"), r.str("code"));
            case "/api/kn/user/validate/phoneCode": return validate(r.str("phone"), r.str("code"));
            case "/api/kn/user/password": return setPassword(r);
            case "/api/kn/user/remove": return remove(r);
            case "/appdata/getBulletinBoard": return bulletin(r);
            case "/appdata/checkAppUpgrade": return appUpgrade(r);
            case "/appdata/getIdentifierList": return ok(data.get("identifiers"));
            case "/api/kn/product/frequency": return k9Frequency(r);
            case "/kn/use/product/getFrequencyList": return k9FrequencyList(r);
            case "/api/product/get/frequency": return witalkFrequency(r);
            case "/kn/use/product/getProductFirmwareOnMacAddress": return k9Firmware(r);
            case "/kn/use/product/getWitalkBaseFirmware": return witalkFirmware(r);
            case "/api/kn/db/user/save": return withUser(r, name -> saveProvision(name, r));
            case "/api/kn/db/user/get": return withUser(r, AppServer::getProvision);
            case "/api/kn/product/preset": return savePreset(r);
            default: return null;
        }
    }

    // ---- accounts ----

    private interface UserAction {
        JsonObject run(String consumerName) throws Exception;
    }

    /** Runs action for the account the token header belongs to; HTTP 401 when the token is unknown or stale. */
    private static JsonObject withUser(Req r, UserAction action) throws Exception {
        String name = r.header("token") == null ? null : tokens.get(r.header("token"));
        if (name == null || !accounts.containsKey(name)) return envelope(401, "token invalid, please sign in again", null);
        return action.run(name);
    }

    private static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    }

    private static JsonObject session(String name) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(token, name);
        refreshTokens.put(refresh, name);
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.addProperty("refreshToken", refresh);
        s.add("consumerId", accounts.get(name).get("consumerId"));
        s.addProperty("consumerName", name);
        return s;
    }

    private static JsonObject login(Req r) throws Exception {
        String name = r.str("consumerName");
        JsonObject account = accounts.get(name);
        if (account == null) return envelope(1, "Please register an account first", null);
        if (!account.get("password").getAsString().equals(decrypt(r.str("password")))) {
            return envelope(1, "wrong account or password", null);
        }
        return ok(session(name));
    }

    private static JsonObject refreshToken(Req r) {
        String name = refreshTokens.remove(r.str("refreshToken"));
        if (name == null || !accounts.containsKey(name)) return envelope(4002, "refresh token invalid", null);
        tokens.remove(r.str("token"));
        return ok(session(name));
    }

    private static final String[] PROFILE = {"consumerName", "firstName", "lastName", "gender", "profession", "email",
            "location", "audioBrand", "productSer", "avatar"};

    private static JsonObject profile(String name) {
        JsonObject account = accounts.get(name);
        JsonObject p = new JsonObject();
        for (String field : PROFILE) if (account.has(field)) p.add(field, account.get(field));
        return p;
    }

    private static JsonObject editUser(String name, Req r) {
        JsonObject account = accounts.get(name);
        for (String field : PROFILE) {
            JsonElement v = r.json.get(field);
            if (!"consumerName".equals(field) && v != null && !v.isJsonNull()) account.add(field, v);
        }
        return ok(profile(name));
    }

    private static JsonObject upload(String name, Req r) {
        String type = r.header("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(r.body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (part < 0) return envelope(1, "no file", null);
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        int fn = text.indexOf("filename=\"", part);
        String fileName = fn > 0 && fn < start ? text.substring(fn + 10, text.indexOf('"', fn + 10)) : "avatar";
        String key = "avatar/" + accounts.get(name).get("consumerId").getAsString() + "_" + fileName;
        byte[] bytes = new byte[end - start];
        System.arraycopy(r.body, start, bytes, 0, bytes.length);
        files.put(key, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl + "/files/" + key);
        return ok(o);
    }

    private static JsonObject signOut(Req r) {
        tokens.remove(r.header("token") == null ? "" : r.header("token"));
        return ok(null);
    }

    private static JsonObject sendCode(String account, String type) {
        if (account.isEmpty()) return envelope(1, "account missing", null);
        boolean exists = accounts.containsKey(account);
        if ("register".equals(type) && exists) return envelope(1, "account already registered", null);
        if (!"register".equals(type) && !exists) return envelope(1, "Please register an account first", null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        log("verification code for " + account + " (" + type + "): " + code);
        return ok(null);
    }

    private static JsonObject validate(String account, String code) {
        if (code.isEmpty() || !code.equals(codes.get(account))) return envelope(1, "wrong verification code", null);
        codes.remove(account);
        String uuid = UUID.randomUUID().toString();
        loginUUids.put(uuid, account);
        JsonObject o = new JsonObject();
        o.addProperty("loginUUid", uuid);
        return ok(o);
    }

    private static JsonObject setPassword(Req r) throws Exception {
        String name = r.str("consumerName");
        if (!name.equals(loginUUids.get(r.str("loginUUid")))) return envelope(1, "verification expired", null);
        String password = decrypt(r.str("password"));
        JsonObject account = accounts.get(name);
        if (account == null) {
            if (!"register".equals(r.str("type"))) return envelope(1, "Please register an account first", null);
            account = new JsonObject();
            account.addProperty("consumerName", name);
            synchronized (AppServer.class) {
                account.addProperty("consumerId", nextConsumerId++);
            }
            if (name.contains("@")) account.addProperty("email", name);
            accounts.put(name, account);
        }
        account.addProperty("password", password);
        loginUUids.remove(r.str("loginUUid"));
        return ok(null);
    }

    private static JsonObject remove(Req r) {
        String name = r.str("consumerName");
        if (!name.equals(loginUUids.remove(r.str("loginUUid")))) return envelope(1, "verification expired", null);
        accounts.remove(name);
        tokens.values().removeIf(name::equals);
        refreshTokens.values().removeIf(name::equals);
        return ok(null);
    }

    private static JsonObject saveProvision(String name, Req r) {
        provisions.put(name, r.str("backup"));
        return ok(null);
    }

    private static JsonObject getProvision(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("consumerName", name);
        o.addProperty("backup", provisions.getOrDefault(name, ""));
        return ok(o);
    }

    private static JsonObject savePreset(Req r) {
        if (r.str("productMac").isEmpty()) return envelope(1, "productMac missing", null);
        presets.put(r.str("productMac") + "/" + r.str("presetName"), r.str("presetParam"));
        return ok(null);
    }

    // ---- app data ----

    /** Compares dotted versions ("V2.0.2", "6.8") part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static JsonObject bulletin(Req r) {
        JsonObject best = null;
        for (JsonElement e : data.getAsJsonArray("bulletins")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("appName").getAsString().equals(r.str("appName")) || !b.get("language").getAsString().equals(r.str("language"))) continue;
            String v = r.str("platform");
            if (compareVersions(v, b.get("fromVersion").getAsString()) < 0 || compareVersions(v, b.get("toVersion").getAsString()) > 0) continue;
            if (best == null || b.get("id").getAsInt() > best.get("id").getAsInt()) best = b;
        }
        if (best == null) return ok(null);
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "content", "popupFrequency"}) o.add(f, best.get(f));
        return ok(o);
    }

    private static JsonObject appUpgrade(Req r) {
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(r.str("appName"));
        if (app == null || !app.get("systemName").getAsString().equals(r.str("systemName"))) return envelope(1, "unknown app", null);
        String version = r.str("appVersion");
        JsonObject o = new JsonObject();
        o.addProperty("isUpgrade", compareVersions(version, app.get("latestVersion").getAsString()) < 0 ? "1" : "0");
        o.addProperty("isForceUp", compareVersions(version, app.get("minimumVersion").getAsString()) < 0 ? "1" : "0");
        o.addProperty("newVersion", app.get("latestVersion").getAsString());
        JsonElement des = app.getAsJsonObject("des").get(r.str("languageType"));
        o.add("newVersionDes", des != null ? des : app.getAsJsonObject("des").get("2"));
        return ok(o);
    }

    // ---- product data ----

    private static JsonObject country(String code) {
        JsonObject countries = data.getAsJsonObject("countries");
        JsonObject c = countries.getAsJsonObject(code.toUpperCase());
        return c != null ? c : countries.getAsJsonObject("default");
    }

    /** The K9 bands of a country as [start, end] pairs in MHz. */
    private static JsonObject k9Frequency(Req r) {
        if (r.str("countryCode").isEmpty()) return envelope(1, "countryCode missing", null);
        return ok(country(r.str("countryCode")).getAsJsonArray("k9Bands"));
    }

    /** The bands as [highest power level (1-based), start x10, end x10, step in kHz], with the country's power levels. */
    private static JsonObject k9FrequencyList(Req r) {
        JsonObject c = country(r.str("countryCode"));
        JsonArray lists = new JsonArray();
        JsonArray bands = c.getAsJsonArray("k9Bands");
        for (int i = 0; i < bands.size(); i++) {
            JsonArray band = bands.get(i).getAsJsonArray();
            JsonArray entry = new JsonArray();
            entry.add(c.getAsJsonArray("powerLevels").size());
            entry.add(Math.round(band.get(0).getAsDouble() * 10));
            entry.add(Math.round(band.get(1).getAsDouble() * 10));
            entry.add(25);
            lists.add(entry);
        }
        JsonObject o = new JsonObject();
        o.add("frequencyLists", lists);
        o.add("powerLevels", c.get("powerLevels"));
        o.addProperty("powerCount", c.getAsJsonArray("powerLevels").size());
        o.addProperty("frequencyCount", lists.size());
        return ok(o);
    }

    private static JsonObject witalkFrequency(Req r) {
        String band = country(r.str("countryCode")).get("dectBand").getAsString();
        JsonObject names = data.getAsJsonObject("dectBands").getAsJsonObject(band);
        JsonElement name = names.get(r.str("languageType"));
        JsonObject o = new JsonObject();
        o.addProperty("frequencyNum", band);
        o.add("frequencyName", name != null ? name : names.get("2"));
        return ok(o);
    }

    private static JsonObject k9Firmware(Req r) {
        JsonArray firmware = new JsonArray();
        JsonArray force = new JsonArray();
        JsonElement products = r.json.get("products");
        if (products != null && products.isJsonArray()) {
            for (JsonElement e : products.getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                for (JsonElement f : data.getAsJsonArray("k9Firmware")) {
                    JsonObject fw = f.getAsJsonObject();
                    if (!fw.get("productVid").getAsString().equals(p.get("productVid").getAsString())
                            || !fw.get("productPid").getAsString().equals(p.get("productPid").getAsString())) continue;
                    String current = p.get("firmwareVersion").getAsString();
                    if (compareVersions(current, fw.get("version").getAsString()) >= 0) continue;
                    JsonObject b = new JsonObject();
                    b.add("macAddress", p.get("macAddress"));
                    b.add("productSn", p.get("productSn"));
                    b.add("productPid", p.get("productPid"));
                    b.add("productVid", p.get("productVid"));
                    b.add("firmwareVersion", fw.get("version"));
                    b.add("firmwareDes", fw.get("des"));
                    b.addProperty("filePath", baseUrl + "/firmware/" + fw.get("file").getAsString());
                    (compareVersions(current, fw.get("minimumVersion").getAsString()) < 0 ? force : firmware).add(b);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("forceFirmware", force);
        o.add("firmware", firmware);
        return ok(o);
    }

    private static JsonObject witalkFirmware(Req r) throws Exception {
        for (JsonElement f : data.getAsJsonArray("witalkFirmware")) {
            JsonObject fw = f.getAsJsonObject();
            if (!fw.get("productPid").getAsString().equals(r.str("productPid")) || !fw.get("productVid").getAsString().equals(r.str("productVid"))) continue;
            String current = r.str("firmwareVersion");
            JsonObject o = new JsonObject();
            o.addProperty("isUpgrade", compareVersions(current, fw.get("version").getAsString()) < 0 ? "1" : "0");
            o.addProperty("isForceUp", compareVersions(current, fw.get("minimumVersion").getAsString()) < 0 ? "1" : "0");
            o.add("forceUpVersion", fw.get("minimumVersion"));
            JsonObject v = new JsonObject();
            v.addProperty("filePath", baseUrl + "/firmware/" + fw.get("file").getAsString());
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(firmware(fw.get("file").getAsString()))) md5.append(String.format("%02x", b));
            v.addProperty("firmwareMd5", md5.toString());
            v.add("firmwareVersion", fw.get("version"));
            v.add("firmwareDesEn", fw.get("desEn"));
            v.add("firmwareDesCn", fw.get("desCn"));
            o.add("newVersion", v);
            return ok(o);
        }
        return envelope(1, "no firmware for this product", null);
    }

    /** The bytes of a firmware file named in the data file: its size, filled from a generator seeded by its name. */
    static byte[] firmware(String file) {
        for (JsonElement k : new JsonElement[]{data.get("k9Firmware"), data.get("witalkFirmware")}) {
            for (JsonElement f : k.getAsJsonArray()) {
                JsonObject fw = f.getAsJsonObject();
                if (!fw.get("file").getAsString().equals(file)) continue;
                byte[] bytes = new byte[fw.get("size").getAsInt()];
                new Random(file.hashCode()).nextBytes(bytes);
                if (k == data.get("k9Firmware")) k9ModuleVersions(bytes, fw.get("version").getAsString());
                return bytes;
            }
        }
        return null;
    }

    /** A K9 image starts with the versions (major, minor) of its three modules (main, 2.4G, mesh), which the device
     *  reports once running it and the app sums to the listed version: "6.8" is 4.6 + 1.1 + 1.1. */
    private static void k9ModuleVersions(byte[] image, String version) {
        String[] v = version.split("\\.");
        byte[] modules = {(byte) (Integer.parseInt(v[0]) - 2), (byte) (Integer.parseInt(v[1]) - 2), 1, 1, 1, 1};
        System.arraycopy(modules, 0, image, 0, modules.length);
    }

    /** Serves bytes, or the part a "Range: bytes=from-[to]" header asks for (206). */
    private static void serveFile(HttpExchange ex, byte[] bytes) throws IOException {
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] fromTo = range.substring(6).split("-", -1);
            int from = Integer.parseInt(fromTo[0].trim());
            int to = fromTo.length > 1 && !fromTo[1].trim().isEmpty() ? Math.min(Integer.parseInt(fromTo[1].trim()), bytes.length - 1) : bytes.length - 1;
            if (from >= bytes.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            log("GET " + ex.getRequestURI().getPath() + " range " + from + "-" + to);
            send(ex, 206, "application/octet-stream", part);
            return;
        }
        log("GET " + ex.getRequestURI().getPath());
        send(ex, 200, "application/octet-stream", bytes);
    }
}
