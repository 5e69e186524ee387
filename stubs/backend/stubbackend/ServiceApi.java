// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: the absolute-URL ("@Url") routes:
// sms/*, voice/*, outboundsms/* and payments/*, authorised by ?key= (or a lease's sid).
package stubbackend;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import stubbackend.State.Account;
import stubbackend.State.Lease;
import stubbackend.State.RentedNumber;
import stubbackend.StubBackend.Reply;
import stubbackend.StubBackend.Req;

final class ServiceApi extends Api {
    static final String BAD_KEY = "Invalid API key.";
    static final String NO_NUMBERS = "No Numbers In Account";
    static final DateTimeFormatter HISTORY_DATE = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm", java.util.Locale.ENGLISH);

    ServiceApi(State st, Catalogue cat) {
        super(st, cat);
    }

    @Override
    void register(Map<String, StubBackend.Route> m) {
        // renting
        m.put("sms/getrentalcountryflags", r -> countries(r, "sms"));
        m.put("sms/getpremiumcountryflags", r -> countries(r, "smsPremium"));
        m.put("voice/getrentalcountriesflags", r -> countries(r, "voice"));
        m.put("voice/getrentalpremiumcountriesflags", r -> countries(r, "voicePremium"));
        m.put("sms/getservicecodelogos", this::rentalServices);
        m.put("sms/rentnumber", r -> rentSms(r, "single"));
        m.put("sms/rentnumberallservices", r -> rentSms(r, "all"));
        m.put("sms/rentnumberpremium", r -> rentSms(r, "premium"));
        m.put("voice/getrentalnumber", this::rentVoice);
        m.put("sms/renewrentednumber", this::renewRented);
        m.put("voice/renewrentednumber", this::renewRented);
        m.put("sms/cancelrentednumber", this::cancel);
        m.put("voice/cancelrentednumber", this::cancel);
        m.put("sms/confirmcancelrentednumber", this::confirmCancel);
        m.put("voice/confirmcancelrentednumber", this::confirmCancel);
        // forwarding, calls, per-number history
        m.put("voice/getcallforwarding", this::forwardingList);
        m.put("voice/getcallforwardingrate", this::rate);
        m.put("voice/getcallingrate", this::rate);
        m.put("voice/updatecallforwarding", this::updateForwarding);
        m.put("voice/callingaccess", this::callingAccess);
        m.put("voice/getcdrs", this::cdrs);
        m.put("voice/getnumbercalllogs", this::numberCalls);
        m.put("sms/numberhistory", this::numberSms);
        m.put("voice/numberhistory", this::numberSms);
        // verification
        m.put("sms/searchservicecodelogos", r -> verificationServices(r, "SmsRates"));
        m.put("voice/getservicecodeslogos", r -> verificationServices(r, "VoiceRates"));
        m.put("sms/getservicecountrycodes", r -> verificationCountries(r, "SmsRates"));
        m.put("voice/getservicecountrycodes", r -> verificationCountries(r, "VoiceRates"));
        m.put("sms/getservicenumber", this::smsLease);
        m.put("voice/getservicenumber", this::voiceLease);
        m.put("sms/getbalance", r -> caller(r) == null ? err(BAD_KEY) : o("Status", "Success", "Balance", money(caller(r).balance)));
        m.put("sms/getsms", this::getSms);
        m.put("sms/getsmssecondary", this::getSecondSms);
        m.put("sms/reusenumber", r -> r.has("sid") && !r.has("key") ? reuseCheck(r) : reuseServices(r));
        m.put("sms/reuseservicenumber", this::reuseLease);
        m.put("sms/reservenumber", this::reserve);
        m.put("sms/getnumberhistory", this::verificationHistory);
        m.put("sms/newservicesuggest", this::suggest);
        m.put("voice/getvoiceforward", r -> voiceForward(r, true));
        m.put("voice/resetvoiceforward", r -> voiceForward(r, false));
        // outbound SMS
        m.put("outboundsms/checkoutboundaccess", this::outboundAccess);
        m.put("outboundsms/getoutboundclis", this::clis);
        m.put("outboundsms/getoutboundcountrylist", r -> caller(r) == null ? err(BAD_KEY) : o("Status", "Success", "Message", "",
                "Countries", arr(cat.list("outboundSms"), c -> o("Id", Catalogue.s(c, "Id"), "Country", Catalogue.s(c, "Country")))));
        m.put("outboundsms/getoutboundrate", this::outboundRate);
        m.put("outboundsms/send", this::send);
        m.put("outboundsms/getoutboundlog", this::sentLog);
        // payments
        m.put("payments/gettokenbuyrate", r -> {
            JsonObject p = cat.find("tokenProducts", "Id", r.q("pid"));
            return Reply.text(String.valueOf(p == null ? 0 : (int) Catalogue.d(p, "Tokens")));
        });
        m.put("payments/gettokenrate", r -> Reply.text(String.valueOf(Double.isNaN(amount(r.q("usd"))) ? 0 : tokensFor(amount(r.q("usd"))))));
        m.put("payments/getusdrate", r -> Reply.text(java.math.BigDecimal.valueOf(count(r.q("tokens")) > 0 ? usdFor(count(r.q("tokens"))) : 0)
                .setScale(2, java.math.RoundingMode.DOWN).toPlainString()));
        m.put("payments/status", this::paymentStatus);
        m.put("payments/checkout", this::checkout);
    }

    // ---- renting ----

    private Object countries(Req r, String kind) {
        if (caller(r) == null) return err(BAD_KEY);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : cat.list(kind.startsWith("sms") ? "smsCountries" : "voiceCountries")) {
            String f = Catalogue.s(c, "Flag"), n = Catalogue.s(c, "Name");
            switch (kind) {
                case "sms" -> rows.add(o("ISO", Catalogue.s(c, "ISO"), "Flag", f, "Name", n,
                        "SingleServicePrice", Catalogue.s(c, "SingleServicePrice"), "MultipleServicePrice", Catalogue.s(c, "MultipleServicePrice")));
                case "smsPremium" -> {
                    if (c.has("PremiumPrice")) rows.add(o("ISO", Catalogue.s(c, "ISO"), "Flag", f, "Name", n, "PremiumPrice", Catalogue.s(c, "PremiumPrice")));
                }
                case "voice" -> rows.add(o("Id", Catalogue.s(c, "Id"), "Flag", f, "Name", n, "Price", Catalogue.s(c, "Price"),
                        "SetupFee", Catalogue.s(c, "SetupFee"), "SMSAvailable", c.get("SMSAvailable").getAsBoolean(),
                        "SetupCallForwarding", c.get("SetupCallForwarding").getAsBoolean()));
                default -> {
                    JsonObject p = c.getAsJsonObject("Premium");
                    if (p != null) rows.add(o("Id", Catalogue.s(c, "Id"), "Flag", f, "Name", n, "Price", Catalogue.s(p, "Price"),
                            "SetupFee", Catalogue.s(p, "SetupFee"), "SMSPrice", Catalogue.s(p, "SMSPrice"), "SMSAvailable", p.get("SMSAvailable").getAsBoolean(),
                            "SetupCallForwarding", p.get("SetupCallForwarding").getAsBoolean()));
                }
            }
        }
        return o("Status", "Success", "Description", cat.description(kind), "TotalCountries", rows.size(), "Countries", Catalogue.array(rows));
    }

    private Object rentalServices(Req r) {
        if (caller(r) == null) return err(BAD_KEY);
        List<JsonObject> all = cat.list("services");
        List<JsonObject> shown = r.has("page") ? page(all, pageNo(r), pageSize(r, 20)) : all;
        return o("Status", "Success", "ActiveServices", all.size(), "Services", arr(shown,
                s -> o("ServiceID", Catalogue.s(s, "ServiceID"), "ServiceName", Catalogue.s(s, "ServiceName"), "ServiceLogo", Catalogue.s(s, "ServiceLogo"))));
    }

    private static JsonObject rented(RentedNumber n, Account a) {
        return o("Status", "Success", "Error", "", "Ready", true, "Number", n.number, "ExpiryDate", ms(n.expires), "Country", n.country,
                "Service", n.service, "Balance", money(a.balance));
    }

    private Object rentSms(Req r, String kind) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        JsonObject c = cat.smsCountry(r.q("iso"));
        if (c == null) return err("Unknown country.");
        JsonObject svc = kind.equals("single") ? cat.service(r.q("serviceId")) : null;
        if (kind.equals("single") && svc == null) return err("Please select a service.");
        String priceKey = kind.equals("single") ? "SingleServicePrice" : kind.equals("all") ? "MultipleServicePrice" : "PremiumPrice";
        if (!c.has(priceKey)) return err("Premium numbers are not available in this country.");
        RentedNumber n = rent(a, "SMS", Catalogue.s(c, "DialCode"), Catalogue.s(c, "ISO"), Catalogue.s(c, "Name"),
                svc != null ? Catalogue.s(svc, "ServiceName") : "All Services", svc != null ? Catalogue.s(svc, "ServiceID") : "",
                kind.equals("premium"), Catalogue.d(c, priceKey), 0, null);
        return n == null ? err("Insufficient balance.") : rented(n, a);
    }

    private Object rentVoice(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        JsonObject c = cat.voiceCountry(r.q("cid"));
        if (c == null) return err("Unknown country.");
        boolean premium = r.q("type").equalsIgnoreCase("premium");
        JsonObject prices = premium ? c.getAsJsonObject("Premium") : c;
        if (prices == null) return err("Premium numbers are not available in this country.");
        RentedNumber n = rent(a, "Voice", Catalogue.s(c, "DialCode"), Catalogue.s(c, "ISO"), Catalogue.s(c, "Name"),
                premium ? "Premium Voice" : "Voice", "", premium, Catalogue.d(prices, "Price"), Catalogue.d(prices, "SetupFee"), null);
        return n == null ? err("Insufficient balance.") : rented(n, a);
    }

    private Object renewRented(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = st.rental(a, r.q("number"));
        String error = renew(a, n);
        return error != null ? err(error) : o("Status", "Success", "Ready", true, "Number", n.number, "Price", money(n.price),
                "Expires", ms(n.expires), "Country", n.country, "SMSEnabled", n.type.equals("SMS"), "Balance", money(a.balance));
    }

    private Object cancel(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = st.rental(a, r.q("number"));
        return n == null ? err("Number not found.") : o("Status", "Success", "NumberId", n.id, "Number", n.number);
    }

    private Object confirmCancel(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = st.rentals(a, false).stream().filter(x -> x.id.equals(r.q("numberid"))).findFirst().orElse(null);
        if (n == null) return err("Number not found.");
        st.numbers.remove(n);
        return o("Status", "Success", "Removed", true, "Number", n.number, "NumberId", n.id);
    }

    // ---- forwarding, calls, history ----

    private List<RentedNumber> voiceNumbers(Account a) {
        return st.rentals(a, true).stream().filter(n -> n.type.equals("Voice")).toList();
    }

    private JsonObject forwarding(Account a) {
        List<RentedNumber> ns = voiceNumbers(a);
        return o("Status", "Success", "Error", "", "Count", ns.size(), "Numbers", arr(ns, n -> {
            JsonObject rate = cat.callingRate(n.forwardTo);
            return o("Number", n.number, "ForwardId", n.forwardId, "Destination", n.forwardTo, "Country", n.country,
                    "PerMinute", n.forwardTo.isEmpty() || rate == null ? "" : Catalogue.s(rate, "Rate"));
        }));
    }

    private Object forwardingList(Req r) {
        Account a = caller(r);
        return a == null ? err(BAD_KEY) : forwarding(a);
    }

    /** voice/GetCallForwardingRate?destination= and voice/getcallingrate?number=. */
    private Object rate(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        String dest = r.has("destination") ? r.q("destination") : r.q("number");
        JsonObject rate = cat.callingRate(dest);
        if (rate == null) return err("Invalid destination number.");
        return o("Status", "Success", "Rate", Catalogue.s(rate, "Rate"), "Destination", dest, "DestinationCountry", Catalogue.s(rate, "Country"),
                "Balance", money(a.callingBalance));
    }

    private Object updateForwarding(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = voiceNumbers(a).stream().filter(x -> State.sameNumber(x.number, r.q("number"))).findFirst().orElse(null);
        if (n == null) return err("Number not found.");
        String dest = r.q("destination").trim();
        if (dest.isEmpty()) {
            n.forwardTo = "";
            n.forwardId = 0;
        } else {
            if (cat.callingRate(dest) == null) return err("Invalid destination number.");
            n.forwardTo = dest;
            if (n.forwardId == 0) n.forwardId = Integer.parseInt(st.nextId());
        }
        return forwarding(a);
    }

    private Object callingAccess(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        return voiceNumbers(a).isEmpty() ? err("No Voice Numbers In Account") : o("Status", "Success", "Balance", money(a.callingBalance));
    }

    private static String length(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    private String billed(State.Call c) {
        JsonObject rate = c.destination.isEmpty() ? null : cat.callingRate(c.destination);
        return money(rate == null ? 0 : Math.ceil(c.seconds / 60.0) * Catalogue.d(rate, "Rate"));
    }

    private Object cdrs(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber one = r.q("number").isEmpty() ? null : st.rental(a, r.q("number"));
        if (!r.q("number").isEmpty() && one == null) return err("Number not found.");
        List<State.Call> calls = new ArrayList<>();
        for (RentedNumber n : one != null ? List.of(one) : st.rentals(a, false)) calls.addAll(st.callsFor(n));
        calls.sort(Comparator.comparing((State.Call c) -> c.date).reversed());
        if (r.q("type").equalsIgnoreCase("missed")) calls.removeIf(c -> c.seconds > 0);
        List<State.Sms> sms = one != null ? st.smsFor(one) : List.of();
        int page = pageNo(r), size = pageSize(r, 10);
        int total = Math.max(calls.size(), sms.size());
        return o("Status", "Success", "Error", "", "Total", calls.size(), "Page", page, "TotalPages", pages(total, size), "HasNext", page * size < total,
                "Calls", arr(page(calls, page, size), c -> {
                    String dest = c.destination.isEmpty() ? c.number : c.destination;
                    JsonObject rate = cat.callingRate(dest);
                    return o("CLI", c.cli, "Destination", dest, "DestinationCountry", rate == null ? "" : Catalogue.s(rate, "Country"),
                            "Inbound", true, "Outbound", false, "Missed", c.seconds == 0, "CallLength", length(c.seconds), "Date", c.date.format(State.NO_MS));
                }),
                "SMS", arr(page(sms, page, size), s -> o("Sender", s.sender, "Recipient", s.number, "Message", s.message, "Date", ms(s.date))));
    }

    private Object numberCalls(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = st.rental(a, r.q("number"));
        if (n == null) return err("Number not found.");
        return o("Status", "Success", "Number", n.number, "Calls", arr(st.callsFor(n), c -> o("Date", c.date.format(State.NO_MS), "CLI", c.cli,
                "Destination", c.destination, "CallLength", length(c.seconds), "BilledAmount", billed(c), "CallDirection", "Inbound")));
    }

    private Object numberSms(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber n = st.rental(a, r.q("number"));
        if (n == null) return err("Number not found.");
        List<State.Sms> sms = st.smsFor(n);
        return o("Status", "Success", "Number", n.number, "SMSReceived", sms.size(),
                "SMS", arr(sms, s -> o("DateSent", ms(s.date), "Sender", s.sender, "Message", s.message)),
                "Messages", arr(sms, s -> o("DateSent", ms(s.date), "Sender", s.sender, "Recipient", n.number, "RateService", s.sender, "Message", s.message)));
    }

    // ---- verification ----

    private Object verificationServices(Req r, String kind) {
        if (caller(r) == null) return err(BAD_KEY);
        String search = r.q("search").trim().toLowerCase();
        List<JsonObject> all = cat.servicesWith(kind).stream()
                .filter(s -> Catalogue.s(s, "ServiceName").toLowerCase().contains(search)).toList();
        return o("Status", "Success", "ActiveServices", all.size(), "Services", arr(page(all, pageNo(r), pageSize(r, 20)),
                s -> o("ServiceID", Catalogue.s(s, "ServiceID"), "ServiceName", Catalogue.s(s, "ServiceName"), "ServiceLogo", Catalogue.s(s, "ServiceLogo"),
                        "Availability", s.getAsJsonObject(kind).size() + " countries")));
    }

    private String countryName(String iso) {
        JsonObject c = cat.smsCountry(iso);
        if (c == null) c = cat.find("voiceCountries", "ISO", iso);
        return c == null ? iso : Catalogue.s(c, "Name");
    }

    private String dialCode(String iso) {
        JsonObject c = cat.smsCountry(iso);
        if (c == null) c = cat.find("voiceCountries", "ISO", iso);
        return c == null ? null : Catalogue.s(c, "DialCode");
    }

    private Object verificationCountries(Req r, String kind) {
        if (caller(r) == null) return err(BAD_KEY);
        JsonObject svc = cat.service(r.q("serviceid"));
        if (svc == null) return err("Unknown service.");
        List<JsonObject> rows = svc.getAsJsonObject(kind).keySet().stream().map(iso -> o("CountryName", countryName(iso), "CountryCode", iso)).toList();
        return o("Status", "Success", "TotalCountries", rows.size(), "Countries", Catalogue.array(rows));
    }

    private Lease lease(Account a, String type, String number, String iso, JsonObject svc, double rate) {
        Lease l = new Lease();
        l.securityId = Crypto.randomAlnum(24);
        l.email = a.email;
        l.type = type;
        l.number = number;
        l.iso = iso.toUpperCase();
        l.serviceId = Catalogue.s(svc, "ServiceID");
        l.serviceName = Catalogue.s(svc, "ServiceName");
        l.rate = rate;
        l.created = LocalDateTime.now();
        l.startSeq = st.smsSeq;
        st.leases.add(l);
        return l;
    }

    private static JsonObject leased(Lease l) {
        return o("Status", "Success", "Error", "", "Rate", money(l.rate), "Number", l.number, "SecurityId", l.securityId);
    }

    private static JsonObject noNumber() {
        return o("Status", "Success", "Error", "NoNumberAvailable", "Rate", "", "Number", "", "SecurityId", "");
    }

    private Object smsLease(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        String rate = cat.verificationRate("SmsRates", r.q("serv"), r.q("iso"));
        String dial = dialCode(r.q("iso"));
        if (rate == null || dial == null) return noNumber();
        if (a.balance < Double.parseDouble(rate)) return err("Insufficient balance.");
        return leased(lease(a, "SMS", st.newNumber(dial), r.q("iso"), cat.service(r.q("serv")), Double.parseDouble(rate)));
    }

    private Object voiceLease(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        String rate = cat.verificationRate("VoiceRates", r.q("serv"), r.q("iso"));
        String dial = dialCode(r.q("iso"));
        if (rate == null || dial == null) return o("Status", "Success", "Error", "", "Rate", "", "Number", "N/A");
        if (a.balance < Double.parseDouble(rate)) return err("Insufficient balance.");
        return leased(lease(a, "Voice", st.newNumber(dial), r.q("iso"), cat.service(r.q("serv")), Double.parseDouble(rate)));
    }

    /** The lease named by ?sid= whose number matches ?number=, or null. */
    private Lease leaseOf(Req r) {
        Lease l = st.lease(r.q("sid"));
        return l != null && State.sameNumber(l.number, r.q("number")) && st.account(l.email) != null ? l : null;
    }

    private Object getSms(Req r) {
        Lease l = leaseOf(r);
        if (l == null) return o("Success", false, "Message", "Unknown security id or number.");
        Account a = st.account(l.email);
        if (l.first == null) {
            State.Sms m = st.smsAfter(l.number, l.startSeq);
            if (m == null) return o("Success", false, "Message", "Waiting for the SMS.", "Balance", money(a.balance));
            if (!st.adjust(a, -l.rate, "SMS verification " + l.serviceName + " " + l.number))
                return o("Success", false, "Message", "Insufficient balance to receive the SMS.", "Balance", money(a.balance));
            l.first = m;
        }
        return o("Success", true, "SMS", true, "Reuse", true, "Message", l.first.message, "Balance", money(a.balance));
    }

    private Object reuseCheck(Req r) {
        Lease l = leaseOf(r);
        boolean ok = l != null && l.first != null;
        return o("Success", ok, "Message", l == null ? "Unknown security id or number." : ok ? "You can receive one more SMS on this number."
                : "The first SMS has not arrived yet.");
    }

    private Object getSecondSms(Req r) {
        Lease l = leaseOf(r);
        if (l == null) return o("Success", false, "Message", "Unknown security id or number.");
        Account a = st.account(l.email);
        if (l.first == null) return o("Success", false, "Message", "The first SMS has not arrived yet.", "Balance", money(a.balance));
        if (l.second == null) {
            State.Sms m = st.smsAfter(l.number, l.first.seq);
            if (m == null) return o("Success", false, "Message", "No second SMS has arrived yet.", "Balance", money(a.balance));
            if (!st.adjust(a, -l.rate, "SMS verification " + l.serviceName + " " + l.number + " (reuse)"))
                return o("Success", false, "Message", "Insufficient balance to receive the SMS.", "Balance", money(a.balance));
            l.second = m;
        }
        return o("Success", true, "Message", l.second.message, "Balance", money(a.balance));
    }

    /** The caller's most recent SMS lease on number, or null. */
    private Lease history(Account a, String number) {
        Lease found = null;
        for (Lease l : st.leases) if (l.email.equalsIgnoreCase(a.email) && l.type.equals("SMS") && State.sameNumber(l.number, number)) found = l;
        return found;
    }

    private Object reuseServices(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        Lease h = history(a, r.q("number"));
        if (h == null) return err("Number not found in your history.");
        Set<String> used = st.leases.stream().filter(l -> l.email.equalsIgnoreCase(a.email) && State.sameNumber(l.number, h.number))
                .map(l -> l.serviceId).collect(Collectors.toSet());
        String search = r.q("search").trim().toLowerCase();
        List<JsonObject> all = cat.servicesWith("SmsRates").stream()
                .filter(s -> !used.contains(Catalogue.s(s, "ServiceID")) && cat.verificationRate("SmsRates", Catalogue.s(s, "ServiceID"), h.iso) != null
                        && Catalogue.s(s, "ServiceName").toLowerCase().contains(search)).toList();
        return o("Status", "Success", "ActiveServices", all.size(), "Services", arr(page(all, pageNo(r), pageSize(r, 20)),
                s -> o("ServiceID", Catalogue.s(s, "ServiceID"), "ServiceName", Catalogue.s(s, "ServiceName"), "ServiceLogo", Catalogue.s(s, "ServiceLogo"),
                        "Availability", "$" + cat.verificationRate("SmsRates", Catalogue.s(s, "ServiceID"), h.iso))));
    }

    private Object reuseLease(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        Lease h = history(a, r.q("number"));
        if (h == null) return err("Number not found in your history.");
        String iso = r.q("iso").isEmpty() ? h.iso : r.q("iso");
        String rate = cat.verificationRate("SmsRates", r.q("serv"), iso);
        boolean used = st.leases.stream().anyMatch(l -> l.email.equalsIgnoreCase(a.email) && State.sameNumber(l.number, h.number) && l.serviceId.equals(r.q("serv")));
        if (rate == null || used) return noNumber();
        if (a.balance < Double.parseDouble(rate)) return err("Insufficient balance.");
        return leased(lease(a, "SMS", h.number, iso, cat.service(r.q("serv")), Double.parseDouble(rate)));
    }

    private boolean rentedByAnyone(String number) {
        return st.numbers.stream().anyMatch(n -> State.sameNumber(n.number, number) && !n.expired());
    }

    private Object reserve(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        Lease h = history(a, r.q("number"));
        String msg;
        if (h == null) msg = "Number not found in your history.";
        else if (rentedByAnyone(h.number)) msg = "This number is already rented.";
        else {
            JsonObject c = cat.smsCountry(r.q("iso").isEmpty() ? h.iso : r.q("iso"));
            JsonObject svc = cat.service(r.q("serviceId").isEmpty() ? h.serviceId : r.q("serviceId"));
            if (c == null || svc == null) msg = "This number cannot be reserved.";
            else {
                RentedNumber n = rent(a, "SMS", Catalogue.s(c, "DialCode"), Catalogue.s(c, "ISO"), Catalogue.s(c, "Name"), Catalogue.s(svc, "ServiceName"),
                        Catalogue.s(svc, "ServiceID"), false, Catalogue.d(c, "SingleServicePrice"), 0, h.number);
                if (n != null) return o("Status", "Success", "Reserved", true, "Balance", money(a.balance),
                        "Message", n.number + " is now rented until " + n.expires.toLocalDate() + ".");
                msg = "Insufficient balance.";
            }
        }
        return o("Status", "Error", "Error", msg, "Message", msg, "Reserved", false);
    }

    private Object verificationHistory(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        List<Lease> all = newestFirst(st.leases.stream().filter(l -> l.email.equalsIgnoreCase(a.email) && l.type.equals("SMS")).toList());
        int page = pageNo(r), size = pageSize(r, 10);
        return o("Status", "Success", "TotalNumbers", all.size(), "Page", page, "PageSize", size, "TotalPages", pages(all.size(), size),
                "Numbers", arr(page(all, page, size), l -> o("DateReceived", (l.first != null ? l.first.date : l.created).format(HISTORY_DATE),
                        "Number", l.number, "Service", l.serviceName, "Message", l.first != null ? l.first.message : "",
                        "Reuse", l.first != null, "Reserve", l.first != null && !rentedByAnyone(l.number), "ISO", l.iso, "ServiceId", l.serviceId)));
    }

    private Object suggest(Req r) {
        Account a = r.b("Key").isEmpty() ? caller(r) : st.byApiKey(r.b("Key"));
        if (a == null) return err(BAD_KEY);
        if (r.b("ServiceName").trim().isEmpty()) return err("Please enter the service name.");
        State.Note n = new State.Note();
        n.email = a.email;
        n.kind = "service suggestion";
        n.text = r.json().toString();
        n.date = LocalDateTime.now();
        st.notes.add(n);
        return o("Status", "Success", "Message", "Thank you for your suggestion.");
    }

    /** GetVoiceForward / ResetVoiceForward: by ?sid=, else the bearer user's latest voice lease (the app sends sid empty). */
    private Object voiceForward(Req r, boolean set) {
        Lease l = st.lease(r.q("sid"));
        if (l == null || !l.type.equals("Voice")) {
            Account a = st.sessionAccount(r.bearer());
            l = null;
            if (a != null) for (Lease x : st.leases) if (x.email.equalsIgnoreCase(a.email) && x.type.equals("Voice")) l = x;
        }
        if (l == null) return o("Success", false, "Message", "No voice verification number found.");
        String fid = r.q("fid").trim();
        if (!set) {
            l.forwardTo = "";
            return o("Success", true, "Message", "Call forwarding for " + l.number + " has been removed.");
        }
        if (fid.isEmpty() || cat.callingRate(fid) == null) return o("Success", false, "Message", "Please enter a valid forward number.");
        l.forwardTo = fid;
        return o("Success", true, "Message", "Calls to " + l.number + " will be forwarded to " + fid + ".");
    }

    // ---- outbound SMS ----

    private Object outboundAccess(Req r) {
        Account a = caller(r);
        if (a == null) return o("Status", false, "Message", BAD_KEY);
        return st.rentals(a, true).isEmpty() ? o("Status", false, "Message", NO_NUMBERS) : o("Status", true, "Message", "OK");
    }

    private Object clis(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        List<RentedNumber> ns = st.rentals(a, true);
        if (ns.isEmpty()) return o("Status", "Error", "Error", NO_NUMBERS, "Message", NO_NUMBERS);
        a.outboundSecurityId = Crypto.randomAlnum(24);
        return o("Status", "Success", "Message", "", "Balance", money(a.balance), "SecurityId", a.outboundSecurityId,
                "Clis", arr(ns, n -> o("Id", n.id, "Number", n.number, "Country", n.country, "Type", n.type)));
    }

    private Object outboundRate(Req r) {
        JsonObject c = cat.outbound(r.q("countryid"));
        return c == null ? err("Unknown country.") : o("Status", "Success", "Rate", Catalogue.s(c, "Rate"), "Prefix", Catalogue.s(c, "Prefix"),
                "Country", Catalogue.s(c, "Country"), "Route", true);
    }

    private Object send(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        RentedNumber cli = st.rentals(a, true).stream().filter(n -> n.id.equals(r.q("cli"))).findFirst().orElse(null);
        JsonObject c = cat.outbound(r.q("country"));
        String ddi = r.q("ddi").trim(), text = r.q("message");
        if (cli == null) return err("Please select one of your numbers.");
        if (c == null) return err("Unknown country.");
        if (a.outboundSecurityId == null || !a.outboundSecurityId.equals(r.q("sid"))) return err("Invalid security id, please reload.");
        if (Catalogue.digits(ddi).length() <= Catalogue.digits(Catalogue.s(c, "Prefix")).length()) return err("Please enter the destination number.");
        if (text.trim().isEmpty()) return err("Please enter a message.");
        double rate = Catalogue.d(c, "Rate");
        if (!st.adjust(a, -rate, "SMS to " + ddi)) return err("Insufficient balance.");
        State.SentSms s = new State.SentSms();
        s.id = st.nextId();
        s.email = a.email;
        s.cli = cli.number;
        s.destination = ddi;
        s.countryId = Catalogue.s(c, "Id");
        s.message = text;
        s.rate = rate;
        s.date = LocalDateTime.now();
        st.sentSms.add(s);
        return o("Status", "Success", "Error", "", "Sent", true);
    }

    private Object sentLog(Req r) {
        Account a = caller(r);
        if (a == null) return err(BAD_KEY);
        List<State.SentSms> all = newestFirst(st.sentSms.stream().filter(s -> s.email.equalsIgnoreCase(a.email)).toList());
        return o("Status", "Success", "Error", "", "TotalSMS", all.size(), "Page", pageNo(r), "Logs", arr(page(all, pageNo(r), pageSize(r, 20)),
                s -> o("Date", ms(s.date), "Message", s.message, "Destination", s.destination)));
    }

    // ---- payments ----

    private State.Payment payment(Req r) {
        return st.payments.stream().filter(p -> p.id.equalsIgnoreCase(r.q("tid"))).findFirst().orElse(null);
    }

    private Object paymentStatus(Req r) {
        State.Payment p = payment(r);
        return p == null ? o("Status", false, "Message", "Unknown payment") : o("Status", true, "Message", p.paid ? "Paid" : "Pending", "TransactionId", p.id);
    }

    private Object checkout(Req r) {
        State.Payment p = payment(r);
        String body = p == null ? "<p>Unknown payment.</p>"
                : "<p>Payment " + p.number + ": " + esc(p.product) + " for $" + money(p.price) + " by " + esc(p.method) + ".</p><p>Status: "
                + (p.paid ? "Paid" : "Pending") + ". This test server cannot take payments.</p>";
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Checkout</title></head><body>" + body + "</body></html>");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
