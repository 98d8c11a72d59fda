package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * The stand-in backend's line-item endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the line items of an estimate and of an invoice: the request carries one "item" whose
 * "type" says "add", "edit" or "delete" (edit and delete name the item by item_id).
 * <p>
 * Tables changed: "estimates" and "invoices" (their "item_list", "subtotal", "total_tax" and "total",
 * the sums of the items' subtotal, total_tax and final_total). The reply holds the whole record
 * under data.estimate / data.invoice, as EstimateDetailsResponse / InvoiceDetailsResponse read it.
 */
final class LineItemEndpoints {

    private LineItemEndpoints() {
    }

    static void register(StubServer server) {
        server.on("estimate-edit-line-item", request -> update(server.store, request, "estimates", "estimate_id", "estimate"));
        server.on("invoice-edit-line-item", request -> update(server.store, request, "invoices", "invoice_id", "invoice"));
    }

    private static JsonObject update(Store store, StubServer.Request request, String table, String idKey, String dataKey) {
        JsonObject row = store.find(table, request.account, request.param(idKey));
        if (row == null) return StubServer.fail("Record not found.");
        if (request.json == null || !request.json.has("item") || !request.json.get("item").isJsonObject()) {
            return StubServer.fail("The item field is required.");
        }
        JsonObject item = request.json.getAsJsonObject("item").deepCopy();
        String type = item.has("type") ? item.get("type").getAsString().toLowerCase(Locale.ROOT) : "";
        String itemId = item.has("item_id") && !item.get("item_id").isJsonNull() ? item.get("item_id").getAsString() : "";
        item.remove("type");
        JsonObject data = new JsonObject();
        synchronized (store) {
            JsonArray items = row.has("item_list") && row.get("item_list").isJsonArray() ? row.getAsJsonArray("item_list") : new JsonArray();
            int at = -1;
            for (int i = 0; i < items.size(); i++) {
                JsonObject stored = items.get(i).getAsJsonObject();
                if (!itemId.isEmpty() && stored.has("item_id") && itemId.equals(stored.get("item_id").getAsString())) at = i;
            }
            if (type.equals("add")) {
                item.addProperty("item_id", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                items.add(item);
            } else if (type.equals("edit") && at >= 0) {
                items.set(at, item);
            } else if (type.equals("delete") && at >= 0) {
                items.remove(at);
            } else {
                return StubServer.fail("Line item not found.");
            }
            row.add("item_list", items);
            double subtotal = 0, tax = 0, total = 0;
            for (JsonElement element : items) {
                JsonObject stored = element.getAsJsonObject();
                subtotal += number(stored, "subtotal");
                tax += number(stored, "total_tax");
                total += number(stored, "final_total");
            }
            row.addProperty("subtotal", String.valueOf(subtotal));
            row.addProperty("total_tax", String.valueOf(tax));
            row.addProperty("total", String.valueOf(total));
            JsonObject record = row.deepCopy();
            record.addProperty(idKey, row.get("id").getAsString());
            // An invoice's figures also take its discount, taxes and payments in.
            if (table.equals("invoices")) record = InvoiceEndpoints.details(store, request.account, row);
            data.add(dataKey, record);
            data.addProperty(idKey, row.get("id").getAsString());
        }
        return StubServer.ok("Line items updated", data);
    }

    private static double number(JsonObject row, String key) {
        try {
            return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsDouble() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
