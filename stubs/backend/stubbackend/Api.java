// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: helpers shared by the two route
// sets (JSON building, paging, renting and renewing numbers).
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

abstract class Api {
    final State st;
    final Catalogue cat;

    Api(State st, Catalogue cat) {
        this.st = st;
        this.cat = cat;
    }

    abstract void register(java.util.Map<String, StubBackend.Route> routes);

    /** A JSON object from key/value pairs; values may be String, Number, Boolean, JsonElement or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            JsonElement e = v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement je ? je
                    : v instanceof Boolean b ? new JsonPrimitive(b)
                    : v instanceof Number n ? new JsonPrimitive(n)
                    : new JsonPrimitive(v.toString());
            o.add((String) kv[i], e);
        }
        return o;
    }

    static <T> JsonArray arr(List<T> items, Function<T, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(f.apply(t));
        return a;
    }

    /** The "mapp"-style failure: {"Status":"Error","Error":text}. */
    static JsonObject err(String text) {
        return o("Status", "Error", "Error", text);
    }

    static String money(double v) {
        return State.money(v);
    }

    static String ms(LocalDateTime t) {
        return t.format(State.MS);
    }

    /** Parses a positive amount; NaN when missing, malformed or not above zero. */
    static double amount(String s) {
        try {
            double v = Double.parseDouble(s.trim());
            return v > 0 && Double.isFinite(v) ? State.round(v) : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** A positive whole number; -1 when missing or malformed. */
    static int count(String s) {
        try {
            int v = Integer.parseInt(s.trim());
            return v > 0 ? v : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static int pageNo(StubBackend.Req r) {
        return Math.max(1, intOr(r.q("page"), 1));
    }

    static int pageSize(StubBackend.Req r, int def) {
        int v = intOr(r.q("pagesize"), def);
        return v > 0 ? v : def;
    }

    static int intOr(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int total, int size) {
        return (total + size - 1) / size;
    }

    static <T> List<T> newestFirst(List<T> in) {
        List<T> out = new ArrayList<>(in);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Account by ?key=, else by a lease's ?sid=, else by the session bearer token. */
    State.Account caller(StubBackend.Req r) {
        if (r.has("key") && !r.q("key").isEmpty()) return st.byApiKey(r.q("key"));
        State.Lease l = st.lease(r.q("sid"));
        if (l != null) return st.account(l.email);
        return st.sessionAccount(r.bearer());
    }

    // ---- renting ----

    /** Charges price and adds a rental; null (nothing charged) when the balance is short. */
    State.RentedNumber rent(State.Account a, String type, String dialCode, String iso, String country, String service,
                            String serviceId, boolean premium, double price, double setupFee, String number) {
        String n = number != null ? number : st.newNumber(dialCode);
        if (!st.adjust(a, -State.round(price + setupFee), "Rent " + type + " number " + n)) return null;
        State.RentedNumber r = new State.RentedNumber();
        r.id = st.nextId();
        r.email = a.email;
        r.number = n;
        r.type = type;
        r.iso = iso;
        r.country = country;
        r.service = service;
        r.serviceId = serviceId;
        r.premium = premium;
        r.price = price;
        r.activated = LocalDateTime.now();
        r.expires = r.activated.plusDays(cat.rentalDays());
        st.numbers.add(r);
        return r;
    }

    /** Charges one more period and extends the rental (from now when already expired); returns an error text, or null on success. */
    String renew(State.Account a, State.RentedNumber r) {
        if (r == null) return "Number not found.";
        if (!st.adjust(a, -r.price, "Renew " + r.type + " number " + r.number)) return "Insufficient balance to renew this number.";
        LocalDateTime from = r.expired() ? LocalDateTime.now() : r.expires;
        r.expires = from.plusDays(cat.rentalDays());
        return null;
    }

    /** Tokens bought by a USD amount (as served by payments/gettokenrate). */
    int tokensFor(double usd) {
        return (int) Math.floor(usd * cat.tokensPerUsd() + 1e-9);
    }

    /** USD paid for tokens (as served by payments/getusdrate), rounded down to cents. */
    double usdFor(int tokens) {
        return java.math.BigDecimal.valueOf(tokens).multiply(java.math.BigDecimal.valueOf(cat.usdPerToken()))
                .setScale(2, java.math.RoundingMode.DOWN).doubleValue();
    }

    static long daysLeft(State.RentedNumber r) {
        return Math.max(0, ChronoUnit.DAYS.between(LocalDateTime.now(), r.expires));
    }
}
