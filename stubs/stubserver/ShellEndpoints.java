package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's main-shell answers (part of {@link StubServer}), each from {@link Store}:
 * what the login details carry for the main screen (its web pages, the update prompt, the intro
 * video, the package expiry with the owner's name, and the coin balance), the reward that a read mark brings, and the
 * small web pages that the stand-in serves itself under {@code /pages/<name>}.
 * <p>
 * Tables read: "intro_video_views" (written when a log-in first offers the intro video),
 * "app_update_answers" (the versions declined), "rewards" (also written: shown).
 */
final class ShellEndpoints {

    /** The login details' web pages: their web_view_urls key, page name and title. */
    private static final List<String[]> WEB_VIEW_PAGES = List.of(
            new String[]{"view_profile", "profile", "My profile"}, new String[]{"directory", "directory", "Directory"},
            new String[]{"mileage_log", "mileage-log", "Mileage log"}, new String[]{"tools", "tools", "Tools"},
            new String[]{"buy_leads_url", "buy-leads", "Buy leads"}, new String[]{"settings_url", "settings", "Settings"},
            new String[]{"cp_updates", "updates", "Updates"}, new String[]{"quickbooks_sync", "quickbooks-sync", "QuickBooks sync"},
            new String[]{"staff_module", "staff", "Manage staff"}, new String[]{"buy_tool_tags", "buy-tool-tags", "Buy tool tags"});
    /** The PRO pages (the drawer's mileage log and directory): an unpaid plan lacks them. */
    private static final List<String> PRO_PAGES = List.of("mileage-log", "directory");
    /** Every page served, by name: the web_view_urls pages and the ones that prompts link to. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();
    /** The login details' key for the intro video, trailing space included, as the app reads it. */
    static final String INTRO = "show_intro_video ";

    static {
        for (String[] page : WEB_VIEW_PAGES) TITLES.put(page[1], page[2]);
        TITLES.put("membership", "Membership");
        TITLES.put("renew", "Renew membership");
        TITLES.put("downgrade", "Free membership");
        TITLES.put("support", "Support");
    }

    private ShellEndpoints() {
    }

    /**
     * A log-in's user details: the app version that it sent is kept (the newest one any device sent
     * is the server's current version), and the first log-in that offers the intro video records it.
     */
    static JsonObject logIn(StubServer.Request request, Store.Account account) {
        Store store = account.store;
        account.appVersion = request.headers.getOrDefault("app-version", "");
        synchronized (store) {
            if (!account.appVersion.isEmpty() && newer(account.appVersion, store.newestAppVersion)) {
                store.newestAppVersion = account.appVersion;
                store.newestAppVersionDate = LocalDate.now().toString();
            }
        }
        JsonObject data = Endpoints.userDetails(account);
        if (data.get(INTRO).getAsBoolean()) store.insert("intro_video_views", account, new JsonObject());
        return data;
    }

    /** Adds what the main screen shows from the user details. */
    static void addShell(Store.Account account, JsonObject data) {
        Store store = account.store;
        JsonObject pages = new JsonObject();
        for (String[] page : WEB_VIEW_PAGES) {
            JsonObject item = new JsonObject();
            item.addProperty("webview_show_native_header", "1");
            item.addProperty("webview_native_header_title", page[2]);
            item.addProperty("link", store.url + "pages/" + page[1]);
            item.addProperty("contrefresh", "0");
            pages.add(page[0], item);
        }
        data.add("web_view_urls", pages);

        // The package is the company owner's: its dialogs greet the owner, and it runs out on the owner's day.
        LocalDate packageExpiry = account.packageExpiry;
        for (Store.Account owner : store.accounts()) {
            if (owner.userId != account.tenantId) continue;
            packageExpiry = owner.packageExpiry;
            data.addProperty("tenant_first_name", profile(owner, "first_name"));
            data.addProperty("tenant_last_name", profile(owner, "last_name"));
            data.addProperty("tenant_full_name", (profile(owner, "first_name") + " " + profile(owner, "last_name")).trim());
        }
        JsonObject expiry = new JsonObject();
        expiry.addProperty("is_package_expired", packageExpiry.isBefore(LocalDate.now()));
        expiry.add("renew_link_navigation_data", webLink(account, "renew"));
        expiry.add("downgrade_free_link_navigation_data", webLink(account, "downgrade"));
        data.add("package_expiry_details", expiry);

        String newest;
        String released;
        synchronized (store) {
            newest = store.newestAppVersion;
            released = store.newestAppVersionDate;
        }
        boolean declined = false;
        for (JsonObject row : store.list("app_update_answers", account)) {
            declined |= mine(row, account) && newest.equals(text(row, "version"));
        }
        if (!account.appVersion.isEmpty() && newer(newest, account.appVersion) && !declined) {
            JsonObject update = new JsonObject();
            update.addProperty("show", "1");
            update.addProperty("update_type", "flexible");
            update.addProperty("new_app_version", newest);
            update.addProperty("release_date", released);
            update.addProperty("release_notes", "Version " + newest + " is available.");
            data.add("update_app_popup", update);
        }

        boolean seen = false;
        for (JsonObject row : store.list("intro_video_views", account)) seen |= mine(row, account);
        data.addProperty(INTRO, !seen);
        data.addProperty("my_rewards_balance", HomeEndpoints.rewardsBalance(store, account));
    }

    /** The account's first reward not yet shown, as the reward dialog reads it, now marked shown; null when none. */
    static JsonObject showReward(Store.Account account) {
        for (JsonObject row : account.store.list("rewards", account)) {
            if (!mine(row, account) || "1".equals(text(row, "shown"))) continue;
            row.addProperty("shown", "1");
            JsonObject reward = new JsonObject();
            reward.addProperty("title", "You earned " + text(row, "points") + " coins");
            reward.addProperty("message", text(row, "activity"));
            reward.addProperty("badge", "");
            JsonObject data = new JsonObject();
            data.addProperty("is_reward_animation_to_show", "1");
            data.add("reward", reward);
            return data;
        }
        return null;
    }

    /** Whether the account has a reward not yet shown. */
    static boolean rewardToShow(Store.Account account) {
        for (JsonObject row : account.store.list("rewards", account)) {
            if (mine(row, account) && !"1".equals(text(row, "shown"))) return true;
        }
        return false;
    }

    /**
     * A link that opens a destination of the app's navigation graph (nav_graph_key), with one
     * argument when param is not null.
     */
    static JsonObject appLink(String navGraphKey, String param, String value) {
        com.google.gson.JsonArray arguments = new com.google.gson.JsonArray();
        if (param != null) {
            JsonObject argument = new JsonObject();
            argument.addProperty("paramname", param);
            argument.addProperty("paramvalue", value);
            argument.addProperty("paramtype", "string");
            arguments.add(argument);
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("nav_graph_key", navGraphKey);
        activity.add("data", arguments);
        return link("internal_activity", activity);
    }

    /** A link that opens one of the stand-in's pages in the app's web view. */
    static JsonObject webLink(Store.Account account, String page) {
        JsonObject webview = new JsonObject();
        webview.addProperty("internal_webview_url", account.store.url + "pages/" + page);
        webview.addProperty("title", TITLES.get(page));
        webview.addProperty("showHeader", "1");
        webview.addProperty("contrefresh", "1");
        return link("internal_webview", webview);
    }

    /** A link of the type, its Android target under the same key (as link_data.android.<type>). */
    private static JsonObject link(String type, JsonObject target) {
        JsonObject android = new JsonObject();
        android.add(type, target);
        JsonObject linkData = new JsonObject();
        linkData.add("android", android);
        JsonObject link = new JsonObject();
        link.addProperty("link_type", type);
        link.add("link_data", linkData);
        return link;
    }

    /**
     * One page for the account that the request's token names: its title and the company and user
     * it is for; the staff page lists the company's staff, the plan pages the plan and its expiry.
     * Null when no page has the name; the membership page for a PRO page that the plan lacks.
     */
    static String page(Store.Account account, String name) {
        // An account whose plan lacks a PRO page gets the membership page instead.
        if (account != null && !account.paid && PRO_PAGES.contains(name)) name = "membership";
        String title = TITLES.get(name);
        if (title == null) return null;
        StringBuilder body = new StringBuilder("<h1>").append(escape(title)).append("</h1>");
        if (account == null) {
            body.append("<p>Log in to see this page.</p>");
        } else {
            body.append("<p>").append(escape(profile(account, "company_name"))).append("</p><p>")
                    .append(escape((profile(account, "first_name") + " " + profile(account, "last_name")).trim()))
                    .append(" (").append(escape(account.email)).append(")</p>");
            if (name.equals("staff")) {
                body.append("<ul>");
                for (Store.Account other : account.store.accounts()) {
                    if (other.tenantId != account.tenantId) continue;
                    body.append("<li>").append(escape((profile(other, "first_name") + " " + profile(other, "last_name")).trim()))
                            .append("</li>");
                }
                body.append("</ul>");
            } else if (name.equals("membership") || name.equals("renew")) {
                body.append("<p>").append(account.paid ? "PRO plan" : "Free plan").append(", package ")
                        .append(account.packageExpiry.isBefore(LocalDate.now()) ? "expired on " : "runs until ")
                        .append(account.packageExpiry).append(".</p>");
            }
        }
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    private static boolean mine(JsonObject row, Store.Account account) {
        return String.valueOf(account.userId).equals(text(row, "created_by"));
    }

    /** Whether dotted version a is newer than b ("" is older than any version). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.isEmpty() ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? number(x[i]) : 0;
            long q = i < y.length ? number(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
