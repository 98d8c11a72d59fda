package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The stand-in backend's endpoints for changing a stored estimate (part of {@link StubServer}),
 * answering from {@link Store}:
 * <ul>
 * <li>estimate-edit-discount (EstimateDiscountFragment): the discount (is_percent, percent_value,
 * fixed_value) and tax (tax_type, global_tax) of a basic estimate; the totals are worked out again
 * as {@link LineItemEndpoints#total} does, and the record goes back under data.estimate.</li>
 * <li>estimate-details-update and detail-estimate-update-details (the NormalEstimateRequest of
 * EditNormalEstimateActivity and EditDetailEstimateFieldsActivity): the header fields, the client's
 * name, and the signature flags under signature_details (a change of them clears the signatures given).</li>
 * <li>estimate-convert-to-invoice: a new "invoices" row from the estimate (a PRO+ estimate's tasks
 * become its lines); the estimate keeps invoice_id and invoice_no. Answers data {invoice_id,
 * invoice_no}.</li>
 * </ul>
 */
final class EstimateEndpoints {

    private static final String[] HEADER = {"job_title", "estimate_date", "expiry_date", "client_id", "property_id",
            "street_1", "street_2", "city", "state", "zip", "country_id", "admin_note", "client_note",
            "terms_condition", "term_contracts_id", "term_contracts_title", "term_contracts_description"};

    private EstimateEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("estimate-edit-discount", request -> {
            synchronized (store) {
                JsonObject row = store.find("estimates", request.account, request.param("estimate_id"));
                if (row == null) return StubServer.fail("Estimate not found.");
                for (String field : new String[]{"is_percent", "percent_value", "fixed_value", "tax_type"}) {
                    row.addProperty(field, request.param(field));
                }
                JsonElement taxes = request.json != null ? request.json.get("global_tax") : null;
                row.add("global_tax", taxes != null && taxes.isJsonArray() ? taxes.deepCopy() : new JsonArray());
                if (text(row, "discount_type").isEmpty()) row.addProperty("discount_type", "after_tax");
                LineItemEndpoints.total(row);
                JsonObject estimate = row.deepCopy();
                estimate.addProperty("estimate_id", text(row, "id"));
                JsonObject data = new JsonObject();
                data.add("estimate", estimate);
                return StubServer.ok("Discount updated successfully.", data);
            }
        });

        for (String endpoint : new String[]{"estimate-details-update", "detail-estimate-update-details"}) server.on(endpoint, request -> {
            if (request.param("client_id").isEmpty()) return StubServer.fail("The client id field is required.");
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            synchronized (store) {
                JsonObject row = store.find("estimates", request.account, request.param("estimate_id"));
                if (row == null) return StubServer.fail("Estimate not found.");
                for (String field : HEADER) row.addProperty(field, request.param(field));
                row.addProperty("title", request.param("job_title"));
                if (client != null) row.addProperty("client_name", (text(client, "firstname") + " " + text(client, "lastname")).trim());
                if (!row.has("signature_details") || !row.get("signature_details").isJsonObject()) row.add("signature_details", new JsonObject());
                JsonObject signatures = row.getAsJsonObject("signature_details");
                boolean changed = false;
                for (String flag : new String[]{"show_authorize_signature", "show_client_signature"}) {
                    changed |= "1".equals(text(signatures, flag)) != "1".equals(request.param(flag));
                    signatures.addProperty(flag, request.param(flag));
                }
                // A change of who signs clears the signatures given so far ("Clear & save").
                if (changed) {
                    signatures.remove("authorize_signature_url");
                    signatures.remove("client_signature_url");
                }
                return StubServer.ok("Estimate updated successfully.", null);
            }
        });

        server.on("estimate-convert-to-invoice", request -> {
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                if (!text(estimate, "invoice_id").isEmpty()) return StubServer.fail("This estimate is already invoiced.");
                JsonObject invoice = new JsonObject();
                for (String field : new String[]{"client_id", "client_name", "property_id", "street_1", "street_2", "city",
                        "state", "zip", "country_id", "admin_note", "client_note", "terms_condition", "is_percent",
                        "percent_value", "fixed_value", "dicount_amount", "subtotal", "total_tax", "total", "tax_type",
                        "discount_type", "term_contracts_id", "term_contracts_title", "term_contracts_description"}) {
                    if (!text(estimate, field).isEmpty()) invoice.addProperty(field, text(estimate, field));
                }
                invoice.add("global_tax", estimate.has("global_tax") ? estimate.get("global_tax").deepCopy() : new JsonArray());
                invoice.add("item_list", estimate.has("item_list") ? estimate.get("item_list").deepCopy() : lines(estimate));
                invoice.addProperty("invoice_date", java.time.LocalDate.now().toString());
                invoice.addProperty("estimate_id", text(estimate, "id"));
                invoice.addProperty("status", InvoiceEndpoints.NEW_STATUS);
                invoice.addProperty("invoice_status", InvoiceEndpoints.NEW_STATUS);
                invoice.addProperty("invoice_no", String.format("INV-%06d", store.list("invoices", request.account).size() + 1));
                JsonObject stored = store.insert("invoices", request.account, invoice);
                logActivity(store, request.account, "Invoice " + text(invoice, "invoice_no") + " was created.", "nav_invoice_details", "invoice_item", text(stored, "id"));
                estimate.addProperty("invoice_id", text(stored, "id"));
                estimate.addProperty("invoice_no", text(stored, "invoice_no"));
                JsonObject data = new JsonObject();
                data.addProperty("invoice_id", text(stored, "id"));
                data.addProperty("invoice_no", text(stored, "invoice_no"));
                return StubServer.ok("Invoice created successfully.", data);
            }
        });
    }

    /** A PRO+ estimate's tasks as invoice lines: one of each task, at its final total. */
    private static JsonArray lines(JsonObject estimate) {
        JsonArray lines = new JsonArray();
        if (!estimate.has("areas") || !estimate.get("areas").isJsonArray()) return lines;
        for (JsonElement area : estimate.getAsJsonArray("areas")) {
            JsonElement tasks = area.getAsJsonObject().get("tasks");
            if (tasks == null || !tasks.isJsonArray()) continue;
            for (JsonElement task : tasks.getAsJsonArray()) {
                JsonObject line = new JsonObject();
                line.addProperty("item_id", text(task.getAsJsonObject(), "task_id"));
                line.addProperty("name", text(task.getAsJsonObject(), "title"));
                line.addProperty("description", text(area.getAsJsonObject(), "name"));
                line.addProperty("quantity", "1");
                for (String field : new String[]{"rate", "subtotal", "final_total"}) {
                    line.addProperty(field, text(task.getAsJsonObject(), "task_final_total"));
                }
                line.addProperty("total_tax", "0");
                lines.add(line);
            }
        }
        return lines;
    }
}
