// Stand-in for the closed org.abtollc SIP SDK, which no registry serves; written from the app's calls only.
// Keeps the SIP accounts it is given in memory; nothing is sent anywhere.
package org.abtollc.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** Account configuration of an {@link AbtoPhone}, reached through {@link AbtoPhone#getConfig()}. */
public class AbtoPhoneCfg {
    static final class Account {
        final long id;
        String domain, proxy, user, password, authId, displayName;
        int expire;
        boolean registered;
        int statusCode;

        Account(long id) { this.id = id; }
    }

    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private long nextId = 1;
    private long currentAccountId = -1;

    AbtoPhoneCfg() {}

    /**
     * Adds an account, or updates the one with the same user and domain, and returns its id. The
     * first account, or one added with isDefault, becomes the current account.
     */
    public synchronized long addAccount(String domain, String proxy, String user, String password,
                                        String authId, String displayName, int expire, boolean isDefault) {
        Account acc = null;
        for (Account a : accounts.values()) {
            if (eq(a.domain, domain) && eq(a.user, user)) { acc = a; break; }
        }
        if (acc == null) {
            acc = new Account(nextId++);
            accounts.put(acc.id, acc);
        }
        acc.domain = domain;
        acc.proxy = proxy;
        acc.user = user;
        acc.password = password;
        acc.authId = authId;
        acc.displayName = displayName;
        acc.expire = expire;
        if (isDefault || currentAccountId == -1) currentAccountId = acc.id;
        return acc.id;
    }

    /** The registration expiry (seconds) given for the account, or 0 for an unknown account. */
    public synchronized int getAccountExpire(long accId) {
        Account a = accounts.get(accId);
        return a == null ? 0 : a.expire;
    }

    synchronized long getCurrentAccountId() { return currentAccountId; }

    synchronized Account getAccount(long accId) { return accounts.get(accId); }

    private static boolean eq(String a, String b) { return a == null ? b == null : a.equals(b); }
}
