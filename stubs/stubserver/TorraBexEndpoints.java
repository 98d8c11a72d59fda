/*
 * Registers the post-inspection routes on StubServer, each a handler that reads the request's form
 * fields or JSON body and answers with StubServer.ok or StubServer.fail from the account's rows in
 * Store. Add and update share fill for the common fields; add also copies the sent item_list,
 * giving every area and task a fresh id from NEXT_PART, and sets post_inspection_id and
 * post_inspection_number from the id Store assigned on insert. Areas and tasks are not rows of
 * their own but JSON objects nested in an inspection's "items" array, so their add, edit and
 * delete handlers reach them through findArea or by scanning every inspection of the account.
 * Edits to rows already in the store are made inside synchronized (store), and the status is
 * written to both post_inspection_status and status, with status_before_cancel holding the status
 * that unmark_cancelled puts back. post-inspection-load-from-detail-estimate only builds fields
 * from an estimate and stores nothing.
 */
package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's post-inspection endpoints (part of {@link StubServer}); each answers from
 * {@link Store}. They serve the create screen (post-inspection-add, a JSON TorraBexRequest) and the
 * edit screen (post-inspection-update, form fields), the details screen (post-inspection-details with
 * its status tag colours, -delete, -change-status) and the estimate picker (detail-estimate-list,
 * post-inspection-load-from-detail-estimate, which read "estimates" rows of estimate_type
 * "PRO+ Estimate") and its areas tab (post-inspection-add-area, -delete-area, -add-task,
 * -delete-task, kept in the row's "items").
 * <p>
 * Table written: "post_inspections", one row per inspection under the names that
 * PostInspDetailsResponseModel reads (post_inspection_id, post_inspection_title, post_inspection_date,
 * post_inspection_status, post_inspection_type, clientid, client_name, property_*, adminnote,
 * clientnote, estimate_id, project_id, staff_id, items), plus "status" as {@link HomeEndpoints}
 * lists it.
 */
final class TorraBexEndpoints {

    /**
     * The statuses an inspection can take, as its rows keep them under "status": a new one is a
     * draft (the app sends no other), and post-inspection-change-status cancels it.
     */
    static final String[] STATUSES = {"Draft", "Cancelled"};

    /** Area and task ids, unique over all inspections because delete-area and delete-task send only theirs. */
    private static final AtomicInteger NEXT_PART = new AtomicInteger();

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
            fields.addProperty("post_inspection_status", status.isEmpty() ? STATUSES[0] : status);
            fields.addProperty("status", asString(fields, "post_inspection_status"));
            fields.addProperty("staff_id", request.param("staff_id"));
            fields.addProperty("staff_name", (asString(account.profile, "first_name") + " "
                    + asString(account.profile, "last_name")).trim());
            fields.addProperty("created_on", LocalDate.now().toString());
            JsonArray items = new JsonArray();
            JsonElement sent = request.json != null ? request.json.get("item_list") : null;
            if (sent != null && sent.isJsonArray()) {
                for (JsonElement item : sent.getAsJsonArray()) {
                    if (!item.isJsonObject()) continue;
                    JsonObject area = item.getAsJsonObject().deepCopy();
                    area.addProperty("area_id", String.valueOf(NEXT_PART.incrementAndGet()));
                    if (!area.has("tasks") || area.get("tasks").isJsonNull()) area.add("tasks", new JsonArray());
                    for (JsonElement task : area.getAsJsonArray("tasks")) {
                        if (task.isJsonObject()) task.getAsJsonObject().addProperty("task_id", String.valueOf(NEXT_PART.incrementAndGet()));
                    }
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

        // The estimate picker: PRO+ (detailed) estimates as EstimateListItem rows under
        // data.detail_estimates, narrowed by "search" over number, title and client name.
        server.on("detail-estimate-list", request -> {
            String search = request.param("search").trim().toLowerCase();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.list("estimates", request.account)) {
                if (!asString(row, "estimate_type").equalsIgnoreCase("PRO+ Estimate")) continue;
                String haystack = (asString(row, "estimate_no") + " " + asString(row, "title") + " "
                        + asString(row, "client_name")).toLowerCase();
                if (!search.isEmpty() && !haystack.contains(search)) continue;
                list.add(row.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("detail_estimates", list);
            return StubServer.ok("Detail estimate list", data);
        });

        // A new post inspection's fields taken from a detailed estimate, under
        // data.post_inspection_data (not stored: the create screen saves it via post-inspection-add).
        server.on("post-inspection-load-from-detail-estimate", request -> {
            JsonObject estimate = store.find("estimates", request.account, request.param("detail_estimate_id"));
            if (estimate == null) return StubServer.fail("Estimate not found.");
            JsonObject fields = new JsonObject();
            fields.addProperty("post_inspection_type", "via_detailed_estimate");
            fields.addProperty("post_inspection_type_name", "Via Detailed Estimate");
            fields.addProperty("estimate_id", asString(estimate, "id"));
            fields.addProperty("estimate_number", asString(estimate, "estimate_no"));
            fields.addProperty("post_inspection_title", asString(estimate, "title"));
            fields.addProperty("clientid", first(estimate, "clientid", "client_id"));
            fields.addProperty("client_name", asString(estimate, "client_name"));
            fields.addProperty("project_id", asString(estimate, "project_id"));
            fields.addProperty("property_id", asString(estimate, "property_id"));
            fields.addProperty("property_street", first(estimate, "property_street", "street_1"));
            fields.addProperty("property_street_2", first(estimate, "property_street_2", "street_2"));
            fields.addProperty("property_city", first(estimate, "property_city", "city"));
            fields.addProperty("property_state", first(estimate, "property_state", "state"));
            fields.addProperty("property_zip", first(estimate, "property_zip", "zip"));
            fields.addProperty("property_country_id", first(estimate, "property_country_id", "country_id"));
            fields.addProperty("adminnote", first(estimate, "adminnote", "admin_note"));
            fields.addProperty("clientnote", first(estimate, "clientnote", "client_note"));
            // A PRO+ estimate keeps its areas under "areas", each named by "name"; the inspection's are
            // "items" named by "area".
            JsonArray items = new JsonArray();
            JsonElement areas = estimate.has("areas") ? estimate.get("areas") : estimate.get("items");
            if (areas != null && areas.isJsonArray()) {
                for (JsonElement area : areas.getAsJsonArray()) {
                    if (!area.isJsonObject()) continue;
                    JsonObject copy = area.getAsJsonObject().deepCopy();
                    if (!copy.has("area")) copy.addProperty("area", asString(copy, "name"));
                    if (!copy.has("tasks") || copy.get("tasks").isJsonNull()) copy.add("tasks", new JsonArray());
                    items.add(copy);
                }
            }
            fields.add("items", items);
            JsonObject data = new JsonObject();
            data.add("post_inspection_data", fields);
            return StubServer.ok("Post inspection data", data);
        });

        // The details screen's load: the stored row under data.post_inspection_details.
        server.on("post-inspection-details", request -> {
            JsonObject row = store.find("post_inspections", request.account, request.param("post_inspection_id"));
            if (row == null) return StubServer.fail("Post inspection not found.");
            JsonObject data = new JsonObject();
            synchronized (store) {
                JsonObject details = row.deepCopy();
                details.add("tag_props", JobEstimateListEndpoints.tag(asString(row, "post_inspection_status")));
                // The PDF's address, as an estimate's details give theirs (see PdfDocuments).
                details.addProperty("pdf_download", server.url() + "files/post-inspection-" + text(row, "id") + ".pdf");
                data.add("post_inspection_details", details);
            }
            return StubServer.ok("Post inspection details", data);
        });

        server.on("post-inspection-delete", request -> {
            if (!store.delete("post_inspections", request.account, request.param("post_inspection_id"))) {
                return StubServer.fail("Post inspection not found.");
            }
            return StubServer.ok("Post inspection deleted successfully.", new JsonObject());
        });

        // An area of the details screen: "add" appends one to the inspection's items, "edit" renames it.
        // The reply carries its area_id.
        server.on("post-inspection-add-area", request -> {
            String name = request.param("area").trim();
            if (name.isEmpty()) return StubServer.fail("The area field is required.");
            JsonObject data = new JsonObject();
            synchronized (store) {
                JsonObject area;
                if (request.param("type").equalsIgnoreCase("edit")) {
                    area = findArea(store, request.account, request.param("area_id"));
                    if (area == null) return StubServer.fail("Area not found.");
                } else {
                    JsonObject row = store.find("post_inspections", request.account, request.param("post_inspection_id"));
                    if (row == null) return StubServer.fail("Post inspection not found.");
                    if (!row.has("items") || !row.get("items").isJsonArray()) row.add("items", new JsonArray());
                    area = new JsonObject();
                    area.addProperty("area_id", String.valueOf(NEXT_PART.incrementAndGet()));
                    area.add("tasks", new JsonArray());
                    row.getAsJsonArray("items").add(area);
                }
                area.addProperty("area", name);
                data.addProperty("area_id", asString(area, "area_id"));
            }
            return StubServer.ok("Area saved successfully.", data);
        });

        server.on("post-inspection-delete-area", request -> {
            String areaId = request.param("area_id");
            synchronized (store) {
                for (JsonObject row : store.list("post_inspections", request.account)) {
                    JsonElement items = row.get("items");
                    if (items == null || !items.isJsonArray()) continue;
                    JsonArray areas = items.getAsJsonArray();
                    for (int i = 0; i < areas.size(); i++) {
                        if (areas.get(i).isJsonObject() && !areaId.isEmpty()
                                && asString(areas.get(i).getAsJsonObject(), "area_id").equals(areaId)) {
                            areas.remove(i);
                            return StubServer.ok("Area deleted successfully.", new JsonObject());
                        }
                    }
                }
            }
            return StubServer.fail("Area not found.");
        });

        // A task of an area under the names AreaTaskModel reads; image_ids[] keeps those of the
        // task's photos (pre_photos, post_photos) whose ids it lists. The reply carries its task_id.
        server.on("post-inspection-add-task", request -> {
            String title = request.param("title").trim();
            if (title.isEmpty()) return StubServer.fail("The title field is required.");
            JsonObject data = new JsonObject();
            synchronized (store) {
                JsonObject area = findArea(store, request.account, request.param("area_id"));
                if (area == null) return StubServer.fail("Area not found.");
                if (!area.has("tasks") || !area.get("tasks").isJsonArray()) area.add("tasks", new JsonArray());
                JsonObject task = null;
                if (request.param("type").equalsIgnoreCase("edit")) {
                    for (JsonElement each : area.getAsJsonArray("tasks")) {
                        if (each.isJsonObject() && asString(each.getAsJsonObject(), "task_id").equals(request.param("task_id"))) {
                            task = each.getAsJsonObject();
                        }
                    }
                    if (task == null) return StubServer.fail("Task not found.");
                } else {
                    task = new JsonObject();
                    task.addProperty("task_id", String.valueOf(NEXT_PART.incrementAndGet()));
                    task.add("pre_photos", new JsonArray());
                    task.add("post_photos", new JsonArray());
                    area.getAsJsonArray("tasks").add(task);
                }
                task.addProperty("title", title);
                task.addProperty("description", request.param("description"));
                task.addProperty("status", request.param("status"));
                task.addProperty("comment", request.param("comment"));
                JsonArray ids = new JsonArray();
                for (String id : request.param("image_ids[]").split(",")) {
                    if (!id.trim().isEmpty()) ids.add(id.trim());
                }
                task.add("image_ids", ids);
                for (String photos : new String[]{"pre_photos", "post_photos"}) {
                    JsonArray kept = new JsonArray();
                    JsonElement old = task.get(photos);
                    if (old != null && old.isJsonArray()) {
                        for (JsonElement photo : old.getAsJsonArray()) {
                            if (photo.isJsonObject() && ids.contains(photo.getAsJsonObject().get("id"))) kept.add(photo);
                        }
                    }
                    task.add(photos, kept);
                }
                data.addProperty("task_id", asString(task, "task_id"));
            }
            return StubServer.ok("Task saved successfully.", data);
        });

        server.on("post-inspection-delete-task", request -> {
            String taskId = request.param("task_id");
            synchronized (store) {
                for (JsonObject row : store.list("post_inspections", request.account)) {
                    JsonElement items = row.get("items");
                    if (items == null || !items.isJsonArray()) continue;
                    for (JsonElement area : items.getAsJsonArray()) {
                        if (!area.isJsonObject()) continue;
                        JsonElement tasks = area.getAsJsonObject().get("tasks");
                        if (tasks == null || !tasks.isJsonArray()) continue;
                        JsonArray list = tasks.getAsJsonArray();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isJsonObject() && !taskId.isEmpty()
                                    && asString(list.get(i).getAsJsonObject(), "task_id").equals(taskId)) {
                                list.remove(i);
                                return StubServer.ok("Task deleted successfully.", new JsonObject());
                            }
                        }
                    }
                }
            }
            return StubServer.fail("Task not found.");
        });

        // "mark_cancelled" sets the status to Cancelled and keeps the one before it;
        // "unmark_cancelled" puts that one back.
        server.on("post-inspection-change-status", request -> {
            JsonObject row = store.find("post_inspections", request.account, request.param("post_inspection_id"));
            if (row == null) return StubServer.fail("Post inspection not found.");
            String action = request.param("status");
            synchronized (store) {
                if (action.equalsIgnoreCase("mark_cancelled")) {
                    if (!asString(row, "post_inspection_status").equalsIgnoreCase(STATUSES[1])) {
                        row.addProperty("status_before_cancel", asString(row, "post_inspection_status"));
                    }
                    row.addProperty("post_inspection_status", STATUSES[1]);
                } else if (action.equalsIgnoreCase("unmark_cancelled")) {
                    String before = asString(row, "status_before_cancel");
                    row.addProperty("post_inspection_status", before.isEmpty() ? STATUSES[0] : before);
                } else {
                    return StubServer.fail("Unknown status.");
                }
                row.addProperty("status", asString(row, "post_inspection_status"));
            }
            return StubServer.ok("Status changed successfully.", new JsonObject());
        });
    }

    /** The area with this area_id in one of the account's inspections (its "items"), or null. */
    private static JsonObject findArea(Store store, Store.Account account, String areaId) {
        for (JsonObject row : store.list("post_inspections", account)) {
            JsonElement items = row.get("items");
            if (items == null || !items.isJsonArray()) continue;
            for (JsonElement area : items.getAsJsonArray()) {
                if (area.isJsonObject() && !areaId.isEmpty() && asString(area.getAsJsonObject(), "area_id").equals(areaId)) {
                    return area.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The first non-empty of the given fields. */
    private static String first(JsonObject row, String... fields) {
        for (String field : fields) {
            String value = asString(row, field);
            if (!value.isEmpty()) return value;
        }
        return "";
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
            row.addProperty("client_name", (asString(client, "firstname") + " " + asString(client, "lastname")).trim());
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
}
