package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's job and estimate lists (part of {@link StubServer}); each answers from
 * {@link Store}. They serve the MY/ALL tabs of the drawer's Jobs and Estimates screens: list-jobs
 * and estimate-list, both paged by page_number and narrowed by view ("my_jobs"/"all_jobs",
 * "my_estimates"/"all_estimates"; "my" keeps the rows the staff_id created or is assigned to);
 * list-jobs keeps the jobs whose number, title, description, client or property holds "search",
 * estimate-list the estimates whose number, title or client does; each estimate carries its client
 * (client_details, as the client list shows it), which the job form takes over.
 * The job schedule is a paid module: an unpaid account's list-jobs is refused.
 * <p>
 * Tables read: "jobs" (as add-job writes them), "job_visits" (counted per job_id) and "estimates"
 * (as the estimate create endpoints write them); estimate-store writes a basic estimate
 * into "estimates".
 */
final class JobEstimateListEndpoints {

    private JobEstimateListEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("list-jobs", request -> {
            if (!request.account.paid) return StubServer.fail("The job schedule is not in your plan. Upgrade to use it.");
            boolean mine = request.param("view").equals("my_jobs");
            String staffId = request.param("staff_id");
            String search = request.param("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("jobs", request.account))) {
                String words = String.join(" ", text(row, "job_number"), text(row, "title"), text(row, "description"),
                        text(row, "client_name"), text(row, "property_street"), text(row, "property_city")).toLowerCase();
                if (!search.isEmpty() && !words.contains(search)) continue;
                if (!mine || staffId.equals(text(row, "created_by")) || assigned(row, staffId)) rows.add(row);
            }
            List<JsonObject> visits = store.list("job_visits", request.account);
            JsonArray jobs = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "job_number", "title", "description", "status", "status_code",
                        "client_id", "client_name", "client_phonenumber", "client_email", "property_street",
                        "property_street_2", "property_city", "property_state", "property_zip",
                        "schedule_start_date", "schedule_end_date"}) {
                    item.addProperty(field, text(row, field));
                }
                item.addProperty("display_name", text(row, "title"));
                item.add("status_tag_prop", tag(text(row, "status")));
                int count = 0;
                for (JsonObject visit : visits) if (text(visit, "job_id").equals(text(row, "id"))) count++;
                item.addProperty("count_of_visits", String.valueOf(count));
                item.addProperty("created_by", creator(store, row));
                jobs.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("jobs", jobs);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No jobs yet", "Jobs you schedule show up here."));
            return StubServer.ok("Job list", data);
        });

        server.on("estimate-list", request -> {
            boolean mine = request.param("view").equals("my_estimates");
            String staffId = request.param("staff_id");
            String search = request.param("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("estimates", request.account))) {
                String words = String.join(" ", text(row, "estimate_no"), text(row, "title"), text(row, "client_name")).toLowerCase();
                if (!search.isEmpty() && !words.contains(search)) continue;
                if (!mine || staffId.equals(text(row, "created_by")) || staffId.equals(text(row, "staff_id"))) rows.add(row);
            }
            JsonArray estimates = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                item.addProperty("tenant_id", text(row, "tenant_id"));
                item.addProperty("title", text(row, "title").isEmpty() ? text(row, "job_title") : text(row, "title"));
                item.addProperty("estimate_no", text(row, "estimate_no"));
                item.addProperty("estimate_type", text(row, "estimate_type"));
                item.addProperty("client_name", text(row, "client_name"));
                item.addProperty("created_by", creator(store, row));
                item.addProperty("total", text(row, "total"));
                item.addProperty("estimate_date", text(row, "estimate_date"));
                item.addProperty("estimate_status", text(row, "estimate_status"));
                item.addProperty("currency_symbol", "$");
                item.addProperty("street_address", String.join(", ", nonEmpty(text(row, "street_1"), text(row, "street_2"))));
                item.add("tag_props", tag(text(row, "estimate_status")));
                JsonObject client = store.find("clients", request.account, text(row, "client_id"));
                if (client != null) item.add("client_details", ClientEndpoints.listItem(store, request.account, client));
                if (!text(row, "qb_sync_status").isEmpty()) item.add("qb_details", InvoiceEndpoints.quickBooks(request.account, text(row, "qb_sync_status")));
                estimates.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("estimates", estimates);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty(search.isEmpty() ? "No estimates yet" : "No estimates found",
                    search.isEmpty() ? "Estimates you create show up here." : "No estimate matches your search."));
            return StubServer.ok("Estimate list", data);
        });
        registerStore(server);
    }

    /** A basic estimate from CreateEstimateActivity: one "estimates" row; answers data {estimate_id}. */
    static void registerStore(StubServer server) {
        Store store = server.store;
        server.on("estimate-store", request -> {
            if (request.param("client_id").isEmpty()) return StubServer.fail("The client id field is required.");
            if (request.param("job_title").trim().isEmpty()) return StubServer.fail("The job title field is required.");
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            if (client == null) return StubServer.fail("Client not found.");
            JsonObject row = new JsonObject();
            for (String field : new String[]{"client_id", "job_title", "estimate_date", "client_note", "admin_note",
                    "is_percent", "percent_value", "fixed_value", "dicount_amount", "discount_type", "tax_type",
                    "subtotal", "total_tax", "total", "staff_id", "term_contracts_id", "term_contracts_title",
                    "term_contracts_description"}) {
                row.addProperty(field, request.param(field));
            }
            // The lines and global taxes as sent, each line with an item_id as estimate-edit-line-item gives it.
            JsonArray items = new JsonArray();
            JsonElement sentItems = request.json != null ? request.json.get("item_list") : null;
            if (sentItems != null && sentItems.isJsonArray()) {
                for (JsonElement item : sentItems.getAsJsonArray()) {
                    JsonObject line = item.getAsJsonObject().deepCopy();
                    line.remove("type");
                    if (!line.has("item_tax")) line.add("item_tax", new JsonArray());
                    line.addProperty("item_id", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                    items.add(line);
                }
            }
            row.add("item_list", items);
            JsonElement taxes = request.json != null ? request.json.get("global_tax") : null;
            row.add("global_tax", taxes != null && taxes.isJsonArray() ? taxes.deepCopy() : new JsonArray());
            row.addProperty("title", request.param("job_title").trim());
            row.addProperty("client_name", (text(client, "firstname") + " " + text(client, "lastname")).trim());
            row.addProperty("estimate_type", "Basic Estimate");
            row.addProperty("type", "normal");
            row.addProperty("estimate_status", shown(SignatureEndpoints.ESTIMATE_STATUSES[0]));
            row.addProperty("status", SignatureEndpoints.ESTIMATE_STATUSES[0]);
            JsonObject stored = store.insert("estimates", request.account, row);
            String id;
            synchronized (store) {
                id = stored.get("id").getAsString();
                stored.addProperty("estimate_id", id);
                stored.addProperty("estimate_no", "EST-" + id);
            }
            ConversationIdeaEndpoints.linkFiles(store, request, "estimate", id);
            logActivity(store, request.account, "Estimate EST-" + id + " was created.", "nav_estimate_details", "estimate_id", id);
            JsonObject data = new JsonObject();
            data.addProperty("estimate_id", id);
            return StubServer.ok("Estimate created successfully.", data);
        });
    }

    static boolean assigned(JsonObject row, String staffId) {
        JsonElement team = row.get("assigned_team_members");
        if (team == null || !team.isJsonArray()) return false;
        for (JsonElement member : team.getAsJsonArray()) {
            if (member.isJsonObject() && staffId.equals(text(member.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    /** The name of the account that created the row, as the lists show it. */
    private static String creator(Store store, JsonObject row) {
        for (Store.Account account : store.accounts()) {
            if (String.valueOf(account.userId).equals(text(row, "created_by"))) {
                synchronized (account.profile) {
                    String name = (text(account.profile, "first_name") + " " + text(account.profile, "last_name")).trim();
                    return name.isEmpty() ? account.email : name;
                }
            }
        }
        return "";
    }

    /** Tag colours (hex without '#', as the lists read them) by status. */
    static JsonObject tag(String status) {
        String lower = status.toLowerCase();
        boolean done = lower.contains("complete") || lower.contains("accepted") || lower.contains("paid");
        JsonObject tag = new JsonObject();
        tag.addProperty("background", done ? "C8E6C9" : "FFF3E0");
        tag.addProperty("text", done ? "2E7D32" : "E65100");
        return tag;
    }

    private static List<String> nonEmpty(String... values) {
        List<String> list = new ArrayList<>();
        for (String value : values) if (!value.isEmpty()) list.add(value);
        return list;
    }
}
