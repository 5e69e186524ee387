// Stand-in for the app's backend (which sells numbers, routes SMS/calls through carriers, takes
// payments, signs users in), which can't be had here. This file: token/* (sign-in) and app/*
// (account, 2FA, balances, rented-number list, payments, SMS tokens) routes.
package stubbackend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;
import stubbackend.State.Account;
import stubbackend.StubBackend.Reply;
import stubbackend.StubBackend.Req;

final class AccountApi extends Api {
    static final Set<String> APP_CREDENTIALS = Set.of(
            "APP_ID_PLACEHOLDER|APP_SECRET_PLACEHOLDER", "API_KEY_PLACEHOLDER|API_SECRET_PLACEHOLDER", "TOKEN_SECRET_PLACEHOLDER");
    static final String NOT_CONFIRMED = "Your email address has not been confirmed, please check your email.";
    static final String LOGIN_FAILED = "Login failed.";
    static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";
    static final DateTimeFormatter DASH_DATE = DateTimeFormatter.ofPattern("dd-MM-yy hh:mm", java.util.Locale.ENGLISH);

    AccountApi(State st, Catalogue cat) {
        super(st, cat);
    }

    @Override
    void register(Map<String, StubBackend.Route> m) {
        m.put("token/appkeyv3", r -> Reply.text(st.securityKey));
        m.put("token/testencrypt", r -> Reply.text(Crypto.encrypt(r.q("login"), st.securityKey)));
        m.put("token/apploginv3", this::appLogin);
        m.put("token/userlogin2fav3", this::login);
        m.put("token/userloginverify2fav3", this::loginVerify2fa);
        m.put("token/refreshlogin", this::refresh);
        m.put("app/register", this::register);
        m.put("app/resendemailconfirmation", this::resendConfirmation);
        m.put("app/passwordreset", this::passwordReset);
        m.put("app/getprofile", r -> profile(r.user, o("Status", true, "Message", "")));
        m.put("app/updateprofile", this::updateProfile);
        m.put("app/updateprofileimage", this::updateProfileImage);
        m.put("files/avatar", this::avatar);
        m.put("app/passwordchange", this::changePassword);
        m.put("app/getdashboard", this::dashboard);
        m.put("app/getbalance", r -> o("Success", true, "Status", true, "Balance", money(r.user.balance), "CallForwardingBalance", money(r.user.callingBalance)));
        m.put("app/getnotifications", r -> o("Status", true, "Message", "", "Notifications", notifications(r.user, pageNo(r), pageSize(r, 10))));
        m.put("app/removenotification", this::removeNotification);
        m.put("app/getreadallnotifications", this::readAll);
        m.put("app/referafriend", this::refer);
        m.put("app/accountremoval", this::accountRemoval);
        m.put("app/getaccountremovalconfirmation", this::accountRemovalConfirmation);
        m.put("app/maketransfer2fa", this::transfer);
        m.put("app/callforwardbalanceupdate", this::callingBalance);
        m.put("app/getdeposits", this::deposits);
        m.put("app/gettransactions", this::transactions);
        m.put("app/get2fasetup", this::setup2fa);
        m.put("app/get2fa", r -> o("Status", r.user.twoFaEnabled, "Message", r.user.twoFaEnabled ? "2FA is enabled." : "2FA is not enabled.",
                "LoginWith2FA", r.user.twoFaEnabled && r.user.loginWith2FA, "TransferWith2FA", r.user.twoFaEnabled && r.user.transferWith2FA));
        m.put("app/verify2fa", r -> o("Status", r.user.twoFaEnabled, "Message", r.user.twoFaEnabled ? "2FA is enabled." : "2FA is not enabled."));
        m.put("app/enable2fa", this::enable2fa);
        m.put("app/update2fa", this::update2fa);
        m.put("app/remove2fa", this::remove2fa);
        m.put("app/getrentednumbers", this::rentedNumbers);
        m.put("app/getautorenew", this::autoRenew);
        m.put("app/getrenew", this::renewNumber);
        m.put("app/getpaymentproducts", r -> o("Status", true, "Message", "", "Products",
                arr(cat.list("paymentProducts"), p -> o("Id", Catalogue.s(p, "Id"), "Product", Catalogue.s(p, "Product"), "Price", Catalogue.s(p, "Price")))));
        m.put("app/getpaymentmethods", r -> o("Status", true, "Message", "", "Methods", arr(cat.list("paymentMethods"), AccountApi::method)));
        m.put("app/createpayment", this::createPayment);
        m.put("app/getsmscttokens", this::tokenHistory);
        m.put("app/getbuytokenproducts", r -> o("Status", true, "Message", "", "Products",
                arr(cat.list("tokenProducts"), p -> o("Id", Catalogue.s(p, "Id"), "Product", Catalogue.s(p, "Product"), "Price", Catalogue.d(p, "Price")))));
        m.put("app/getbuytokenpaymentmethods", r -> o("Status", true, "Message", "", "Methods", arr(cat.tokenPaymentMethods(), AccountApi::method)));
        m.put("app/getsmscttokenswap", r -> o("Success", true, "AccountBalance", r.user.balance, "AccountTokens", r.user.tokens));
        m.put("app/smscttokentrade", this::swap);
        m.put("app/getsmsctdepositaddress", r -> o("Success", true, "Message", "", "EthAddress", r.user.depositAddress));
        m.put("app/smscttokenwithdraw", this::withdraw);
        m.put("app/smscttokentransfer", this::transferTokens);
        m.put("app/getsmsctprograms", r -> o("Success", true, "Message", "", "TokenBalance", r.user.tokens, "Programs", arr(cat.list("tokenPrograms"),
                p -> o("ProgramId", Catalogue.s(p, "ProgramId"), "Name", Catalogue.s(p, "Name"), "Logo", Catalogue.s(p, "Logo"),
                        "Tokens", (int) Catalogue.d(p, "Tokens"), "Instructions", Catalogue.s(p, "Instructions")))));
        m.put("app/getsmsctprogramenroll", this::program);
        m.put("app/smsctprogramenrollment", this::enrol);
    }

    // ---- sign-in ----

    private Object appLogin(Req r) {
        String plain = Crypto.decrypt(r.q("hash"), st.securityKey);
        if (plain == null || !APP_CREDENTIALS.contains(plain))
            return o("Status", false, "Message", "Invalid app credentials.", "StatusCode", 401);
        // In this stub, UpdateAvailable and ForceUpdate are always false. OSVersion just echoes
        // the version query parameter back, whatever the client sent.
        return o("Status", true, "Message", "OK", "StatusCode", 200, "BearerToken", st.newAppToken(),
                "OSVersion", r.q("version"), "UpdateAvailable", false, "ForceUpdate", false);
    }

    /** {email, password} from a login hash (URL-encoded encrypt("email|password")), or null. */
    private String[] credentials(String hash) {
        String plain = Crypto.decrypt(StubBackend.decode(hash), st.securityKey);
        int i = plain == null ? -1 : plain.indexOf('|');
        return i < 0 ? null : new String[] {plain.substring(0, i), plain.substring(i + 1)};
    }

    /** The account whose credentials the hash carries, or null when they do not match. */
    private Account check(String hash) {
        String[] c = credentials(hash);
        Account a = c == null ? null : st.account(c[0]);
        if (a == null) return null;
        return a.password.equals(c[1]) || a.password.replaceAll("\\s", "").equals(c[1]) ? a : null;
    }

    private JsonObject tokens(Account a, String message, boolean enabled2fa) {
        State.Session s = st.newSession(a.email);
        return o("Status", true, "Message", message, "BearerToken", s.token, "Token", s.token, "RefreshToken", s.refreshToken, "Enabled2FA", enabled2fa);
    }

    private Object login(Req r) {
        if (!st.validAppToken(r.header("BearerToken")))
            return o("Status", false, "Message", "Invalid or expired app token.", "Enabled2FA", false);
        Account a = check(r.b("hash"));
        if (a == null) return o("Status", false, "Message", LOGIN_FAILED, "Enabled2FA", false);
        if (!a.confirmed) return o("Status", false, "Message", NOT_CONFIRMED, "Enabled2FA", false);
        a.deviceToken = r.b("deviceToken");
        if (a.twoFaEnabled && a.loginWith2FA) return o("Status", true, "Message", "Enter your 2FA code.", "Enabled2FA", true);
        return tokens(a, "Login successful.", false);
    }

    private Object loginVerify2fa(Req r) {
        Account a = check(r.b("hash"));
        if (a == null) return o("Status", false, "Message", LOGIN_FAILED, "Enabled2FA", false);
        if (!a.confirmed) return o("Status", false, "Message", NOT_CONFIRMED, "Enabled2FA", false);
        if (a.twoFaEnabled && !Crypto.verifyTotp(a.twoFaSecret, r.b("Code2FA")))
            return o("Status", false, "Message", "Invalid 2FA code.", "Enabled2FA", true);
        return tokens(a, "Login successful.", a.twoFaEnabled);
    }

    private Object refresh(Req r) {
        State.Session s = st.sessions.get(r.q("token"));
        if (s == null || !s.refreshToken.equals(r.q("refreshtoken")) || st.account(s.email) == null)
            return o("Status", false, "Message", "Session expired, please sign in again.");
        st.sessions.remove(s.token);
        JsonObject out = tokens(st.account(s.email), "Session refreshed.", st.account(s.email).twoFaEnabled);
        out.remove("Enabled2FA");
        return out;
    }

    private static boolean looksLikeEmail(String e) {
        return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private Object register(Req r) {
        if (!st.validAppToken(r.header("BearerToken"))) return o("Status", false, "Message", "Invalid or expired app token.");
        String email = r.b("Email").trim(), pw = r.b("Password");
        if (!looksLikeEmail(email)) return o("Status", false, "Message", "Please enter a valid email address.");
        if (pw.isEmpty()) return o("Status", false, "Message", "Please enter a password.");
        if (!pw.equals(r.b("ConfirmPassword"))) return o("Status", false, "Message", "The passwords do not match.");
        if (st.account(email) != null) return o("Status", false, "Message", "An account with this email address already exists.");
        st.createAccount(email, pw);
        return o("Status", true, "Message", "Registration successful, please check your email to confirm your account.");
    }

    private Object resendConfirmation(Req r) {
        if (!st.validAppToken(r.header("BearerToken"))) return o("Status", false, "Message", "Invalid or expired app token.");
        Account a = st.account(r.b("Email"));
        if (a == null) return o("Status", false, "Message", "No account found for this email address.");
        if (a.confirmed) return o("Status", false, "Message", "This email address is already confirmed.");
        // This stub sends no email and changes no state. When the account exists and is
        // unconfirmed, it only returns a reply saying the confirmation was sent again.
        return o("Status", true, "Message", "The confirmation email has been sent again.");
    }

    private Object passwordReset(Req r) {
        if (!st.validAppToken(r.header("BearerToken"))) return o("Status", false, "Message", "Invalid or expired app token.");
        if (st.account(r.b("Email")) == null) return o("Status", false, "Message", "No account found for this email address.");
        // No reset link is sent and the password stays as it is. The only check is that an account
        // exists for the email; if so, the reply reports success.
        return o("Status", true, "Message", "A password reset link has been sent to your email.");
    }

    // ---- profile ----

    private long unread(Account a) {
        return st.notifications.stream().filter(n -> n.email.equalsIgnoreCase(a.email) && !n.read).count();
    }

    private static JsonObject personal(Account a) {
        return o("UserId", a.userId, "Email", a.email, "Name", a.name, "Phone", a.phone, "Location", a.location, "About", a.about,
                "Website", a.website, "Bio", a.bio, "Logo", a.logo, "DateAdded", ms(a.created));
    }

    private JsonObject profile(Account a, JsonObject head) {
        head.addProperty("ApiKey", a.apiKey);
        head.addProperty("Notifications", String.valueOf(unread(a)));
        head.addProperty("DisplayBalance", money(a.balance));
        head.addProperty("ForwardBalance", money(a.callingBalance));
        head.addProperty("SMSCTokens", a.tokens);
        head.add("Personal", personal(a));
        // Every account gets the same fixed webrtcRealm value here. Only the SIP username and
        // password come from the account.
        head.add("SIP", o("sipUsername", a.sipUsername, "sipPassword", a.sipPassword, "webrtcRealm", "sip.service.example"));
        return head;
    }

    private Object updateProfile(Req r) {
        Account a = r.user;
        JsonObject b = r.json();
        if (b.has("Name")) a.name = r.b("Name");
        if (b.has("Phone")) a.phone = r.b("Phone");
        if (b.has("Location")) a.location = r.b("Location");
        if (b.has("About")) a.about = r.b("About");
        if (b.has("Website")) a.website = r.b("Website");
        if (b.has("Bio")) a.bio = r.b("Bio");
        return o("Status", true, "Message", "Profile updated.", "UserProfile", personal(a));
    }

    private Object updateProfileImage(Req r) {
        String ct = r.header("Content-Type");
        int i = ct.indexOf("boundary=");
        if (i < 0) return o("Status", false, "Message", "No image received.");
        String boundary = ct.substring(i + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).toLowerCase().contains("filename=")) continue;
            String type = "image/jpeg";
            for (String line : part.substring(0, h).split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            String content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            r.user.logoBytes = content.getBytes(StandardCharsets.ISO_8859_1);
            r.user.logoType = type.startsWith("image/") ? type : "image/jpeg";
            r.user.logo = r.base() + "/api/files/avatar?id=" + r.user.userId + "&v=" + st.nextId();
            return o("Status", true, "Message", "Profile image updated.", "UserProfile", personal(r.user));
        }
        return o("Status", false, "Message", "No image received.");
    }

    private Object avatar(Req r) {
        for (Account a : st.accounts.values())
            if (a.userId.equals(r.q("id")) && a.logoBytes != null) return new Reply(200, a.logoType, a.logoBytes);
        return Reply.json(404, o("Status", false, "Message", "No image."));
    }

    private Object changePassword(Req r) {
        Account a = r.user;
        if (!a.password.equals(r.b("CurrentPassword"))) return o("Status", false, "Message", "The current password is incorrect.");
        if (r.b("NewPassword").isEmpty()) return o("Status", false, "Message", "Please enter a new password.");
        if (!r.b("NewPassword").equals(r.b("ConfirmNewPassword"))) return o("Status", false, "Message", "The new passwords do not match.");
        a.password = r.b("NewPassword");
        return o("Status", true, "Message", "Your password has been changed.");
    }

    // ---- dashboard and notifications ----

    private Object dashboard(Req r) {
        Account a = r.user;
        List<State.Sms> received = new ArrayList<>();
        for (State.RentedNumber n : st.rentals(a, false)) received.addAll(st.smsFor(n));
        for (State.Lease l : st.leases)
            if (l.email.equalsIgnoreCase(a.email)) {
                if (l.first != null) received.add(l.first);
                if (l.second != null) received.add(l.second);
            }
        received = new ArrayList<>(received.stream().distinct().sorted((x, y) -> Long.compare(y.seq, x.seq)).toList());
        LocalDate today = LocalDate.now();
        List<State.Payment> pays = newestFirst(st.payments.stream().filter(p -> p.email.equalsIgnoreCase(a.email)).toList());
        double pending = pays.stream().filter(p -> !p.paid).mapToDouble(p -> p.price).sum();
        return o("Status", true, "Message", "", "Notifications", String.valueOf(unread(a)),
                "TodaySMS", (int) received.stream().filter(s -> s.date.toLocalDate().equals(today)).count(),
                "TodayNumber", st.rentals(a, true).size(), "Balance", a.balance, "Pending", (int) Math.floor(pending),
                "Messages", arr(page(received, 1, 5), s -> o("Message", s.message, "Number", s.number, "Date", s.date.format(DASH_DATE))),
                "Transactions", arr(page(pays, 1, 5), p -> o("TransID", p.id, "TransType", p.tokens > 0 ? "Token purchase" : "Credit purchase",
                        "Invoice", String.valueOf(p.number), "Provider", p.method, "TransDate", ms(p.date), "TransApproved", p.paid,
                        "TransValue", p.credits, "PaymentValue", p.price, "PaymentCurrency", "USD", "TransCurrency", "USD", "UserId", a.userId)));
    }

    private JsonObject notifications(Account a, int page, int size) {
        List<State.Notification> all = newestFirst(st.notifications.stream().filter(n -> n.email.equalsIgnoreCase(a.email)).toList());
        List<State.Notification> p = page(all, page, size);
        int start = (page - 1) * size;
        return o("Messages", arr(p, n -> o("MessageId", n.id, "Title", n.title, "Message1", n.message, "DateSent", ms(n.date),
                        "IsRead", n.read, "UserId", a.userId, "IsSystem", true)),
                "TotalMessages", all.size(), "Page", page, "hasNext", start + p.size() < all.size(),
                "startNr", p.isEmpty() ? 0 : start + 1, "endNr", start + p.size());
    }

    private Object removeNotification(Req r) {
        boolean removed = st.notifications.removeIf(n -> n.email.equalsIgnoreCase(r.user.email) && n.id.equals(r.q("messageid")));
        return o("Status", removed, "Message", removed ? "Notification removed." : "Notification not found.", "Notifications", notifications(r.user, 1, 10));
    }

    private Object readAll(Req r) {
        st.notifications.stream().filter(n -> n.email.equalsIgnoreCase(r.user.email)).forEach(n -> n.read = true);
        return o("Status", true, "Message", "All notifications have been marked as read.");
    }

    private Object refer(Req r) {
        String email = r.b("Email").trim();
        if (!looksLikeEmail(email)) return o("Status", false, "Message", "Please enter a valid email address.");
        if (st.account(email) != null) return o("Status", false, "Message", "This person already has an account.");
        State.Note n = new State.Note();
        n.email = r.user.email;
        n.kind = "referral";
        n.text = email;
        n.date = LocalDateTime.now();
        // The referral is only stored as a note in the in-memory state. The reply says an
        // invitation was sent, but nothing is delivered to the referred address.
        st.notes.add(n);
        return o("Status", true, "Message", "An invitation has been sent to " + email + ".");
    }

    // ---- account removal ----

    private Object accountRemoval(Req r) {
        Account a = r.user;
        State.Removal rm = st.removals.stream().filter(x -> x.email.equalsIgnoreCase(a.email)).findFirst().orElse(null);
        boolean active = rm != null;
        if (rm == null) {
            rm = new State.Removal();
            rm.email = a.email;
            rm.code = Crypto.randomDigits(6);
            rm.date = LocalDateTime.now();
            st.removals.add(rm);
        }
        // The six-digit confirmation code comes back in this reply itself. The client can
        // therefore confirm the removal straight away, with no separate delivery step.
        return o("Status", true, "AccountRemoved", false, "ActiveDeletion", active, "HasBalance", a.balance > 0, "Balance", a.balance,
                "ConfirmationCode", rm.code, "Message", active ? "An account removal is already pending. Enter the code to confirm it."
                        : "Enter the confirmation code to remove your account.");
    }

    private Object accountRemovalConfirmation(Req r) {
        Account a = r.user;
        boolean ok = st.removals.stream().anyMatch(x -> x.email.equalsIgnoreCase(a.email) && x.code.equals(r.q("code").trim()));
        if (ok) st.deleteAccount(a);
        return o("Status", ok, "AccountRemoved", ok, "ActiveDeletion", !ok && st.removals.stream().anyMatch(x -> x.email.equalsIgnoreCase(a.email)),
                "HasBalance", a.balance > 0, "Message", ok ? "Your account has been removed." : "Invalid confirmation code.");
    }

    // ---- money ----

    private Object transfer(Req r) {
        Account a = r.user;
        JsonObject fail = o("Status", false, "Message", "", "Balance", money(a.balance));
        if (a.twoFaEnabled && a.transferWith2FA) {
            String code = r.b("Code2FA").trim();
            if (code.isEmpty()) return with(fail, "A 2FA code is needed for this transfer.");
            if (!Crypto.verifyTotp(a.twoFaSecret, code)) return with(fail, "Invalid 2FA code.");
        }
        Account to = st.account(r.b("DestinationAccount"));
        double amt = amount(r.b("Amount"));
        if (to == null) return with(fail, "No account found for " + r.b("DestinationAccount").trim() + ".");
        if (to == a) return with(fail, "You cannot transfer to your own account.");
        if (Double.isNaN(amt)) return with(fail, "Please enter a valid amount.");
        if (!st.adjust(a, -amt, "Transfer to " + to.email)) return with(fail, "Insufficient balance.");
        st.adjust(to, amt, "Transfer from " + a.email);
        return o("Status", true, "Message", "$" + money(amt) + " has been transferred to " + to.email + ".", "Balance", money(a.balance));
    }

    private static JsonObject with(JsonObject o, String message) {
        o.addProperty("Message", message);
        return o;
    }

    private Object callingBalance(Req r) {
        Account a = r.user;
        boolean back = r.b("Return").equalsIgnoreCase("true");
        double amt = amount(r.b("Amount"));
        String msg;
        if (Double.isNaN(amt)) msg = "Please enter a valid amount.";
        else if (!back) {
            msg = st.adjust(a, -amt, "Transfer to calling balance") ? null : "Insufficient balance.";
            if (msg == null) a.callingBalance = State.round(a.callingBalance + amt);
        } else if (a.callingBalance < amt) msg = "Insufficient calling balance.";
        else {
            a.callingBalance = State.round(a.callingBalance - amt);
            st.adjust(a, amt, "Transfer from calling balance");
            msg = null;
        }
        return o("Success", msg == null, "Return", String.valueOf(back),
                "Message", msg != null ? msg : "$" + money(amt) + (back ? " moved back to your balance." : " moved to your calling balance."),
                "Balance", o("Balance", money(a.balance), "ForwardBalance", money(a.callingBalance), "HasBalance", a.balance > 0, "HasForwardBalance", a.callingBalance > 0));
    }

    private Object deposits(Req r) {
        List<State.Payment> all = newestFirst(st.payments.stream().filter(p -> p.email.equalsIgnoreCase(r.user.email)).toList());
        int size = pageSize(r, 10);
        return o("Status", true, "Message", "", "NrPages", pages(all.size(), size), "Deposits", arr(page(all, pageNo(r), size),
                p -> o("TransactionDate", ms(p.date), "Method", p.method, "AmountCredits", p.tokens > 0 ? p.tokens + " SMSCT" : money(p.credits),
                        "PaymentAmount", money(p.price), "USDValue", money(p.price), "PaymentCurrency", "USD", "Approved", p.paid ? "Yes" : "No")));
    }

    private Object transactions(Req r) {
        List<State.Transaction> all = newestFirst(st.transactions.stream().filter(t -> t.email.equalsIgnoreCase(r.user.email)).toList());
        return o("Status", true, "Message", "", "TotalTransactions", all.size(), "Page", pageNo(r), "Transactions", arr(page(all, pageNo(r), pageSize(r, 10)),
                t -> o("Method", t.method, "CreditsUsed", money(t.amount), "OpenBalance", money(t.open), "CloseBalance", money(t.close), "TransactionDate", ms(t.date))));
    }

    // ---- 2FA ----

    private Object setup2fa(Req r) {
        if (r.user.twoFaEnabled) return o("Status", false, "Message", "2FA is already enabled.");
        r.user.pendingTwoFaSecret = Crypto.newTotpSecret();
        return o("Status", true, "Message", "Scan the code or enter the key in your authenticator app.",
                "QrCode", Crypto.pngDataUri(r.user.pendingTwoFaSecret), "SetUpCode", r.user.pendingTwoFaSecret);
    }

    private Object enable2fa(Req r) {
        Account a = r.user;
        if (a.twoFaEnabled) return o("Status", false, "Message", "2FA is already enabled.");
        if (a.pendingTwoFaSecret == null) return o("Status", false, "Message", "Please open the 2FA setup first.");
        if (!Crypto.verifyTotp(a.pendingTwoFaSecret, r.b("Code2FA"))) return o("Status", false, "Message", "Invalid 2FA code.");
        a.twoFaSecret = a.pendingTwoFaSecret;
        a.pendingTwoFaSecret = null;
        a.twoFaEnabled = a.loginWith2FA = a.transferWith2FA = true;
        return o("Status", true, "Message", "2FA has been enabled.");
    }

    private Object update2fa(Req r) {
        Account a = r.user;
        if (!a.twoFaEnabled) return o("Status", false, "Message", "2FA is not enabled.");
        if (r.json().has("LoginWith2FA")) a.loginWith2FA = r.b("LoginWith2FA").equalsIgnoreCase("true");
        if (r.json().has("TransferWith2FA")) a.transferWith2FA = r.b("TransferWith2FA").equalsIgnoreCase("true");
        return o("Status", true, "Message", "Your 2FA settings have been updated.");
    }

    private Object remove2fa(Req r) {
        Account a = r.user;
        if (!a.twoFaEnabled) return o("Status", false, "Message", "2FA is not enabled.");
        if (!Crypto.verifyTotp(a.twoFaSecret, r.b("Code2FA"))) return o("Status", false, "Message", "Invalid 2FA code.");
        a.twoFaEnabled = a.loginWith2FA = a.transferWith2FA = false;
        a.twoFaSecret = null;
        return o("Status", true, "Message", "2FA has been disabled.");
    }

    // ---- rented numbers ----

    private Object rentedNumbers(Req r) {
        boolean expired = r.q("Type").equalsIgnoreCase("Expired");
        List<State.RentedNumber> all = newestFirst(st.rentals(r.user, false).stream().filter(n -> n.expired() == expired).toList());
        // CanRenew is fixed to true for every number, expired or not. Whether a renewal actually
        // succeeds is decided only when renew runs.
        return o("Status", true, "Message", "", "TotalNumbers", all.size(), "Page", pageNo(r), "Numbers", arr(page(all, pageNo(r), pageSize(r, 10)),
                n -> o("Id", n.id, "Number", n.number, "Type", n.type, "Service", n.service, "Country", n.country, "DaysRemaining", String.valueOf(daysLeft(n)),
                        "IsPremium", n.premium, "IsActive", !n.expired(), "IsExpired", n.expired(), "IsSMS", n.type.equals("SMS"), "IsVoice", n.type.equals("Voice"),
                        "AutoRenew", n.autoRenew, "CanRenew", true, "DateActivated", ms(n.activated), "DateExpired", ms(n.expires))));
    }

    private Object autoRenew(Req r) {
        State.RentedNumber n = st.rental(r.user, r.q("number"));
        if (n == null) return o("Status", false, "Message", "Number not found.");
        n.autoRenew = r.q("auto").equalsIgnoreCase("yes");
        return o("Status", true, "AutoRenew", n.autoRenew, "Numbers", n.number,
                "Message", "Auto-renew has been " + (n.autoRenew ? "enabled" : "disabled") + " for " + n.number + ".");
    }

    private Object renewNumber(Req r) {
        State.RentedNumber n = st.rental(r.user, r.q("number"));
        String error = renew(r.user, n);
        return error != null ? o("Status", false, "Message", error)
                : o("Status", true, "Numbers", n.number, "Message", n.number + " has been renewed until " + n.expires.toLocalDate() + ".");
    }

    // ---- payments ----

    private static JsonObject method(JsonObject m) {
        return o("Id", Catalogue.s(m, "Id"), "Method", Catalogue.s(m, "Method"), "SortOrder", (int) Catalogue.d(m, "SortOrder"));
    }

    private Object createPayment(Req r) {
        Account a = r.user;
        JsonObject prod = cat.product(r.b("Product")), m = cat.paymentMethod(r.b("PaymentMethod"));
        if (prod == null) return o("Status", false, "Message", "Unknown product.");
        if (m == null) return o("Status", false, "Message", "Unknown payment method.");
        boolean tokenProduct = prod.has("Tokens");
        if (tokenProduct && !cat.tokenPaymentMethods().contains(m)) return o("Status", false, "Message", "This payment method cannot buy tokens.");
        State.Payment p = new State.Payment();
        p.id = UUID.randomUUID().toString();
        p.number = st.payments.size() + 1;
        p.email = a.email;
        p.productId = Catalogue.s(prod, "Id");
        p.product = Catalogue.s(prod, "Product");
        p.methodId = Catalogue.s(m, "Id");
        p.method = Catalogue.s(m, "Method");
        p.price = State.round(Catalogue.d(prod, "Price"));
        p.credits = tokenProduct ? 0 : State.round(Catalogue.d(prod, "Credits"));
        p.tokens = tokenProduct ? (int) Catalogue.d(prod, "Tokens") : 0;
        p.date = LocalDateTime.now();
        st.payments.add(p);

        String form = Catalogue.s(m, "Form"), merchant = Catalogue.s(m, "Merchant");
        boolean token = form.equals("token");
        JsonObject pf = o("TransactionId", p.id, "Amount", money(p.price),
                "Price", token ? String.valueOf((long) Math.ceil(p.price * cat.tokensPerUsd())) : money(p.price),
                "Product", p.product, "ProductId", p.productId, "ProductNr", String.valueOf(p.number), "ProductDescription", p.product,
                "ProductCurrency", "USD", "PaymentNumber", String.valueOf(p.number), "CustomerId", a.userId,
                "WMPID", merchant, "Merchant", merchant, "MerchantID", merchant, "PSID", Catalogue.s(m, "PSID"), "PSCurrency", Catalogue.s(m, "PSCurrency"),
                "Signature", Crypto.sha256Hex(p.id + "|" + money(p.price) + "|" + merchant), "pid", p.productId,
                "coin", form.equals("coin") ? p.methodId : null);
        return o("Status", true, "Message", "Payment created.",
                "PaymentMethodId", form.equals("coin") ? ZERO_GUID : p.methodId,
                "PaymentMethod", token ? a.depositAddress : p.method,
                "PaymentFormUrl", r.base() + (token ? "/api/payments/status?tid=" : "/api/payments/checkout?tid=") + p.id,
                "PaymentFormMethod", Set.of("webmoney", "payeer", "perfectmoney", "gcash").contains(form) ? "POST" : "GET",
                "PaymentMethodLogo", "", "PaymentForm", pf);
    }

    // ---- SMS tokens ----

    private Object tokenHistory(Req r) {
        Account a = r.user;
        List<State.TokenTx> all = newestFirst(st.tokenTransactions.stream().filter(t -> t.email.equalsIgnoreCase(a.email)).toList());
        int page = pageNo(r), size = pageSize(r, 10), start = (page - 1) * size;
        List<State.TokenTx> p = page(all, page, size);
        // TotalBonus and TotalVoucher are always 0 in this stub. The other totals, added below,
        // are summed from the stored token transactions.
        JsonObject out = o("Status", true, "Message", "", "Balance", a.tokens, "Total", all.size(), "Page", page,
                "hasNext", start + p.size() < all.size(), "startNr", p.isEmpty() ? 0 : start + 1, "endNr", start + p.size(),
                "TotalBonus", 0, "TotalVoucher", 0,
                "TokenTransactions", arr(p, t -> o("ID", t.id, "TransID", t.id, "UserId", a.userId, "Provider", t.provider, "TransDate", ms(t.date),
                        "OpenTokens", t.open, "Tokens", t.tokens, "CloseTokens", t.close)));
        String[][] totals = {{"TotalPurchased", "Purchase"}, {"TotalConverted", "Swap"}, {"TotalTransferred", "Transfer"}, {"TotalReceived", "Received"},
                {"TotalWithdraw", "Withdraw"}, {"TotalDeposit", "Deposit"}, {"TotalEarned", "Earned"}};
        for (String[] t : totals) out.addProperty(t[0], all.stream().filter(x -> x.provider.equals(t[1])).mapToInt(x -> Math.abs(x.tokens)).sum());
        return out;
    }

    private Object swap(Req r) {
        Account a = r.user;
        String type = r.b("Type"), msg;
        if (type.equalsIgnoreCase("usdin")) {
            double usd = amount(r.b("USD"));
            int tokens = Double.isNaN(usd) ? 0 : tokensFor(usd);
            if (tokens <= 0) msg = "Please enter a valid USD amount.";
            else if (!st.adjust(a, -usd, "Swap USD to SMSCT")) msg = "Insufficient balance.";
            else {
                st.adjustTokens(a, tokens, "Swap", "USD " + money(usd));
                msg = "Swapped $" + money(usd) + " for " + tokens + " SMSCT.";
                return o("Success", true, "Message", msg, "TokenBalance", a.tokens, "USDBalance", a.balance);
            }
        } else if (type.equalsIgnoreCase("tokenin")) {
            int tokens = count(r.b("Tokens"));
            double usd = tokens > 0 ? usdFor(tokens) : 0;
            if (tokens <= 0 || usd <= 0) msg = "Please enter a valid token amount.";
            else if (!st.adjustTokens(a, -tokens, "Swap", "USD " + money(usd))) msg = "Insufficient tokens.";
            else {
                st.adjust(a, usd, "Swap SMSCT to USD");
                msg = "Swapped " + tokens + " SMSCT for $" + money(usd) + ".";
                return o("Success", true, "Message", msg, "TokenBalance", a.tokens, "USDBalance", a.balance);
            }
        } else msg = "Unknown swap type.";
        return o("Success", false, "Message", msg, "TokenBalance", a.tokens, "USDBalance", a.balance);
    }

    private Object withdraw(Req r) {
        Account a = r.user;
        int tokens = count(r.b("Tokens"));
        String address = r.b("Address").trim(), msg;
        // A successful withdrawal only debits the tokens and records a Withdraw entry for the
        // address. No tokens go anywhere outside this in-memory state.
        if (tokens <= 0) msg = "Please enter a valid token amount.";
        else if (address.isEmpty()) msg = "Please enter a wallet address.";
        else if (!st.adjustTokens(a, -tokens, "Withdraw", address)) msg = "Insufficient tokens.";
        else return o("Success", true, "Message", tokens + " SMSCT will be sent to " + address + ".", "TokenBalance", a.tokens);
        return o("Success", false, "Message", msg, "TokenBalance", a.tokens);
    }

    private Object transferTokens(Req r) {
        Account a = r.user, to = st.account(r.b("Email"));
        int tokens = count(r.b("Tokens"));
        String msg;
        if (to == null) msg = "No account found for " + r.b("Email").trim() + ".";
        else if (to == a) msg = "You cannot transfer to your own account.";
        else if (tokens <= 0) msg = "Please enter a valid token amount.";
        else if (!st.adjustTokens(a, -tokens, "Transfer", to.email)) msg = "Insufficient tokens.";
        else {
            st.adjustTokens(to, tokens, "Received", a.email);
            return o("Success", true, "Message", tokens + " SMSCT have been transferred to " + to.email + ".", "TokenBalance", a.tokens);
        }
        return o("Success", false, "Message", msg, "TokenBalance", a.tokens);
    }

    private Object program(Req r) {
        JsonObject p = cat.program(r.q("programid"));
        if (p == null) return o("Success", false, "Message", "Unknown program.", "TokenBalance", r.user.tokens);
        return o("Success", true, "Message", "", "TokenBalance", r.user.tokens, "Program", o("ProgramId", Catalogue.s(p, "ProgramId"),
                "Program", Catalogue.s(p, "Name"), "Logo", Catalogue.s(p, "Logo"), "ProgramInstructions", Catalogue.s(p, "Instructions"),
                "Tokens", (int) Catalogue.d(p, "Tokens"), "UrlRequired", p.get("UrlRequired").getAsBoolean(), "UsernameRequired", p.get("UsernameRequired").getAsBoolean()));
    }

    private Object enrol(Req r) {
        JsonObject p = cat.program(r.b("ProgramId"));
        String user = r.b("Username").trim(), link = r.b("Link").trim(), msg;
        if (p == null) msg = "Unknown program.";
        else if (p.get("UsernameRequired").getAsBoolean() && user.isEmpty()) msg = "Please enter your username.";
        else if (p.get("UrlRequired").getAsBoolean() && link.isEmpty()) msg = "Please enter a link.";
        else if (st.enrolments.stream().anyMatch(e -> e.email.equalsIgnoreCase(r.user.email) && e.programId.equals(Catalogue.s(p, "ProgramId"))))
            msg = "You are already enrolled in this program.";
        else {
            State.Enrolment e = new State.Enrolment();
            e.email = r.user.email;
            e.programId = Catalogue.s(p, "ProgramId");
            e.username = user;
            e.link = link;
            e.date = LocalDateTime.now();
            // The enrolment is only stored. Nothing in this file reviews it or credits the
            // program's tokens, so the balance stays unchanged.
            st.enrolments.add(e);
            return o("Success", true, "ProgramName", Catalogue.s(p, "Name"), "Message", "Thank you! Your enrolment will be reviewed and the tokens credited once approved.");
        }
        return o("Success", false, "Message", msg);
    }
}
