// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: the in-memory state and the model
// objects. All fields are public so tests can inspect (and, for payments, flip) them; lock on the
// State object while changing anything.
package stubbackend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class State {
    public static final DateTimeFormatter MS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    public static final DateTimeFormatter NO_MS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static final class Account {
        public String email, password, userId, apiKey;
        public boolean confirmed;
        public String name = "", phone = "", location = "", about = "", website = "", bio = "", logo = "";
        public byte[] logoBytes;
        public String logoType;
        /** USD balance, calling/forward balance, SMS token balance. */
        public double balance, callingBalance;
        public int tokens;
        public String twoFaSecret, pendingTwoFaSecret;
        public boolean twoFaEnabled, loginWith2FA, transferWith2FA;
        public String sipUsername, sipPassword, deviceToken = "", outboundSecurityId, depositAddress;
        public LocalDateTime created = LocalDateTime.now();
    }

    public static final class Session {
        public String token, refreshToken, email;
        public long expiresAt;
    }

    public static final class RentedNumber {
        public String id, email, number, type, iso, country, service, serviceId = "";
        public boolean premium, autoRenew;
        /** Price of one rental period (renewals charge it again). */
        public double price;
        public LocalDateTime activated, expires;
        public int forwardId;
        public String forwardTo = "";

        public boolean expired() { return expires.isBefore(LocalDateTime.now()); }
    }

    /** An SMS received on a number (delivered through the control interface). */
    public static final class Sms {
        public long seq;
        public String number, sender, message;
        public LocalDateTime date;
    }

    /** A verification lease: a number handed out for one service (type "SMS" or "Voice"). */
    public static final class Lease {
        public String securityId, email, type, number, iso, serviceId, serviceName;
        public double rate;
        public LocalDateTime created;
        public long startSeq;
        public Sms first, second;
        public String forwardTo = "";
    }

    public static final class SentSms {
        public String id, email, cli, destination, countryId, message;
        public double rate;
        public LocalDateTime date;
    }

    public static final class Call {
        public String id, number, cli, destination;
        public int seconds;
        public LocalDateTime date;
    }

    /** One change of an account's USD balance; amount is signed (negative = debit). */
    public static final class Transaction {
        public String email, method;
        public double amount, open, close;
        public LocalDateTime date;
    }

    /** A payment invoice. The stand-in never marks one paid; a test may set paid = true. */
    public static final class Payment {
        public String id, email, productId, product, methodId, method;
        public int number, tokens;
        public double price, credits;
        public volatile boolean paid;
        public LocalDateTime date;
    }

    public static final class Notification {
        public String id, email, title, message;
        public boolean read;
        public LocalDateTime date;
    }

    public static final class TokenTx {
        /** provider: Purchase, Swap, Transfer, Received, Withdraw, Deposit or Earned; detail: counterpart or address. */
        public String id, email, provider, detail = "";
        public int tokens, open, close;
        public LocalDateTime date;
    }

    public static final class Enrolment {
        public String email, programId, username, link;
        public LocalDateTime date;
    }

    public static final class Removal {
        public String email, code;
        public LocalDateTime date;
    }

    /** Referral invitations and service suggestions: {email, ...fields}. */
    public static final class Note {
        public String email, kind, text;
        public LocalDateTime date;
    }

    public final String securityKey = Crypto.randomAlnum(32);
    public long sessionLifetimeMillis = 60 * 60 * 1000L;
    public long appTokenLifetimeMillis = 60 * 60 * 1000L;

    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Pre-login (app) tokens → expiry time in millis. */
    public final Map<String, Long> appTokens = new LinkedHashMap<>();
    public final List<RentedNumber> numbers = new ArrayList<>();
    public final List<Sms> messages = new ArrayList<>();
    public final List<Lease> leases = new ArrayList<>();
    public final List<SentSms> sentSms = new ArrayList<>();
    public final List<Call> calls = new ArrayList<>();
    public final List<Transaction> transactions = new ArrayList<>();
    public final List<Payment> payments = new ArrayList<>();
    public final List<Notification> notifications = new ArrayList<>();
    public final List<TokenTx> tokenTransactions = new ArrayList<>();
    public final List<Enrolment> enrolments = new ArrayList<>();
    public final List<Removal> removals = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public long smsSeq, idSeq = 1000;

    public String nextId() { return Long.toString(++idSeq); }

    // ---- accounts and sessions ----

    public Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    public Account byApiKey(String key) {
        if (key == null || key.isEmpty()) return null;
        for (Account a : accounts.values()) if (a.apiKey.equals(key)) return a;
        return null;
    }

    public Account createAccount(String email, String password) {
        Account a = new Account();
        a.email = email.trim();
        a.password = password;
        a.userId = nextId();
        a.apiKey = Crypto.randomAlnum(32);
        a.sipUsername = "sip" + a.userId;
        a.sipPassword = Crypto.randomAlnum(16);
        a.depositAddress = "0x" + Crypto.randomHex(40);
        accounts.put(a.email.toLowerCase(), a);
        notify(a.email, "Welcome", "<p>Welcome! Your account has been created.</p>");
        return a;
    }

    public Session newSession(String email) {
        Session s = new Session();
        s.token = Crypto.randomAlnum(48);
        s.refreshToken = Crypto.randomAlnum(48);
        s.email = account(email).email;
        s.expiresAt = System.currentTimeMillis() + sessionLifetimeMillis;
        sessions.put(s.token, s);
        return s;
    }

    /** The account of a valid, unexpired session token, or null. */
    public Account sessionAccount(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt < System.currentTimeMillis()) return null;
        return account(s.email);
    }

    public String newAppToken() {
        String t = Crypto.randomAlnum(40);
        appTokens.put(t, System.currentTimeMillis() + appTokenLifetimeMillis);
        return t;
    }

    public boolean validAppToken(String t) {
        Long exp = t == null ? null : appTokens.get(t);
        return exp != null && exp >= System.currentTimeMillis();
    }

    public void deleteAccount(Account a) {
        String e = a.email;
        accounts.remove(e.toLowerCase());
        sessions.values().removeIf(x -> x.email.equalsIgnoreCase(e));
        numbers.removeIf(x -> x.email.equalsIgnoreCase(e));
        leases.removeIf(x -> x.email.equalsIgnoreCase(e));
        sentSms.removeIf(x -> x.email.equalsIgnoreCase(e));
        transactions.removeIf(x -> x.email.equalsIgnoreCase(e));
        payments.removeIf(x -> x.email.equalsIgnoreCase(e));
        notifications.removeIf(x -> x.email.equalsIgnoreCase(e));
        tokenTransactions.removeIf(x -> x.email.equalsIgnoreCase(e));
        enrolments.removeIf(x -> x.email.equalsIgnoreCase(e));
        removals.removeIf(x -> x.email.equalsIgnoreCase(e));
        notes.removeIf(x -> x.email.equalsIgnoreCase(e));
    }

    // ---- balances ----

    public static double round(double v) {
        return BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }

    /** Money as text: at least two decimals, up to four ("10.00", "9.955"). */
    public static String money(double v) {
        BigDecimal b = BigDecimal.valueOf(v).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros();
        return (b.scale() < 2 ? b.setScale(2, RoundingMode.UNNECESSARY) : b).toPlainString();
    }

    /** Changes a USD balance by delta and logs it; refuses (false) when it would go below zero. */
    public boolean adjust(Account a, double delta, String method) {
        double close = round(a.balance + delta);
        if (close < 0) return false;
        Transaction t = new Transaction();
        t.email = a.email;
        t.method = method;
        t.amount = round(delta);
        t.open = a.balance;
        t.close = close;
        t.date = LocalDateTime.now();
        a.balance = close;
        transactions.add(t);
        return true;
    }

    /** Changes a token balance by delta and logs it; refuses (false) when it would go below zero. */
    public boolean adjustTokens(Account a, int delta, String provider, String detail) {
        if (a.tokens + delta < 0) return false;
        TokenTx t = new TokenTx();
        t.detail = detail;
        t.id = nextId();
        t.email = a.email;
        t.provider = provider;
        t.tokens = delta;
        t.open = a.tokens;
        t.close = a.tokens + delta;
        t.date = LocalDateTime.now();
        a.tokens = t.close;
        tokenTransactions.add(t);
        return true;
    }

    // ---- numbers ----

    /** A fresh number under a dialling code, unused by rentals and leases. */
    public String newNumber(String dialCode) {
        while (true) {
            String n = dialCode + Crypto.randomDigits(dialCode.equals("1") ? 10 : 9);
            boolean used = numbers.stream().anyMatch(r -> r.number.equals(n)) || leases.stream().anyMatch(l -> l.number.equals(n));
            if (!used) return n;
        }
    }

    public static boolean sameNumber(String a, String b) {
        String x = Catalogue.digits(a), y = Catalogue.digits(b);
        return !x.isEmpty() && x.equals(y);
    }

    public RentedNumber rental(Account a, String number) {
        for (RentedNumber r : numbers) if (r.email.equalsIgnoreCase(a.email) && sameNumber(r.number, number)) return r;
        return null;
    }

    public List<RentedNumber> rentals(Account a, boolean activeOnly) {
        List<RentedNumber> out = new ArrayList<>();
        for (RentedNumber r : numbers) if (r.email.equalsIgnoreCase(a.email) && (!activeOnly || !r.expired())) out.add(r);
        return out;
    }

    public Lease lease(String securityId) {
        if (securityId == null || securityId.isEmpty()) return null;
        for (Lease l : leases) if (l.securityId.equals(securityId)) return l;
        return null;
    }

    /** First SMS to number with seq above after, or null. */
    public Sms smsAfter(String number, long after) {
        for (Sms m : messages) if (m.seq > after && sameNumber(m.number, number)) return m;
        return null;
    }

    /** SMS received on a rented number while this account held it, newest first. */
    public List<Sms> smsFor(RentedNumber r) {
        List<Sms> out = new ArrayList<>();
        for (Sms m : messages) if (sameNumber(m.number, r.number) && !m.date.isBefore(r.activated)) out.add(0, m);
        return out;
    }

    public List<Call> callsFor(RentedNumber r) {
        List<Call> out = new ArrayList<>();
        for (Call c : calls) if (sameNumber(c.number, r.number) && !c.date.isBefore(r.activated)) out.add(0, c);
        return out;
    }

    // ---- things the real backend learns from outside ----

    public boolean confirmEmail(String email) {
        Account a = account(email);
        if (a == null) return false;
        a.confirmed = true;
        return true;
    }

    public Sms deliverSms(String number, String sender, String message) {
        Sms m = new Sms();
        m.seq = ++smsSeq;
        m.number = Catalogue.digits(number);
        m.sender = sender == null ? "" : sender;
        m.message = message == null ? "" : message;
        m.date = LocalDateTime.now();
        messages.add(m);
        return m;
    }

    public Call addCall(String number, String cli, String destination, int seconds) {
        Call c = new Call();
        c.id = nextId();
        c.number = Catalogue.digits(number);
        c.cli = cli == null ? "" : cli;
        String dest = destination == null ? "" : destination;
        if (dest.isEmpty())
            for (RentedNumber r : numbers) if (sameNumber(r.number, number) && !r.forwardTo.isEmpty()) dest = r.forwardTo;
        c.destination = dest;
        c.seconds = Math.max(0, seconds);
        c.date = LocalDateTime.now();
        calls.add(c);
        return c;
    }

    public Notification notify(String email, String title, String message) {
        if (account(email) == null) return null;
        Notification n = new Notification();
        n.id = nextId();
        n.email = account(email).email;
        n.title = title == null ? "" : title;
        n.message = message == null ? "" : message;
        n.date = LocalDateTime.now();
        notifications.add(n);
        return n;
    }
}
