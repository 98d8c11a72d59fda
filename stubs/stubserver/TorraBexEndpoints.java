package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The stand-in backend's post-inspection endpoints (part of {@link StubServer}); each answers from
 * {@link Store}. They serve the create screen (post-inspection-add, a JSON TorraBexRequest) and the
 * edit screen (post-inspection-update, form fields).
 * <p>
 * Table written: "post_inspections", one row per inspection under the names that
 * PostInspDetailsResponseModel reads (post_inspection_id, post_inspection_title, post_inspection_date,
 * post_inspection_status, post_inspection_type, clientid, client_name, property_*, adminnote,
 * clientnote, estimate_id, project_id, staff_id, items), plus "status" as {@link HomeEndpoints}
 * counts it.
 */
final class TorraBexEndpoints {

    private TorraBexEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("post-inspection-add", request -> {
            Store.Account account = request.account;
            if (request.param("client_id").isEmpty()) return StubServer.fail("The client id field is required.");
            if (request.param("post_inspection_date").isEmpty()) return StubServer.fail("The post inspection date field is required.");
            JsonObject fields = new JsonObject();
            fill(fields, request, store, account);
            String status = request.param("post_inspection_status");
            fields.addProperty("post_inspection_status", status.isEmpty() ? "Draft" : status);
            fields.addProperty("status", text(fields, "post_inspection_status"));
            fields.addProperty("staff_id", request.param("staff_id"));
            fields.addProperty("staff_name", (text(account.profile, "first_name") + " "
                    + text(account.profile, "last_name")).trim());
            fields.addProperty("created_on", LocalDate.now().toString());
            JsonArray items = new JsonArray();
            JsonElement sent = request.json != null ? request.json.get("item_list") : null;
            if (sent != null && sent.isJsonArray()) {
                int n = 0;
                for (JsonElement item : sent.getAsJsonArray()) {
                    if (!item.isJsonObject()) continue;
                    JsonObject area = item.getAsJsonObject().deepCopy();
                    area.addProperty("area_id", String.valueOf(++n));
                    if (!area.has("tasks") || area.get("tasks").isJsonNull()) area.add("tasks", new JsonArray());
                    items.add(area);
                }
            }
            fields.add("items", items);
            JsonObject row = store.insert("post_inspections", account, fields);
            synchronized (store) {
                String id = row.get("id").getAsString();
                row.addProperty("post_inspection_id", id);
                row.addProperty("post_inspection_number", "PI-" + id);
            }
            JsonObject data = new JsonObject();
            data.add("post_inspection_data", row.deepCopy());
            return StubServer.ok("Post inspection created successfully.", data);
        });

        server.on("post-inspection-update", request -> {
            Store.Account account = request.account;
            JsonObject row = store.find("post_inspections", account, request.param("post_inspection_id"));
            if (row == null) return StubServer.fail("Post inspection not found.");
            if (request.param("client_id").isEmpty()) return StubServer.fail("The client id field is required.");
            synchronized (store) {
                fill(row, request, store, account);
                String status = request.param("post_inspection_status");
                if (!status.isEmpty()) {
                    row.addProperty("post_inspection_status", status);
                    row.addProperty("status", status);
                }
            }
            JsonObject data = new JsonObject();
            data.add("post_inspection_data", row.deepCopy());
            return StubServer.ok("Post inspection updated successfully.", data);
        });
    }

    /** Copies the fields that both add and update send onto row, under the names the app reads back. */
    private static void fill(JsonObject row, StubServer.Request request, Store store, Store.Account account) {
        row.addProperty("post_inspection_title", request.param("post_inspection_title"));
        row.addProperty("post_inspection_date", request.param("post_inspection_date"));
        String type = request.param("post_inspection_type");
        row.addProperty("post_inspection_type", type.isEmpty() ? "normal" : type);
        row.addProperty("post_inspection_type_name",
                type.equalsIgnoreCase("via_detailed_estimate") ? "Via Detailed Estimate" : "Normal");
        String clientId = request.param("client_id");
        row.addProperty("clientid", clientId);
        JsonObject client = store.find("clients", account, clientId);
        if (client != null) {
            row.addProperty("client_name", (text(client, "firstname") + " " + text(client, "lastname")).trim());
        }
        row.addProperty("property_street", request.param("street_1"));
        row.addProperty("property_street_2", request.param("street_2"));
        row.addProperty("property_city", request.param("city"));
        row.addProperty("property_state", request.param("state"));
        row.addProperty("property_zip", request.param("zip"));
        row.addProperty("property_country_id", request.param("country_id"));
        row.addProperty("adminnote", request.param("adminnote"));
        row.addProperty("clientnote", request.param("clientnote"));
        row.addProperty("estimate_id", request.param("estimate_id"));
        row.addProperty("project_id", request.param("project_id"));
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
