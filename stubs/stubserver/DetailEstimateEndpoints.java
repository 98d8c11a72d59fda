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
 * copies that estimate's areas and charges. Answers data {estimate_id}. detail-estimate-details
 * answers the row by estimate_id under data.estimate; detail-estimate-add-area adds or renames an area.
 * <p>
 * Table written: "estimates", one row under the names DetailsOfDetailsEstimate reads, with
 * estimate_type "PRO+ Estimate", "title" as the estimate picker reads it and "status" as
 * {@link HomeEndpoints} counts it.
 */
final class DetailEstimateEndpoints {

    private static final String[] FIELDS = {"client_id", "property_id", "street_1", "street_2", "city", "state",
            "zip", "country_id", "job_title", "estimate_date", "client_note", "admin_note", "is_percent",
            "percent_value", "dicount_amount", "tax_type", "global_tax_for", "staff_id"};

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
            fields.addProperty("type", "detail");
            fields.addProperty("estimate_status", "Draft");
            fields.addProperty("status", "draft");
            JsonElement taxes = request.json != null ? request.json.get("global_tax") : null;
            fields.add("global_tax", taxes != null && taxes.isJsonArray() ? taxes.deepCopy() : new JsonArray());

            JsonArray areas = new JsonArray();
            for (String charge : new String[]{"subtotal", "final_labour_charges", "final_supply_charges"})
                fields.addProperty(charge, "0");
            if (!request.param("duplicate_estimate_id").isEmpty()) {
                JsonObject source = store.find("estimates", account, request.param("duplicate_estimate_id"));
                if (source == null) return StubServer.fail("Estimate not found.");
                if (source.has("areas") && source.get("areas").isJsonArray()) areas = source.getAsJsonArray("areas").deepCopy();
                for (String charge : new String[]{"subtotal", "final_labour_charges", "final_supply_charges"})
                    fields.addProperty(charge, asString(source, charge).isEmpty() ? "0" : asString(source, charge));
            }
            fields.add("areas", areas);
            double subtotal = number(asString(fields, "subtotal"));
            double total = subtotal - number(asString(fields, "dicount_amount"));
            double tax = 0;
            String base = asString(fields, "global_tax_for");
            double taxable = base.equals("labour") ? number(asString(fields, "final_labour_charges"))
                    : base.equals("supplies") ? number(asString(fields, "final_supply_charges")) : subtotal;
            for (JsonElement item : fields.getAsJsonArray("global_tax")) {
                if (item.isJsonObject()) tax += taxable * number(asString(item.getAsJsonObject(), "tax_rate")) / 100;
            }
            fields.addProperty("total_tax", String.format(java.util.Locale.US, "%.2f", tax));
            fields.addProperty("total", String.format(java.util.Locale.US, "%.2f", total + tax));

            JsonObject row = store.insert("estimates", account, fields);
            String id;
            synchronized (store) {
                id = row.get("id").getAsString();
                row.addProperty("estimate_id", id);
                row.addProperty("estimate_no", "EST-" + id);
            }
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
            if (!estimate.has("currency")) estimate.addProperty("currency", "$");
            if (!estimate.has("areas")) estimate.add("areas", new JsonArray());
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
    }

    private static double number(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
