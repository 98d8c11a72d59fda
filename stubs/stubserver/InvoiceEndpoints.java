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
    }
}
