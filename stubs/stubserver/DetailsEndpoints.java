package stubserver;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's detail endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the detail screens a task's related record opens: estimate, invoice, expense and lead.
 * <p>
 * Tables read (each row as the app created it, see {@link Store#insert}): "estimates", "invoices",
 * "expenses", "leads". A row goes back with its fields as stored plus its id under the key the app's
 * model reads (estimate_id, invoice_id, expense_id, lead_id); an invoice also with the figures and
 * payments {@link InvoiceEndpoints#details} works out.
 */
final class DetailsEndpoints {

    private DetailsEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // EstimateDetailsResponse under data.estimate.
        server.on("estimate-get-details", request -> {
            JsonObject row = store.find("estimates", request.account, request.param("estimate_id"));
            if (row == null) return StubServer.fail("Estimate not found.");
            JsonObject data = new JsonObject();
            data.add("estimate", details(store, row, "estimate_id"));
            return StubServer.ok("Estimate details", data);
        });

        // InvoiceDetailsResponse under data.invoice.
        server.on("invoice-get-details", request -> {
            JsonObject row = store.find("invoices", request.account, request.param("invoice_id"));
            if (row == null) return StubServer.fail("Invoice not found.");
            JsonObject data = new JsonObject();
            data.add("invoice", InvoiceEndpoints.details(store, request.account, row));
            return StubServer.ok("Invoice details", data);
        });

        // ExpenseDetailModel under data.expense.
        server.on("expense-details", request -> {
            JsonObject row = store.find("expenses", request.account, request.param("expense_id"));
            if (row == null) return StubServer.fail("Expense not found.");
            JsonObject data = new JsonObject();
            data.add("expense", details(store, row, "expense_id"));
            return StubServer.ok("Expense details", data);
        });

        // GetLeadDetailsData: the lead under data.lead_details.
        server.on("get-lead-details", request -> {
            JsonObject row = store.find("leads", request.account, request.param("lead_id"));
            if (row == null) return StubServer.fail("Lead not found.");
            JsonObject data = new JsonObject();
            data.add("lead_details", details(store, row, "lead_id"));
            return StubServer.ok("Lead details", data);
        });
    }

    /** A copy of the stored row with its id also under idKey. */
    private static JsonObject details(Store store, JsonObject row, String idKey) {
        JsonObject data;
        synchronized (store) {
            data = row.deepCopy();
        }
        data.addProperty(idKey, row.get("id").getAsString());
        return data;
    }
}
