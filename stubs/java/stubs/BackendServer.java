package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * STAND-IN for the app's backend, which can't be had here: a small working server on the JDK's
 * own HTTP server. Every request is a POST (or GET) to /api/ with the operation in "mname" and
 * its parameters in the query string or the form body. It keeps its data in memory, loaded at
 * start from stubs/seed.json; members, sessions, favourites, family and partner details and
 * photos come from the requests. Images are served under /images/ (plain one-colour PNGs made
 * here) and uploaded photos under /photos/.
 *
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.BackendServer -Dexec.args=8080
 */
public class BackendServer {

    private static final String NOT_PROVIDED = "Not provided.";

    private final HttpServer server;
    private final JsonObject seed;
    private final List<JsonObject> members = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Integer, byte[]> photoFiles = new HashMap<>();
    private int nextMemberId = 1;
    private int nextPhotoId = 1;

    public BackendServer(int port) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath())), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement member : seed.getAsJsonArray("members")) {
            Map<String, String> params = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : member.getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().getAsString());
            }
            addMember(params);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/api/", this::handleApi);
        server.createContext("/images/", this::handleImage);
        server.createContext("/photos/", this::handlePhoto);
        PaymentGatewayStub.register(server);
        server.start();
    }

    private static String seedPath() {
        String path = System.getProperty("salamshaadi.seed", "stubs/seed.json");
        return Files.exists(Paths.get(path)) ? path : "../" + path;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in: " + backend.baseUrl());
        System.out.println("Payment gateway stand-in: " + backend.paymentUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public String paymentUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PaymentGatewayStub.PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---------------------------------------------------------------------------------- transport

    static Map<String, String> readParams(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseInto(params, exchange.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        parseInto(params, body.toString(StandardCharsets.UTF_8.name()));
        return params;
    }

    private static void parseInto(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(key, value);
        }
    }

    static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        Map<String, String> params = readParams(exchange);
        JsonObject answer;
        synchronized (this) {
            try {
                answer = answer(params);
            } catch (ApiError e) {
                answer = reply("error", e.getMessage());
            }
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        send(exchange, "image/png", solidPng(0xFF000000 | (name.hashCode() & 0x7F7F7F)));
    }

    private void handlePhoto(HttpExchange exchange) throws IOException {
        Matcher m = Pattern.compile("/photos/(\\d+)\\.jpg").matcher(exchange.getRequestURI().getPath());
        byte[] photo;
        synchronized (this) {
            photo = m.matches() ? photoFiles.get(Integer.parseInt(m.group(1))) : null;
        }
        if (photo == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        } else {
            send(exchange, "image/jpeg", photo);
        }
    }

    /** A 16 x 16 PNG of one colour. */
    static byte[] solidPng(int argb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.write(new byte[]{(byte) (argb >> 16), (byte) (argb >> 8), (byte) argb});
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        png.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        byte[] typeAndData = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typeAndData, 0, 4);
        System.arraycopy(data, 0, typeAndData, 4, data.length);
        png.write(typeAndData);
        CRC32 crc = new CRC32();
        crc.update(typeAndData);
        long value = crc.getValue();
        png.write(new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    // ------------------------------------------------------------------------------- operations

    private static class ApiError extends RuntimeException {
        ApiError(String message) {
            super(message);
        }
    }

    private static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject success(String message, JsonElement data) {
        JsonObject o = reply("success", message);
        o.add("data", data);
        return o;
    }

    private static String need(Map<String, String> p, String key) {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new ApiError("Missing parameter: " + key);
        }
        return value;
    }

    private JsonObject answer(Map<String, String> p) {
        String mname = p.getOrDefault("mname", "");
        switch (mname) {
            case "checkmail":
                return findByEmail(need(p, "email")) == null ? reply("success", "This email is available")
                        : reply("error", "This email is already registered");
            case "registration":
                return register(p);
            case "login":
                return login(p);
            case "countries":
                return success("Countries", select("countries", null, null));
            case "states":
                return success("States", select("states", "cid", need(p, "cid")));
            case "cities":
                return success("Cities", select("cities", "sid", need(p, "sid")));
            case "profiles":
                if (p.containsKey("profileid") || p.containsKey("id")) {
                    return singleProfile(findProfile(p), p.get("npgender"), sessionMember(p.get("session")));
                }
                return search(p);
            case "userprofile":
                return singleProfile(member(p), null, null);
            case "verifiedprofile": {
                JsonObject m = findByProfileId(need(p, "vpid"));
                if (m == null || str(m, "membership").isEmpty()) {
                    throw new ApiError("This profile is not verified yet");
                }
                JsonObject o = reply("success", "Verified profile");
                o.addProperty("data", str(m, "membership"));
                return o;
            }
            case "contactdetails":
                return contactDetails(p);
            case "profilegallery": {
                JsonObject m = findByProfileId(need(p, "profileid"));
                if (m == null) {
                    throw new ApiError("No profile with that id");
                }
                JsonArray photos = photos(m);
                if (photos.size() == 0) {
                    throw new ApiError("This member has not added photos yet");
                }
                return success("Gallery", photos);
            }
            case "watsapp": {
                JsonArray data = new JsonArray();
                data.add(seed.getAsJsonObject("whatsapp"));
                return success("WhatsApp group", data);
            }
            case "myfavrts": {
                JsonArray data = new JsonArray();
                for (JsonElement id : member(p).getAsJsonArray("favourites")) {
                    data.add(listItem(findByProfileId(id.getAsString())));
                }
                return success("My favourites", data);
            }
            case "addtofavrts":
            case "deletefavrts":
                return favourite(p, mname.equals("addtofavrts"));
            case "addfamily":
                return addFamily(p);
            case "addpartner":
                return addPartner(p);
            case "userphotos":
                return success("Your photos", photos(member(p)));
            case "addphotos":
            case "editphotos":
            case "deletephotos":
                return changePhotos(p, mname);
            case "pagesdata":
                return pages(need(p, "pageid"), p.getOrDefault("subpageid", ""));
            case "home":
                return home();
            case "tvprogram":
                return success("TV programmes", withImages(seed.getAsJsonArray("tvprograms"), "videoimage"));
            case "membershipplans":
                return success("Membership plans", withImages(seed.getAsJsonArray("membershipplans"), "img1"));
            default:
                throw new ApiError("Unknown operation: " + mname);
        }
    }

    // ---------------------------------------------------------------------------------- members

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private JsonObject addMember(Map<String, String> p) {
        JsonObject m = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("mname")) {
                m.addProperty(e.getKey(), e.getValue());
            }
        }
        int id = nextMemberId++;
        m.addProperty("id", String.valueOf(id));
        m.addProperty("profileid", "SS" + (100 + id));
        m.addProperty("email", str(m, "email").trim().toLowerCase());
        if (!m.has("urgentprofile")) {
            m.addProperty("urgentprofile", "0");
        }
        m.add("favourites", new JsonArray());
        m.add("photos", new JsonArray());
        members.add(m);
        return m;
    }

    private JsonObject findByEmail(String email) {
        for (JsonObject m : members) {
            if (str(m, "email").equals(email.trim().toLowerCase())) {
                return m;
            }
        }
        return null;
    }

    private JsonObject findByProfileId(String profileId) {
        for (JsonObject m : members) {
            if (str(m, "profileid").equalsIgnoreCase(profileId.trim())) {
                return m;
            }
        }
        return null;
    }

    private JsonObject findProfile(Map<String, String> p) {
        JsonObject m = null;
        if (p.get("profileid") != null && !p.get("profileid").isEmpty()) {
            m = findByProfileId(p.get("profileid"));
        } else if (p.get("id") != null) {
            for (JsonObject candidate : members) {
                if (str(candidate, "id").equals(p.get("id"))) {
                    m = candidate;
                }
            }
        }
        if (m == null) {
            throw new ApiError("No profile found with that id");
        }
        return m;
    }

    private JsonObject sessionMember(String session) {
        return session == null ? null : sessions.get(session);
    }

    /** The member of the request's session; a missing or unknown session is an error. */
    private JsonObject member(Map<String, String> p) {
        JsonObject m = sessionMember(p.get("session"));
        if (m == null) {
            throw new ApiError("Please login to continue");
        }
        return m;
    }

    private JsonObject register(Map<String, String> p) {
        for (String key : new String[]{"email", "newpass", "name", "gender", "age"}) {
            need(p, key);
        }
        if (findByEmail(p.get("email")) != null) {
            throw new ApiError("This email is already registered with salamshaadi.com");
        }
        JsonObject m = addMember(p);
        return reply("success", "Registration successful. Your profile id is " + str(m, "profileid"));
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject m = findByEmail(need(p, "email"));
        if (m == null || !str(m, "newpass").equals(need(p, "password"))) {
            throw new ApiError("Invalid e-mail or password");
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, m);
        JsonObject data = new JsonObject();
        data.addProperty("session", session);
        for (String key : new String[]{"email", "name", "mobile", "gender", "profileid"}) {
            data.addProperty(key, str(m, key));
        }
        return success("Login successful", data);
    }

    private String placeName(String table, String id) {
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                JsonObject o = e.getAsJsonObject();
                return str(o, table.equals("countries") ? "country" : table.equals("states") ? "state" : "city");
            }
        }
        return "";
    }

    private JsonArray select(String table, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(table)) {
            if (key == null || str(e.getAsJsonObject(), key).equals(value)) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.remove("cid");
                row.remove("sid");
                out.add(row);
            }
        }
        if (out.size() == 0) {
            throw new ApiError("No entries found");
        }
        return out;
    }

    private String imageOf(JsonObject m) {
        JsonArray photos = m.getAsJsonArray("photos");
        return photos.size() > 0 ? host() + "/photos/" + photos.get(0).getAsString() + ".jpg"
                : host() + "/images/no-photo-" + str(m, "gender") + ".png";
    }

    /** The profile fields every list and profile answer carries, under the keys the app reads. */
    private JsonObject listItem(JsonObject m) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "profileid", "name", "gender", "age", "complexion", "height", "eduqua", "occupation",
                "religion", "caste", "urgentprofile", "food", "bodytype", "weight", "emptype", "currency", "createdby", "aboutme", "dob",
                "children", "code", "mobile", "phone"}) {
            o.addProperty(key, str(m, key));
        }
        o.addProperty("maritalstatus", str(m, "marital"));
        o.addProperty("profilecat", str(m, "mtongue"));
        o.addProperty("physicalstatus", str(m, "physical"));
        o.addProperty("salary", str(m, "income"));
        o.addProperty("bloodgroup", str(m, "blood"));
        o.addProperty("childrenstatus", str(m, "status"));
        o.addProperty("emailid", str(m, "email"));
        o.addProperty("citizenship", placeName("countries", str(m, "citizen")));
        o.addProperty("residingcountry", placeName("countries", str(m, "country")));
        o.addProperty("state", placeName("states", str(m, "state")));
        o.addProperty("city", placeName("cities", str(m, "city")));
        o.addProperty("image", imageOf(m));
        return o;
    }

    private JsonObject singleProfile(JsonObject m, String npgender, JsonObject viewer) {
        JsonObject o = reply("success", "Profile details");
        JsonObject data = listItem(m);
        data.addProperty("favlist", viewer != null && viewer.getAsJsonArray("favourites").contains(m.get("profileid")) ? 1 : 0);
        o.add("data", data);
        o.add("familydetails", m.has("family") ? m.get("family") : new com.google.gson.JsonPrimitive(NOT_PROVIDED));
        o.add("partnerdetails", m.has("partner") ? m.get("partner") : new com.google.gson.JsonPrimitive(NOT_PROVIDED));
        // neighbours by member id among the profiles of the asked gender (else the profile's own)
        String gender = npgender == null || npgender.isEmpty() ? str(m, "gender") : npgender;
        JsonObject prev = null, next = null;
        for (JsonObject candidate : members) {
            if (candidate != m && str(candidate, "gender").equalsIgnoreCase(gender)) {
                int id = Integer.parseInt(str(candidate, "id"));
                int own = Integer.parseInt(str(m, "id"));
                if (id < own) {
                    prev = candidate;
                } else if (id > own && next == null) {
                    next = candidate;
                }
            }
        }
        JsonObject prevProfile = new JsonObject();
        prevProfile.addProperty("previd", prev == null ? "" : str(prev, "id"));
        prevProfile.addProperty("prevprofileid", prev == null ? "" : str(prev, "profileid"));
        JsonObject nextProfile = new JsonObject();
        nextProfile.addProperty("nextid", next == null ? "" : str(next, "id"));
        nextProfile.addProperty("nextprofileid", next == null ? "" : str(next, "profileid"));
        o.add("prevprofile", prevProfile);
        o.add("nextprofile", nextProfile);
        return o;
    }

    // ----------------------------------------------------------------------------------- search

    private static boolean given(String filter) {
        return filter != null && !filter.isEmpty() && !filter.equals("Any");
    }

    /** "5ft 4in" as inches; 0 when the text has no height in it. */
    static int inches(String height) {
        Matcher m = Pattern.compile("(\\d+)ft\\s*(\\d+)in").matcher(height);
        return m.find() ? Integer.parseInt(m.group(1)) * 12 + Integer.parseInt(m.group(2)) : 0;
    }

    private JsonObject search(Map<String, String> p) {
        int wanted = Integer.parseInt(need(p, "pgct"));
        Map<String, String> equal = new LinkedHashMap<>();
        equal.put("rcaste", "caste");
        equal.put("rmarital", "marital");
        equal.put("rmtongue", "mtongue");
        equal.put("reduqua", "eduqua");
        equal.put("roccupation", "occupation");
        equal.put("rcountry", "country");
        equal.put("rstate", "state");
        equal.put("rcity", "city");
        equal.put("rcomplexion", "complexion");
        JsonArray data = new JsonArray();
        for (JsonObject m : members) {
            if (data.size() == wanted) {
                break;
            }
            if (given(p.get("gender")) && !str(m, "gender").equalsIgnoreCase(p.get("gender"))) {
                continue;
            }
            int age = Integer.parseInt(str(m, "age"));
            if (given(p.get("minage")) && age < Integer.parseInt(p.get("minage"))
                    || given(p.get("maxage")) && age > Integer.parseInt(p.get("maxage"))) {
                continue;
            }
            int height = inches(str(m, "height"));
            if (given(p.get("minht")) && height < inches(p.get("minht"))
                    || given(p.get("maxht")) && height > inches(p.get("maxht"))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> filter : equal.entrySet()) {
                String value = p.get(filter.getKey());
                if (given(value) && !str(m, filter.getValue()).equalsIgnoreCase(value)) {
                    match = false;
                }
            }
            if (match) {
                data.add(listItem(m));
            }
        }
        return success(data.size() + " profiles found", data);
    }

    // ------------------------------------------------------------------- contact and favourites

    private JsonObject contactDetails(Map<String, String> p) {
        member(p);
        JsonObject m = findByProfileId(need(p, "vpid"));
        if (m == null) {
            throw new ApiError("No profile found with that id");
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("name", str(m, "name"));
        contact.addProperty("emailid", str(m, "email"));
        contact.addProperty("vcountrycode", str(m, "code"));
        contact.addProperty("vmobile", str(m, "mobile"));
        contact.addProperty("vphone", str(m, "phone"));
        JsonArray data = new JsonArray();
        data.add(contact);
        return success("Contact details", data);
    }

    private JsonObject favourite(Map<String, String> p, boolean add) {
        JsonObject owner = member(p);
        JsonObject m = findByProfileId(need(p, "profileid"));
        if (m == null) {
            throw new ApiError("No profile found with that id");
        }
        JsonArray favourites = owner.getAsJsonArray("favourites");
        if (add) {
            if (!favourites.contains(m.get("profileid"))) {
                favourites.add(m.get("profileid"));
            }
            return reply("success", "Added to your favourites");
        }
        if (!favourites.remove(m.get("profileid"))) {
            throw new ApiError("This profile is not in your favourites");
        }
        return reply("success", "Removed from your favourites");
    }

    // ------------------------------------------------------------------ family and partner

    private JsonObject addFamily(Map<String, String> p) {
        JsonObject m = member(p);
        String[][] keys = {{"fvalue", "value"}, {"ftype", "type"}, {"ftname", "fname"}, {"focc", "foccupation"}, {"mocc", "moccupation"},
                {"nob", "noofbro"}, {"nos", "noofsis"}, {"nobm", "bromarried"}, {"nosm", "sismarried"}, {"aboutfamily", "aboutfamily"}};
        JsonObject family = new JsonObject();
        for (String[] key : keys) {
            family.addProperty(key[1], key[0].equals("aboutfamily") ? p.getOrDefault(key[0], "") : need(p, key[0]));
        }
        m.add("family", family);
        return reply("success", "Family details saved");
    }

    private JsonObject addPartner(Map<String, String> p) {
        JsonObject m = member(p);
        String[][] keys = {{"marital", "maritalstatus"}, {"children", "children"}, {"status", "childrenstatus"}, {"mtongue", "mothertongue"},
                {"religion", "religion"}, {"caste", "caste"}, {"eduqua", "eduqua"}, {"occupation", "occupation"}, {"emptype", "emptype"},
                {"food", "food"}, {"physical", "physicalstatus"}, {"aboutpartner", "aboutpartner"}, {"age1", "minage"}, {"age2", "maxage"},
                {"height1", "minheight"}, {"height2", "maxheight"}};
        JsonObject partner = new JsonObject();
        for (String[] key : keys) {
            partner.addProperty(key[1], p.getOrDefault(key[0], ""));
        }
        partner.addProperty("age", need(p, "age1") + " - " + need(p, "age2"));
        partner.addProperty("height", p.getOrDefault("height1", "") + " - " + p.getOrDefault("height2", ""));
        partner.addProperty("citizenship", placeName("countries", p.getOrDefault("citizen", "")));
        partner.addProperty("residingcountry", placeName("countries", p.getOrDefault("country", "")));
        partner.addProperty("state", placeName("states", p.getOrDefault("state", "")));
        partner.addProperty("city", placeName("cities", p.getOrDefault("city", "")));
        m.add("partner", partner);
        return reply("success", "Partner preferences saved");
    }

    // ------------------------------------------------------------------------------- photos

    private JsonArray photos(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement id : m.getAsJsonArray("photos")) {
            JsonObject photo = new JsonObject();
            photo.addProperty("id", id.getAsString());
            photo.addProperty("image", host() + "/photos/" + id.getAsString() + ".jpg");
            out.add(photo);
        }
        return out;
    }

    private JsonObject changePhotos(Map<String, String> p, String mname) {
        JsonObject m = member(p);
        JsonArray photos = m.getAsJsonArray("photos");
        if (mname.equals("addphotos")) {
            if (photos.size() >= 4) {
                throw new ApiError("You can add up to 4 photos");
            }
            photos.add(storePhoto(need(p, "photo")));
            return reply("success", "Photo added");
        }
        String ptid = need(p, "ptid");
        int index = -1;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).getAsString().equals(ptid)) {
                index = i;
            }
        }
        if (index < 0) {
            throw new ApiError("No photo of yours with that id");
        }
        photoFiles.remove(Integer.parseInt(ptid));
        if (mname.equals("deletephotos")) {
            photos.remove(index);
            return reply("success", "Photo deleted");
        }
        photos.set(index, storePhoto(need(p, "photo")));
        return reply("success", "Photo updated");
    }

    private JsonElement storePhoto(String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new ApiError("The photo could not be read");
        }
        int id = nextPhotoId++;
        photoFiles.put(id, bytes);
        return new com.google.gson.JsonPrimitive(String.valueOf(id));
    }

    // ------------------------------------------------------------------------- pages and lists

    private JsonArray withImages(JsonArray rows, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (str(row, key).startsWith("/")) {
                row.addProperty(key, host() + str(row, key));
            }
            out.add(row);
        }
        return out;
    }

    private JsonObject pages(String pageId, String subPageId) {
        JsonArray data = new JsonArray();
        for (JsonElement e : withImages(seed.getAsJsonArray("pages"), "image")) {
            JsonObject page = e.getAsJsonObject();
            if (str(page, "pageid").equals(pageId) && (subPageId.isEmpty() || str(page, "subpageid").equals(subPageId))) {
                page.remove("pageid");
                page.remove("subpageid");
                data.add(page);
            }
        }
        if (data.size() == 0) {
            throw new ApiError("No page found");
        }
        return success("Page", data);
    }

    private JsonObject home() {
        JsonObject data = new JsonObject();
        JsonArray banners = new JsonArray();
        for (JsonElement banner : seed.getAsJsonArray("banners")) {
            banners.add(host() + banner.getAsString());
        }
        data.add("banners", banners);
        JsonArray urgent = new JsonArray();
        for (JsonObject m : members) {
            if (str(m, "urgentprofile").equals("1")) {
                urgent.add(listItem(m));
            }
        }
        data.add("urgentprofiles", urgent);
        return success("Home", data);
    }
}
