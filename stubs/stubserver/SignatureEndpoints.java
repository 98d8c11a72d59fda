package stubserver;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's signature endpoints (part of {@link StubServer}); each answers from
 * {@link Store}. They serve the estimate's status change (accept with the client's signature,
 * decline, QuickBooks push) and the signature screen of a record.
 * <p>
 * Tables written: "estimates" (estimate_status as shown, e.g. "Declined", status as sent,
 * tag_props; a QuickBooks push or stop sets qb_sync_status instead; and signature_details as the
 * app's SignatureDetails reads it), or the table of the record type a signature is saved for ("invoices" for "invoice").
 * A file part is stored as its file name only.
 */
final class SignatureEndpoints {

    /**
     * The statuses an estimate can take, as its rows keep them under "status" (estimate_status shows
     * each as {@link Rows#shown} does): a new one is a draft; estimate-change-status accepts it (with
     * the client's signature) or declines it.
     */
    static final String[] ESTIMATE_STATUSES = {"draft", "accepted", "declined"};

    private SignatureEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("estimate-change-status", request -> {
            String status = request.param("status");
            if (status.isEmpty()) return StubServer.fail("The status field is required.");
            JsonObject row = store.find("estimates", request.account, request.param("estimate_id"));
            if (row == null) return StubServer.fail("Estimate not found.");
            synchronized (store) {
                if (status.equals("push_to_quickbook") || status.equals("stop_pushing_to_quickbook")) {
                    // Not a status: the estimate waits for QuickBooks, or no longer does.
                    row.addProperty("qb_sync_status", status.equals("push_to_quickbook") ? "pending" : "");
                } else {
                    String shown = Rows.shown(status);
                    row.addProperty("estimate_status", shown);
                    row.addProperty("status", status);
                    row.add("tag_props", JobEstimateListEndpoints.tag(shown));
                }
                String signature = request.param("signature");
                if (!signature.isEmpty()) signatureDetails(row).addProperty("client_signature_url", signature);
            }
            return StubServer.ok("Estimate " + status.replace('_', ' ') + ".", null);
        });

        server.on("signature-save", request -> {
            String type = request.param("rel_type");
            if (type.isEmpty()) return StubServer.fail("The rel_type field is required.");
            JsonObject row = store.find(type.toLowerCase() + "s", request.account, request.param("rel_id"));
            if (row == null) return StubServer.fail("Record not found.");
            String authorize = request.param("authorize_signature");
            String client = request.param("client_signature");
            if (authorize.isEmpty() && client.isEmpty()) return StubServer.fail("No signature was sent.");
            JsonObject details;
            synchronized (store) {
                details = signatureDetails(row);
                if (!authorize.isEmpty()) details.addProperty("authorize_signature_url", authorize);
                if (!client.isEmpty()) details.addProperty("client_signature_url", client);
                details = details.deepCopy();
            }
            JsonObject data = new JsonObject();
            data.add("signature_details", details);
            return StubServer.ok("Signature saved.", data);
        });
    }

    /** The row's signature_details object, added empty when missing. */
    private static JsonObject signatureDetails(JsonObject row) {
        if (!row.has("signature_details") || !row.get("signature_details").isJsonObject()) {
            row.add("signature_details", new JsonObject());
        }
        return row.getAsJsonObject("signature_details");
    }
}
