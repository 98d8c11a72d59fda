package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's home endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the main screen: the dashboard (sliders, summary cards, its tabs) and the drawer header
 * (coins, logo, profile picture).
 * <p>
 * Tables read (each row as the app created it, see {@link Store#insert}): "clients", "estimates",
 * "invoices", "jobs", "tasks", "todos", "announcements", "notifications", "rewards", "time_logs".
 * Tables written: "uploads", "review_answers", "app_update_answers" (with the version declined).
 */
final class HomeEndpoints {

    /** The modules that get-module-statuses answers for, and the statuses each one's rows can take (a payment takes none). */
    static final String[] MODULES = {"estimates", "invoices", "payments", "post_inspections", "jobs"};
    private static final String[][] LISTED = {SignatureEndpoints.ESTIMATE_STATUSES, InvoiceEndpoints.STATUSES, {},
            TorraBexEndpoints.STATUSES, ScheduleEndpoints.JOB_STATUSES};

    /** How many rows one page of a list holds. */
    static final int PAGE_SIZE = 10;

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("get-dashboard-data", request -> {
            Store.Account account = request.account;
            JsonObject data = new JsonObject();
            JsonArray headers = new JsonArray();
            headers.add(slide("clients", "Clients", "Total clients", store.list("clients", account).size(), "nav_client"));
            headers.add(slide("estimates", "Estimates", "Total estimates", store.list("estimates", account).size(), "nav_estimate"));
            headers.add(slide("invoices", "Invoices", "Total invoices", store.list("invoices", account).size(), "nav_invoice"));
            headers.add(slide("jobs", "Jobs", "Scheduled jobs", store.list("jobs", account).size(), "nav_job_schedule_list"));
            data.add("headers", headers);
            data.addProperty("time_booked_today", timeBookedToday(store.list("time_logs", account), account));
            JsonArray tabs = new JsonArray();
            tabs.add(tab("announcements", "Announcements"));
            tabs.add(tab("my_task", "My Tasks"));
            tabs.add(tab("my_todo", "My To-Dos"));
            tabs.add(tab("latest_activity", "Latest Activity"));
            data.add("tab_list", tabs);
            // A review is asked for once the account has been in use for a week, until the user has answered.
            boolean answered = false;
            for (JsonObject row : store.list("review_answers", account)) answered |= isMine(row, account);
            data.addProperty("show_review_popup", !answered && !account.signedUp.plusWeeks(1).isAfter(LocalDate.now()));
            data.add("support_ticket_navigation_data", ShellEndpoints.webLink(account, "support"));
            return StubServer.ok("Dashboard data", data);
        });

        server.on("get-dashboard-other-data", request -> {
            Store.Account account = request.account;
            JsonObject data = new JsonObject();
            data.add("invoices", summaryCards(store.list("invoices", account), "invoice"));
            data.add("estimates", summaryCards(store.list("estimates", account), "estimate"));
            return StubServer.ok("Dashboard other data", data);
        });

        server.on("get-module-statuses", request -> {
            JsonObject data = new JsonObject();
            for (String table : MODULES) data.add(table, statuses(table, store.list(table, request.account)));
            data.addProperty("is_reward_animation_to_show", ShellEndpoints.rewardToShow(request.account) ? 1 : 0);
            return StubServer.ok("Module statuses", data);
        });

        server.on("update-review-status", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("request_type", request.param("request_type"));
            row.addProperty("request_value", request.param("request_value"));
            store.insert("review_answers", request.account, row);
            return StubServer.ok("Thank you for your feedback.", new JsonObject());
        });

        server.on("deny_app_update", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("device_id", request.param("device_id"));
            row.addProperty("mobile_type", request.param("mobile_type"));
            // The version declined is the server's current one.
            synchronized (store) {
                row.addProperty("version", store.newestAppVersion);
            }
            store.insert("app_update_answers", request.account, row);
            return StubServer.ok("Noted.", null);
        });

        server.on("get-announcements", request -> {
            List<JsonObject> rows = newestFirst(store.list("announcements", request.account));
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("announcementid", text(row, "id"));
                item.addProperty("name", text(row, "name", "title", "announcement"));
                item.addProperty("date_created", text(row, "date_created", "date"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("announcements", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No announcements yet", "Announcements from your company show up here."));
            return StubServer.ok("Announcements", data);
        });

        server.on("task-list", request -> {
            Store.Account account = request.account;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("tasks", account))) {
                // "my_tasks" is the caller's own: created by or assigned to them.
                if (!request.param("view").equals("my_tasks") || isMine(row, account)) rows.add(row);
            }
            String search = request.param("search").toLowerCase();
            if (!search.isEmpty()) rows.removeIf(row -> !text(row, "name", "task_name").toLowerCase().contains(search));
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("name", text(row, "name", "task_name"));
                item.addProperty("status", text(row, "status"));
                item.addProperty("start_date", text(row, "start_date"));
                item.addProperty("due_date", text(row, "due_date"));
                item.addProperty("client_name", text(row, "client_name"));
                item.addProperty("created_by", text(row, "created_by"));
                item.addProperty("tenant_id", text(row, "tenant_id"));
                item.addProperty("time_ago", text(row, "time_ago", "start_date"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("tasks", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No tasks yet", "Tasks you create or are given show up here."));
            return StubServer.ok("Tasks", data);
        });

        server.on("todos-list", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("todos", request.account))) {
                if (isMine(row, request.account)) rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("todo_id", text(row, "id"));
                item.addProperty("tenant_id", text(row, "tenant_id"));
                item.addProperty("staff_id", text(row, "staff_id", "created_by"));
                item.addProperty("description", text(row, "description", "name"));
                item.addProperty("status", text(row, "status").isEmpty() ? "unfinished" : text(row, "status"));
                item.addProperty("time_ago", text(row, "time_ago"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("todo_list", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No to-dos yet", "Your to-dos show up here."));
            return StubServer.ok("To-dos", data);
        });

        server.on("todo-change-status", request -> {
            JsonObject row = store.find("todos", request.account, request.param("todo_id"));
            if (row == null) return StubServer.fail("To-do not found.");
            String status = request.param("status");
            if (!status.equals("completed") && !status.equals("unfinished")) return StubServer.fail("Unknown status.");
            // The app sends the status the item is to have (ticking an unfinished one sends "completed").
            row.addProperty("status", status);
            return StubServer.ok("To-do updated.", row);
        });

        server.on("notifications", request -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("notifications", request.account))) {
                if (text(row, "to_user_id").isEmpty() || text(row, "to_user_id").equals(String.valueOf(request.account.userId))) rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("description", text(row, "description"));
                item.addProperty("from_fullname", text(row, "from_fullname"));
                item.addProperty("fromuserid", text(row, "fromuserid", "created_by"));
                item.addProperty("date", text(row, "date"));
                item.addProperty("full_date", text(row, "full_date", "date"));
                item.addProperty("isread", text(row, "isread").isEmpty() ? "0" : text(row, "isread"));
                if (row.has("link_navigation_data")) item.add("link_navigation_data", row.get("link_navigation_data"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("notifications", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No activity yet", "What happens in your company shows up here."));
            return StubServer.ok("Notifications", data);
        });

        server.on("rewards-list", request -> {
            List<JsonObject> rows = newestFirst(store.list("rewards", request.account));
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                if (!isMine(row, request.account)) continue;
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("activity", text(row, "activity"));
                item.addProperty("reward_type", text(row, "reward_type").isEmpty() ? "add" : text(row, "reward_type"));
                item.addProperty("points", text(row, "points").isEmpty() ? "0" : text(row, "points"));
                item.addProperty("date", text(row, "date"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.addProperty("my_rewards_balance", rewardsBalance(store, request.account));
            data.add("rewards_list", list);
            return StubServer.ok("Rewards", data);
        });

        server.on("upload-company-logo", request -> upload(server, request, "company_logo"));
        server.on("upload-profile-picture", request -> upload(server, request, "profile_picture"));
    }

    private static JsonObject slide(String id, String title, String subtitle, int count, String navGraphKey) {
        JsonObject slide = new JsonObject();
        slide.addProperty("id", id);
        slide.addProperty("title", title);
        slide.addProperty("text", String.valueOf(count));
        slide.addProperty("subtitle", subtitle);
        slide.addProperty("image", "");
        slide.add("link_navigation_data", ShellEndpoints.appLink(navGraphKey, null, null));
        return slide;
    }

    private static JsonObject tab(String codename, String title) {
        JsonObject tab = new JsonObject();
        tab.addProperty("codename", codename);
        tab.addProperty("title", title);
        return tab;
    }

    /** Invoice or estimate card rows: how many there are and their total, per status. */
    private static JsonObject summaryCards(List<JsonObject> rows, String kind) {
        JsonArray cards = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("text", money(sum(rows)));
        all.addProperty("subtitle", rows.size() + " " + kind + (rows.size() == 1 ? "" : "s") + " in total");
        cards.add(all);
        List<String> statuses = new ArrayList<>();
        for (JsonObject row : rows) {
            String status = text(row, "status");
            if (!status.isEmpty() && !statuses.contains(status)) statuses.add(status);
        }
        for (String status : statuses) {
            List<JsonObject> withStatus = new ArrayList<>();
            for (JsonObject row : rows) if (text(row, "status").equals(status)) withStatus.add(row);
            JsonObject card = new JsonObject();
            card.addProperty("text", money(sum(withStatus)));
            card.addProperty("subtitle", withStatus.size() + " " + status);
            cards.add(card);
        }
        JsonObject box = new JsonObject();
        box.add("data", cards);
        return box;
    }

    /**
     * A module's status filter: "All" (id "all") first, then each status its records can take
     * (listed, named as {@link Rows#shown} shows it), then any other status a record holds (named by
     * the module's own "<module>_status" field, such as estimate_status, else the status itself).
     * Each id is the status as stored under "status", which client-module-detail-list's filter_by
     * matches ignoring case (and whose name heads that list's group of the status).
     */
    static JsonArray statuses(String table, List<JsonObject> rows) {
        String[] listed = LISTED[java.util.Arrays.asList(MODULES).indexOf(table)];
        JsonArray statuses = new JsonArray();
        statuses.add(status("all", "All"));
        List<String> ids = new ArrayList<>();
        for (String status : listed) {
            ids.add(status.toLowerCase());
            statuses.add(status(status, shown(status)));
        }
        for (JsonObject row : rows) {
            String status = text(row, "status");
            if (status.isEmpty() || ids.contains(status.toLowerCase())) continue;
            ids.add(status.toLowerCase());
            statuses.add(status(status, text(row, table.replaceAll("s$", "") + "_status", "status")));
        }
        return statuses;
    }

    private static JsonObject status(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        return item;
    }

    /** Today's time logs of the account, added up, as "Xh Ym". */
    private static String timeBookedToday(List<JsonObject> rows, Store.Account account) {
        String today = LocalDate.now().toString();
        long minutes = 0;
        for (JsonObject row : rows) {
            if (!isMine(row, account) || !text(row, "start_date").startsWith(today)) continue;
            minutes += 60 * number(text(row, "hours")) + number(text(row, "minutes"));
        }
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    static String rewardsBalance(Store store, Store.Account account) {
        long balance = 0;
        for (JsonObject row : store.list("rewards", account)) {
            if (!isMine(row, account)) continue;
            long points = number(text(row, "points"));
            balance += "substract".equalsIgnoreCase(text(row, "reward_type")) ? -points : points;
        }
        return String.valueOf(balance);
    }

    private static JsonObject upload(StubServer server, StubServer.Request request, String profileField) {
        String fileName = request.param("file");
        if (fileName.isEmpty()) return StubServer.fail("The file field is required.");
        JsonObject row = new JsonObject();
        row.addProperty("file_name", fileName);
        row.addProperty("field", profileField);
        JsonObject stored = server.store.insert("uploads", request.account, row);
        String url = server.keep(request, "file", stored.get("id").getAsString() + "/" + fileName);
        stored.addProperty("file_url", url);
        synchronized (server.store) {
            request.account.profile.addProperty(profileField, url);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", stored.get("id").getAsString());
        data.addProperty("file_id", stored.get("id").getAsString());
        data.addProperty("file_name", fileName);
        data.addProperty("file_url", url);
        return StubServer.ok("Uploaded.", data);
    }

    private static boolean isMine(JsonObject row, Store.Account account) {
        String me = String.valueOf(account.userId);
        return me.equals(text(row, "created_by")) || me.equals(text(row, "staff_id")) || me.equals(text(row, "assigned_to"))
                || me.equals(text(row, "user_id"));
    }

    private static double sum(List<JsonObject> rows) {
        double total = 0;
        for (JsonObject row : rows) {
            try {
                total += Double.parseDouble(text(row, "total", "grand_total", "amount").replace(",", ""));
            } catch (NumberFormatException ignored) {
            }
        }
        return total;
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "$%,.2f", amount);
    }
}
