package stubserver;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's tax endpoint (part of {@link StubServer}), answering from {@link Store}:
 * add-tax, sent by the tax picker (GetTaxActivity) with "name" and "tax_rate".
 * <p>
 * Table written: "taxes", one row per tax under the names TaxModel reads (id, name, tax_rate).
 */
final class TaxEndpoints {

    private TaxEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("add-tax", request -> {
            String name = request.param("name").trim();
            if (name.isEmpty()) return StubServer.fail("The name field is required.");
            float rate;
            try {
                rate = Float.parseFloat(request.param("tax_rate"));
            } catch (NumberFormatException e) {
                return StubServer.fail("The tax rate must be a number.");
            }
            if (rate <= 0) return StubServer.fail("The tax rate must be greater than 0.");
            for (JsonObject row : store.list("taxes", request.account)) {
                if (row.has("name") && row.get("name").getAsString().equalsIgnoreCase(name))
                    return StubServer.fail("The tax already exists.");
            }
            JsonObject fields = new JsonObject();
            fields.addProperty("name", name);
            fields.addProperty("tax_rate", rate);
            JsonObject row = store.insert("taxes", request.account, fields);
            return StubServer.ok("Tax added successfully.", row.deepCopy());
        });
    }
}
