package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's create and details endpoints for detailed (PRO+) estimates (part of {@link StubServer}),
 * answering from {@link Store}: detail-estimate-store, sent by CreateDetailEstimateActivity with the
 * client, property, job_title, estimate_date, notes, discount (is_percent, percent_value,
 * dicount_amount) and global tax (tax_type, global_tax, global_tax_for); "duplicate_estimate_id"
 * copies that estimate's areas. The charges are worked out by {@link #total}. Answers data
 * {estimate_id}. detail-estimate-details answers the row by estimate_id under data.estimate (with
 * {@link #addDocumentDetails}); detail-estimate-add-area adds or renames an area,
 * detail-estimate-delete-area removes one; detail-estimate-edit-discount changes the discount and
 * global taxes.
 * <p>
 * Table written: "estimates", one row under the names DetailsOfDetailsEstimate reads, with
 * estimate_type "PRO+ Estimate", "title" as the estimate picker reads it and "status" as
 * {@link HomeEndpoints} counts it.
 */
final class DetailEstimateEndpoints {

    private static final String[] FIELDS = {"client_id", "property_id", "street_1", "street_2", "city", "state",
            "zip", "country_id", "job_title", "estimate_date", "client_note", "admin_note", "is_percent",
            "percent_value", "dicount_amount", "tax_type", "global_tax_for", "staff_id", "term_contracts_id",
            "term_contracts_title", "term_contracts_description"};

    private static final AtomicInteger NEXT_AREA = new AtomicInteger();

    private DetailEstimateEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("detail-estimate-store", request -> {
            Store.Account account = request.account;
            if (request.param("client_id").isEmpty()) return StubServer.fail("The client id field is required.");
            if (request.param("job_title").trim().isEmpty()) return StubServer.fail("The job title field is required.");
            JsonObject fields = new JsonObject();
            for (String field : FIELDS) fields.addProperty(field, request.param(field));
            if (asString(fields, "estimate_date").isEmpty()) fields.addProperty("estimate_date", LocalDate.now().toString());
            fields.addProperty("title", asString(fields, "job_title"));
            JsonObject client = store.find("clients", account, request.param("client_id"));
            fields.addProperty("client_name", client == null ? ""
                    : (asString(client, "firstname") + " " + asString(client, "lastname")).trim());
            fields.addProperty("estimate_type", "PRO+ Estimate");
            // The discount comes off the total; the taxes are on the undiscounted charges (see total).
            fields.addProperty("discount_type", "after_tax");
            fields.addProperty("type", "detail");
            fields.addProperty("estimate_status", shown(SignatureEndpoints.ESTIMATE_STATUSES[0]));
            fields.addProperty("status", SignatureEndpoints.ESTIMATE_STATUSES[0]);
            JsonElement taxes = request.json != null ? request.json.get("global_tax") : null;
            fields.add("global_tax", taxes != null && taxes.isJsonArray() ? taxes.deepCopy() : new JsonArray());

            JsonArray areas = new JsonArray();
            if (!request.param("duplicate_estimate_id").isEmpty()) {
                JsonObject source = store.find("estimates", account, request.param("duplicate_estimate_id"));
                if (source == null) return StubServer.fail("Estimate not found.");
                if (source.has("areas") && source.get("areas").isJsonArray()) areas = source.getAsJsonArray("areas").deepCopy();
            }
            fields.add("areas", areas);
            total(fields);

            JsonObject row = store.insert("estimates", account, fields);
            String id;
            synchronized (store) {
                id = row.get("id").getAsString();
                row.addProperty("estimate_id", id);
                row.addProperty("estimate_no", "EST-" + id);
            }
            ConversationIdeaEndpoints.linkFiles(store, request, "estimate", id);
            logActivity(store, request.account, "Estimate EST-" + id + " was created.", "nav_detail_estimate_details", "estimate_id", id);
            JsonObject data = new JsonObject();
            data.addProperty("estimate_id", id);
            return StubServer.ok("Estimate created successfully.", data);
        });

        // ShowDetailsOfDEstimate: the row as stored under data.estimate (DetailsOfDetailsEstimate),
        // with its id under estimate_id and the currency symbol the estimate list answers with.
        server.on("detail-estimate-details", request -> {
            JsonObject row = store.find("estimates", request.account, request.param("estimate_id"));
            if (row == null) return StubServer.fail("Estimate not found.");
            JsonObject estimate;
            synchronized (store) {
                estimate = row.deepCopy();
            }
            estimate.addProperty("estimate_id", row.get("id").getAsString());
            estimate.addProperty("currency", currency(row));
            if (!estimate.has("areas")) estimate.add("areas", new JsonArray());
            if (!estimate.has("discount_type")) estimate.addProperty("discount_type", "after_tax");
            addDocumentDetails(server, request.account, estimate);
            JsonObject data = new JsonObject();
            data.add("estimate", estimate);
            return StubServer.ok("Estimate details", data);
        });

        // AreasTasksManagerFragment's add-area sheet: "type" add appends the area (name from "area")
        // to the row's areas with a new area_id; "type" edit renames the area "area_id". Answers data {area_id}.
        server.on("detail-estimate-add-area", request -> {
            String name = request.param("area").trim();
            if (name.isEmpty()) return StubServer.fail("The area field is required.");
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                if (!estimate.has("areas") || !estimate.get("areas").isJsonArray()) estimate.add("areas", new JsonArray());
                JsonArray areas = estimate.getAsJsonArray("areas");
                String areaId = request.param("area_id");
                JsonObject area = null;
                if (request.param("type").equalsIgnoreCase("edit")) {
                    for (JsonElement item : areas) {
                        if (item.isJsonObject() && asString(item.getAsJsonObject(), "area_id").equals(areaId)) area = item.getAsJsonObject();
                    }
                    if (area == null) return StubServer.fail("Area not found.");
                } else {
                    areaId = "a" + NEXT_AREA.incrementAndGet();
                    area = new JsonObject();
                    area.addProperty("area_id", areaId);
                    area.add("tasks", new JsonArray());
                    areas.add(area);
                }
                area.addProperty("name", name);
                JsonObject data = new JsonObject();
                data.addProperty("area_id", areaId);
                return StubServer.ok("Area saved successfully.", data);
            }
        });

        // EstimateAreaAdapter's delete: the area "area_id" and its tasks leave the estimate.
        server.on("detail-estimate-delete-area", request -> {
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                JsonArray areas = estimate.has("areas") && estimate.get("areas").isJsonArray() ? estimate.getAsJsonArray("areas") : new JsonArray();
                for (int i = 0; i < areas.size(); i++) {
                    if (asString(areas.get(i).getAsJsonObject(), "area_id").equals(request.param("area_id"))) {
                        areas.remove(i);
                        total(estimate);
                        return StubServer.ok("Area deleted successfully.", null);
                    }
                }
                return StubServer.fail("Area not found.");
            }
        });

        // DetailEstimateDiscountDialog: the discount (is_percent, percent_value) and the global taxes
        // (tax_type, global_tax, global_tax_for); the estimate goes back under data.estimate.
        server.on("detail-estimate-edit-discount", request -> {
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                for (String field : new String[]{"is_percent", "percent_value", "tax_type", "global_tax_for"}) {
                    estimate.addProperty(field, request.param(field));
                }
                JsonElement taxes = request.json != null ? request.json.get("global_tax") : null;
                estimate.add("global_tax", taxes != null && taxes.isJsonArray() ? taxes.deepCopy() : new JsonArray());
                total(estimate);
                JsonObject answer = estimate.deepCopy();
                answer.addProperty("estimate_id", asString(estimate, "id"));
                JsonObject data = new JsonObject();
                data.add("estimate", answer);
                return StubServer.ok("Discount updated successfully.", data);
            }
        });
    }

    /**
     * What an estimate's details answer carries besides its row: its PDF's address, its QuickBooks
     * state (see {@link InvoiceEndpoints#quickBooks}), the
     * changes the client asked for (none unless the row holds request_changes) and its
     * signature_details (none asked for or given yet unless the row holds them) with the alert that
     * a change of signatures shows.
     */
    static void addDocumentDetails(StubServer server, Store.Account account, JsonObject estimate) {
        estimate.addProperty("pdf_download", server.url() + "files/estimate-" + asString(estimate, "estimate_id") + ".pdf");
        estimate.add("qb_details", InvoiceEndpoints.quickBooks(account, asString(estimate, "qb_sync_status")));
        if (!estimate.has("request_changes")) estimate.add("request_changes", new JsonArray());
        // The header edit's confirmation when the signatures asked for change (the update then clears those given).
        if (!estimate.has("signature_details") || !estimate.get("signature_details").isJsonObject())
            estimate.add("signature_details", new JsonObject());
        estimate.getAsJsonObject("signature_details").addProperty("edit_signature_alert",
                "Changing who signs " + asString(estimate, "estimate_no") + " clears the signatures it already has.");
    }

    /**
     * Works a PRO+ estimate's charges out again from its tasks: labour and supplies (task_labour_cost,
     * task_supply_cost), the subtotal (task_final_total), the discount (percent_value % of the
     * subtotal when is_percent is "1", else percent_value as an amount), the global taxes on the
     * part global_tax_for names (labour, supplies, else both) and the total.
     */
    static void total(JsonObject estimate) {
        double labour = 0, supplies = 0, subtotal = 0;
        if (estimate.has("areas") && estimate.get("areas").isJsonArray()) {
            for (JsonElement area : estimate.getAsJsonArray("areas")) {
                JsonElement tasks = area.getAsJsonObject().get("tasks");
                if (tasks == null || !tasks.isJsonArray()) continue;
                for (JsonElement task : tasks.getAsJsonArray()) {
                    labour += number(asString(task.getAsJsonObject(), "task_labour_cost"));
                    supplies += number(asString(task.getAsJsonObject(), "task_supply_cost"));
                    subtotal += number(asString(task.getAsJsonObject(), "task_final_total"));
                }
            }
        }
        double value = number(asString(estimate, "percent_value"));
        double discount = round("1".equals(asString(estimate, "is_percent")) ? subtotal * value / 100 : value);
        String base = asString(estimate, "global_tax_for");
        double taxable = base.equals("labour") ? labour : base.equals("supplies") ? supplies : subtotal;
        double tax = 0;
        if (estimate.has("global_tax") && estimate.get("global_tax").isJsonArray()) {
            for (JsonElement item : estimate.getAsJsonArray("global_tax")) {
                double amount = round(taxable * number(asString(item.getAsJsonObject(), "tax_rate")) / 100);
                item.getAsJsonObject().addProperty("calculated_tax", String.valueOf(amount));
                tax += amount;
            }
        }
        estimate.addProperty("final_labour_charges", String.format(java.util.Locale.US, "%.2f", labour));
        estimate.addProperty("final_supply_charges", String.format(java.util.Locale.US, "%.2f", supplies));
        estimate.addProperty("subtotal", String.format(java.util.Locale.US, "%.2f", subtotal));
        estimate.addProperty("dicount_amount", String.format(java.util.Locale.US, "%.2f", discount));
        estimate.addProperty("total_tax", String.format(java.util.Locale.US, "%.2f", tax));
        estimate.addProperty("total", String.format(java.util.Locale.US, "%.2f", subtotal - discount + tax));
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
