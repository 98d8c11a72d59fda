package stubserver;

/**
 * The stand-in backend's delete endpoints for the detail screens (part of {@link StubServer}): each
 * removes the caller's own row from {@link Store} and answers with a message only.
 * <p>
 * Tables written: "expenses", "invoices", "estimates", "leads", "announcements".
 */
final class DeleteEndpoints {

    private DeleteEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("expense-delete", request -> {
            if (!store.delete("expenses", request.account, request.param("expense_id"))) return StubServer.fail("Expense not found.");
            return StubServer.ok("Expense deleted successfully.", null);
        });

        server.on("invoice-delete", request -> {
            if (!store.delete("invoices", request.account, request.param("invoice_id"))) return StubServer.fail("Invoice not found.");
            return StubServer.ok("Invoice deleted successfully.", null);
        });

        server.on("estimate-delete", request -> {
            if (!store.delete("estimates", request.account, request.param("estimate_id"))) return StubServer.fail("Estimate not found.");
            return StubServer.ok("Estimate deleted successfully.", null);
        });

        server.on("delete-lead", request -> {
            if (!store.delete("leads", request.account, request.param("lead_id"))) return StubServer.fail("Lead not found.");
            return StubServer.ok("Lead deleted successfully.", null);
        });

        server.on("announcement-delete", request -> {
            if (!store.delete("announcements", request.account, request.param("announcement_id"))) return StubServer.fail("Announcement not found.");
            return StubServer.ok("Announcement deleted successfully.", null);
        });
    }
}
