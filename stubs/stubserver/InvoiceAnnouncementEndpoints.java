package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's invoice-list and announcement endpoints (part of {@link StubServer}); each
 * answers from {@link Store}. They serve the drawer's invoice screen (the MY and ALL tabs and the
 * invoice search) and the announcement screen (its MY and ALL tabs, the add/edit form and the details screen).
 * <p>
 * Tables read: "invoices" (as InvoiceEndpoints stores them: invoice_no, client_name, total,
 * invoice_date, invoice_status, street_1, city, ...). Table read and written: "announcements", one
 * row per announcement with name, message and date.
 */
final class InvoiceAnnouncementEndpoints {

    private InvoiceAnnouncementEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // view "my_invoices" or "all_invoices"; the rows in the shape of InvoiceListItemModel under data.invoices.
        server.on("invoice-list", request -> {
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            boolean mine = request.param("view").equals("my_invoices");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("invoices", request.account))) {
                if (mine && !isMine(row, request.account)) continue;
                if (!search.isEmpty() && !(text(row, "invoice_no") + " " + text(row, "client_name") + " " + text(row, "total"))
                        .toLowerCase(Locale.ROOT).contains(search)) continue;
                rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("invoice_no", text(row, "invoice_no"));
                item.addProperty("tenant_id", text(row, "tenant_id"));
                item.addProperty("client_name", text(row, "client_name"));
                item.addProperty("created_by", creatorName(store, row));
                item.addProperty("total", text(row, "total"));
                item.addProperty("time_ago", text(row, "time_ago"));
                item.addProperty("invoice_date", text(row, "invoice_date"));
                String status = text(row, "invoice_status").isEmpty() ? text(row, "status") : text(row, "invoice_status");
                item.addProperty("invoice_status", status);
                item.addProperty("currency_symbol", "$");
                if (!status.isEmpty()) {
                    // Colours without '#', as the list's tag reads them.
                    JsonObject tag = new JsonObject();
                    tag.addProperty("background", "E0E0E0");
                    tag.addProperty("text", "424242");
                    item.add("tag_props", tag);
                }
                item.addProperty("street_address", join(", ", text(row, "street_1"), text(row, "street_2"), text(row, "city"),
                        text(row, "state"), text(row, "zip")));
                // The invoice's client, as the job form takes it over when the invoice is picked.
                JsonObject client = store.find("clients", request.account, text(row, "client_id"));
                if (client != null) item.add("client_details", ClientEndpoints.listItem(store, request.account, client));
                // Once pushed to QuickBooks, its sync status, as the row's sync icon shows it.
                if (!text(row, "qb_sync_status").isEmpty()) item.add("qb_details", InvoiceEndpoints.quickBooks(request.account, text(row, "qb_sync_status")));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("invoices", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty(search.isEmpty() ? "No invoices yet" : "No invoices found",
                    search.isEmpty() ? "Invoices you create show up here." : "No invoice matches your search."));
            return StubServer.ok("Invoice list", data);
        });

        // view "my_announcements" or "all_announcements"; the rows in the shape of AnnouncementDetailModel.
        server.on("get-announcement-list", request -> {
            boolean mine = request.param("view").equals("my_announcements");
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("announcements", request.account))) {
                boolean found = (text(row, "name") + " " + text(row, "message")).toLowerCase(Locale.ROOT).contains(search);
                if (found && (!mine || isMine(row, request.account))) rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) list.add(announcement(store, row));
            JsonObject data = new JsonObject();
            data.add("announcements", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No announcements yet", "Announcements from your company show up here."));
            return StubServer.ok("Announcements", data);
        });

        // Adds an announcement, or changes the one named by announcement_id.
        server.on("announcement-add-edit", request -> {
            String name = request.param("name").trim();
            if (name.isEmpty()) return StubServer.fail("The name field is required.");
            String id = request.param("announcement_id");
            JsonObject row;
            if (!id.isEmpty()) {
                row = store.find("announcements", request.account, id);
                if (row == null) return StubServer.fail("Announcement not found.");
                synchronized (store) {
                    row.addProperty("name", name);
                    row.addProperty("message", request.param("message").trim());
                }
                return StubServer.ok("Announcement updated successfully.", announcement(store, row));
            }
            row = new JsonObject();
            row.addProperty("name", name);
            row.addProperty("message", request.param("message").trim());
            row.addProperty("date", LocalDate.now().toString());
            row.addProperty("staff_id", String.valueOf(request.account.userId));
            JsonObject stored = store.insert("announcements", request.account, row);
            return StubServer.ok("Announcement added successfully.", announcement(store, stored));
        });

        // The announcement named by announcement_id, in the shape of AnnouncementDetailModel under data.announcement.
        server.on("announcement-details", request -> {
            JsonObject row = store.find("announcements", request.account, request.param("announcement_id"));
            if (row == null) return StubServer.fail("Announcement not found.");
            JsonObject data = new JsonObject();
            data.add("announcement", announcement(store, row));
            return StubServer.ok("Announcement details", data);
        });
    }

    private static JsonObject announcement(Store store, JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.addProperty("name", text(row, "name"));
        item.addProperty("message", text(row, "message"));
        item.addProperty("date", text(row, "date"));
        item.addProperty("time_ago", text(row, "time_ago"));
        item.addProperty("created_by", creatorName(store, row));
        item.addProperty("staff_id", text(row, "staff_id").isEmpty() ? text(row, "created_by") : text(row, "staff_id"));
        item.addProperty("tenant_id", text(row, "tenant_id"));
        return item;
    }

    /** The name of the account that created the row; "" when it is not a known account. */
    static String creatorName(Store store, JsonObject row) {
        for (Store.Account account : store.accounts()) {
            if (!String.valueOf(account.userId).equals(text(row, "created_by"))) continue;
            String name = join(" ", text(account.profile, "first_name"), text(account.profile, "last_name"));
            return name.isEmpty() ? account.email : name;
        }
        return "";
    }

    private static boolean isMine(JsonObject row, Store.Account account) {
        String me = String.valueOf(account.userId);
        return me.equals(text(row, "created_by")) || me.equals(text(row, "staff_id"));
    }

    /** The non-empty parts, joined by separator. */
    private static String join(String separator, String... parts) {
        StringBuilder out = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append(separator);
            out.append(part);
        }
        return out.toString();
    }
}
