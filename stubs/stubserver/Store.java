package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in backend's memory (part of {@link StubServer}): the accounts that registered and the
 * records each account's company created, kept per table in creation order.
 */
public final class Store {

    /** A registered user. New accounts are unpaid: plan-gated modules, pro features and the trial are off. */
    public static final class Account {
        public final int userId;
        public final int tenantId;
        public final String email;
        public final String password;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        public final JsonObject profile = new JsonObject();
        /** Only test code sets this. */
        public volatile boolean paid;
        /** Whether the company has linked QuickBooks (set up on the web, not in the app); only test code sets this. */
        public volatile boolean quickBooksConfigured;
        /** The day the account's package runs out, a year after sign-up; only test code sets a past day. */
        public volatile java.time.LocalDate packageExpiry = java.time.LocalDate.now().plusYears(1);
        /** The day the account signed up; only test code sets an earlier day. */
        public volatile java.time.LocalDate signedUp = java.time.LocalDate.now();
        /** The app version that the account last logged in with ("" when the app sent none). */
        public volatile String appVersion = "";
        /** The store that keeps the account; its server serves the account's web pages. */
        Store store;

        Account(int userId, int tenantId, String email, String password) {
            this.userId = userId;
            this.tenantId = tenantId;
            this.email = email;
            this.password = password;
        }
    }

    /**
     * Whether the support sign-in may answer. The stand-in accepts no secret key, so nothing sets
     * this; only test code may.
     */
    public volatile boolean secretKeyAccepted;

    /** The server's address (set by {@link StubServer}), under which it serves its web pages. */
    public volatile String url = "";
    /** The newest app version that a device has logged in with, and the day it was first seen. */
    public String newestAppVersion = "", newestAppVersionDate = "";

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> tables = new LinkedHashMap<>();
    /** The uploaded files' bytes, by the path that serves them. */
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextId = 1;

    public synchronized Account register(String email, String password) {
        if (accounts.containsKey(email.toLowerCase())) return null;
        int id = nextId++;
        Account account = new Account(id, id, email, password);
        account.store = this;
        // The company's country is this machine's, as a sign-up form here would give it.
        account.profile.addProperty("country_id", java.util.Locale.getDefault().getCountry());
        // The payment methods a new company starts with; the company edits them on the web.
        com.google.gson.JsonArray modes = new com.google.gson.JsonArray();
        for (String name : new String[]{"Cash", "Check", "Credit Card", "Bank Transfer"}) {
            JsonObject mode = new JsonObject();
            mode.addProperty("id", String.valueOf(modes.size() + 1));
            mode.addProperty("name", name);
            modes.add(mode);
        }
        account.profile.add("payment_modes", modes);
        // The lead conversation types and the Miscellaneous grid (the screens that the drawer lacks)
        // that a new company starts with; the company edits them on the web.
        for (String[] type : new String[][]{{"Phone call", "call"}, {"Email", "email"}, {"Meeting", "meeting"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("display_name", type[0]);
            row.addProperty("value", type[1]);
            insert("conversation_types", account, row);
        }
        for (String[] item : new String[][]{{"Ideas", "nav_ideas"}, {"Announcements", "nav_announcement"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("title", item[0]);
            row.add("link_navigation_data", ShellEndpoints.appLink(item[1], null, null));
            insert("miscellaneous", account, row);
        }
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    /** A team member that the company's owner adds on the web (not in the app): an account in the owner's tenant. */
    public synchronized Account addStaff(Account company, String email, String password) {
        if (accounts.containsKey(email.toLowerCase())) return null;
        Account account = new Account(nextId++, company.tenantId, email, password);
        account.store = this;
        account.profile.add("payment_modes", company.profile.get("payment_modes"));
        accounts.put(email.toLowerCase(), account);
        return account;
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    public synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase());
    }

    /** The account whose token the request's Authorization header carries (with or without "Bearer "). */
    public synchronized Account accountFor(Map<String, String> headers) {
        String value = headers.getOrDefault("authorization", "").replaceFirst("(?i)^bearer\\s+", "").trim();
        for (Account account : accounts.values()) {
            if (!value.isEmpty() && account.token.equals(value)) return account;
        }
        return null;
    }

    /** Stores a copy of row under a new id for the account's company and returns the stored record. */
    public synchronized JsonObject insert(String table, Account owner, JsonObject row) {
        JsonObject stored = row.deepCopy();
        String id = String.valueOf(nextId++);
        stored.addProperty("id", id);
        stored.addProperty("tenant_id", String.valueOf(owner.tenantId));
        stored.addProperty("created_by", String.valueOf(owner.userId));
        tables.computeIfAbsent(table, t -> new LinkedHashMap<>()).put(id, stored);
        return stored;
    }

    public synchronized List<JsonObject> list(String table, Account owner) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, Map.of()).values()) {
            if (row.get("tenant_id").getAsString().equals(String.valueOf(owner.tenantId))) rows.add(row);
        }
        return rows;
    }

    public synchronized JsonObject find(String table, Account owner, String id) {
        JsonObject row = tables.getOrDefault(table, Map.of()).get(id);
        return row != null && row.get("tenant_id").getAsString().equals(String.valueOf(owner.tenantId)) ? row : null;
    }

    public synchronized void keepFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** The bytes kept under the path, or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    public synchronized boolean delete(String table, Account owner, String id) {
        return find(table, owner, id) != null && tables.get(table).remove(id) != null;
    }
}
