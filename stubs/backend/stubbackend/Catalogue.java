// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: the read-only catalogue (prices,
// countries, services, products, rates), loaded from catalogue.json.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class Catalogue {
    public final JsonObject root;

    Catalogue(JsonObject root) {
        this.root = root;
    }

    /** Classpath resource /catalogue.json, else the file stubs/backend/catalogue.json. */
    public static Catalogue load() {
        try (InputStream in = Catalogue.class.getResourceAsStream("/catalogue.json")) {
            if (in != null) return new Catalogue(parse(new InputStreamReader(in, StandardCharsets.UTF_8)));
            try (Reader r = Files.newBufferedReader(Path.of("stubs/backend/catalogue.json"), StandardCharsets.UTF_8)) {
                return new Catalogue(parse(r));
            }
        } catch (Exception e) {
            throw new IllegalStateException("catalogue.json not found on the classpath or at stubs/backend/catalogue.json", e);
        }
    }

    private static JsonObject parse(Reader r) {
        return JsonParser.parseReader(r).getAsJsonObject();
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = root.get(name);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    /** The entry of list name whose field key equals value (case-insensitive), or null. */
    public JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list(name)) if (value.trim().equalsIgnoreCase(s(o, key))) return o;
        return null;
    }

    public int rentalDays() {
        return root.get("rentalDays").getAsInt();
    }

    public String description(String kind) {
        return s(root.getAsJsonObject("descriptions"), kind);
    }

    public JsonObject smsCountry(String iso) { return find("smsCountries", "ISO", iso); }
    public JsonObject voiceCountry(String id) { return find("voiceCountries", "Id", id); }
    public JsonObject service(String id) { return find("services", "ServiceID", id); }
    public JsonObject outbound(String id) { return find("outboundSms", "Id", id); }
    public JsonObject program(String id) { return find("tokenPrograms", "ProgramId", id); }
    public JsonObject paymentMethod(String id) { return find("paymentMethods", "Id", id); }

    /** A credit product or a token product (ids do not overlap); token products carry Tokens. */
    public JsonObject product(String id) {
        JsonObject p = find("paymentProducts", "Id", id);
        return p != null ? p : find("tokenProducts", "Id", id);
    }

    public List<JsonObject> tokenPaymentMethods() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : root.getAsJsonArray("tokenPaymentMethods")) {
            JsonObject m = paymentMethod(id.getAsString());
            if (m != null) out.add(m);
        }
        return out;
    }

    /** Rate of a verification service in a country; kind is "SmsRates" or "VoiceRates". */
    public String verificationRate(String kind, String serviceId, String iso) {
        JsonObject svc = service(serviceId);
        if (svc == null || iso == null || !svc.has(kind)) return null;
        for (var e : svc.getAsJsonObject(kind).entrySet()) if (e.getKey().equalsIgnoreCase(iso.trim())) return e.getValue().getAsString();
        return null;
    }

    /** Services with at least one rate of this kind. */
    public List<JsonObject> servicesWith(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list("services")) if (s.has(kind) && s.getAsJsonObject(kind).size() > 0) out.add(s);
        return out;
    }

    /** Calling/forwarding rate entry with the longest prefix matching the number's digits. */
    public JsonObject callingRate(String destination) {
        String d = digits(destination);
        if (d.isEmpty()) return null;
        JsonObject best = null;
        for (JsonObject r : list("callingRates"))
            if (d.startsWith(s(r, "Prefix")) && (best == null || s(r, "Prefix").length() > s(best, "Prefix").length())) best = r;
        return best;
    }

    public int tokensPerUsd() {
        return root.getAsJsonObject("rates").get("tokensPerUsd").getAsInt();
    }

    public double usdPerToken() {
        return root.getAsJsonObject("rates").get("usdPerToken").getAsDouble();
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    /** A field as text ("" when missing or null). */
    static String s(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
