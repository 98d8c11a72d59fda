package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's invoice endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the create-invoice screen.
 * <p>
 * Tables read: "clients" (firstname, lastname). Tables written: "invoices", each row holding the
 * fields the app sent (AddInvoiceRequest) plus invoice_no, status, invoice_status and client_name,
 * the shape InvoiceDetailsResponse and the dashboard and module lists read.
 * <p>
 * record-payment (CollectPaymentRequest) writes "payments": type "add" stores a new row with the
 * fields sent plus invoice_number; type "edit" replaces the fields of the row payment_id names.
 */
final class InvoiceEndpoints {

    /** The status a new invoice starts in. */
    static final String NEW_STATUS = "Draft";

    private InvoiceEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // AddInvoiceRequest in; the new invoice's id under data.invoice_id.
        server.on("invoice-store", request -> {
            String clientId = request.param("client_id");
            if (clientId.isEmpty()) return StubServer.fail("The client field is required.");
            JsonObject client = store.find("clients", request.account, clientId);
            if (client == null) return StubServer.fail("Client not found.");
            JsonObject row = request.json == null ? new JsonObject() : request.json.deepCopy();
            row.remove("invoice_id");
            row.remove("type");
            row.addProperty("client_name", (text(client, "firstname") + " " + text(client, "lastname")).trim());
            row.addProperty("status", NEW_STATUS);
            row.addProperty("invoice_status", NEW_STATUS);
            JsonObject stored;
            synchronized (store) {
                row.addProperty("invoice_no", String.format("INV-%06d", store.list("invoices", request.account).size() + 1));
                stored = store.insert("invoices", request.account, row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("invoice_id", stored.get("id").getAsString());
            data.addProperty("invoice_no", stored.get("invoice_no").getAsString());
            return StubServer.ok("Invoice created successfully.", data);
        });

        // CollectPaymentRequest in; the payment's id under data.payment_id.
        server.on("record-payment", request -> {
            JsonObject invoice = store.find("invoices", request.account, request.param("invoice_id"));
            if (invoice == null) return StubServer.fail("Invoice not found.");
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return StubServer.fail("The amount must be greater than zero.");
            JsonObject row = request.json == null ? new JsonObject() : request.json.deepCopy();
            row.remove("type");
            row.addProperty("invoice_number", text(invoice, "invoice_no"));
            JsonObject stored;
            synchronized (store) {
                if (request.param("type").equals("edit")) {
                    stored = store.find("payments", request.account, request.param("payment_id"));
                    if (stored == null) return StubServer.fail("Payment not found.");
                    for (String key : row.keySet()) {
                        if (!key.equals("payment_id")) stored.add(key, row.get(key));
                    }
                } else {
                    row.remove("payment_id");
                    stored = store.insert("payments", request.account, row);
                    stored.addProperty("payment_id", stored.get("id").getAsString());
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("payment_id", stored.get("id").getAsString());
            return StubServer.ok("Payment recorded successfully.", data);
        });
    }
}
