package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's client endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the client screens: the paged list, the search, the create and edit forms, the profile
 * and its delete action.
 * <p>
 * Table read and written: "clients", one row per client with the fields the app sends
 * (firstname, lastname, company, website, email, phonenumber, billing_*); the lists also read
 * "properties" (by client_id) for each client's property.
 */
final class ClientEndpoints {

    /** The fields a client row keeps, as the create and edit forms send them. */
    static final String[] FIELDS = {"firstname", "lastname", "company", "website", "email", "phonenumber",
            "billing_street", "billing_street2", "billing_city", "billing_state", "billing_state_id", "billing_zip",
            "billing_country"};

    private ClientEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("customer-list", request -> {
            List<JsonObject> rows = newestFirst(store.list("clients", request.account));
            JsonObject data = new JsonObject();
            data.add("clients", listItems(store, request.account, page(rows, request)));
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No clients yet", "Clients you add show up here."));
            return StubServer.ok("Client list", data);
        });

        server.on("client-list", request -> {
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("clients", request.account))) {
                if (search.isEmpty() || matches(row, search)) rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("clients", listItems(store, request.account, page(rows, request)));
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No clients found", "No client matches your search."));
            return StubServer.ok("Client list", data);
        });

        server.on("customers", request -> {
            if (request.param("firstname").trim().isEmpty()) return StubServer.fail("The firstname field is required.");
            JsonObject row = new JsonObject();
            for (String field : FIELDS) row.addProperty(field, request.param(field).trim());
            row.addProperty("datecreated", LocalDate.now().toString());
            JsonObject stored = store.insert("clients", request.account, row);
            return StubServer.ok("Client added successfully.", details(stored));
        });

        server.on("customer-edit", request -> {
            JsonObject row = store.find("clients", request.account, request.param("client_id"));
            if (row == null) return StubServer.fail("Client not found.");
            if (request.param("firstname").trim().isEmpty()) return StubServer.fail("The firstname field is required.");
            synchronized (store) {
                for (String field : FIELDS) {
                    if (request.params.containsKey(field)) row.addProperty(field, request.param(field).trim());
                }
            }
            return StubServer.ok("Client updated successfully.", details(row));
        });

        server.on("customer-details", request -> {
            JsonObject row = store.find("clients", request.account, request.param("client_id"));
            if (row == null) return StubServer.fail("Client not found.");
            return StubServer.ok("Client details", details(row));
        });

        server.on("customer-delete", request -> {
            if (!store.delete("clients", request.account, request.param("client_id"))) return StubServer.fail("Client not found.");
            return StubServer.ok("Client deleted successfully.", null);
        });
    }

    /** The rows in the shape of the app's ClientListModel, each with its first stored property. */
    private static JsonArray listItems(Store store, Store.Account account, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "id"));
            item.addProperty("firstname", text(row, "firstname"));
            item.addProperty("lastname", text(row, "lastname"));
            item.addProperty("email", text(row, "email"));
            item.addProperty("phonenumber", text(row, "phonenumber"));
            item.addProperty("company", text(row, "company"));
            item.addProperty("state", text(row, "billing_state"));
            item.addProperty("state_id", text(row, "billing_state_id"));
            item.addProperty("city", text(row, "billing_city"));
            item.addProperty("zip", text(row, "billing_zip"));
            item.addProperty("country", text(row, "billing_country"));
            item.addProperty("date", text(row, "datecreated"));
            item.addProperty("created_at_string", text(row, "datecreated"));
            item.addProperty("icon_background", iconColor(row));
            for (JsonObject property : store.list("properties", account)) {
                if (!text(row, "id").equals(text(property, "client_id"))) continue;
                JsonObject shown = property.deepCopy();
                shown.addProperty("property_id", text(property, "id"));
                item.add("property", shown);
                break;
            }
            list.add(item);
        }
        return list;
    }

    /** The row in the shape of the app's ClientDetailsModel. */
    private static JsonObject details(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", text(row, "id"));
        data.addProperty("tenant_id", text(row, "tenant_id"));
        for (String field : FIELDS) data.addProperty(field, text(row, field));
        data.addProperty("billing_country_name", text(row, "billing_country_name"));
        data.addProperty("datecreated", text(row, "datecreated"));
        data.addProperty("icon_background", iconColor(row));
        return data;
    }

    private static boolean matches(JsonObject row, String search) {
        String name = (text(row, "firstname") + " " + text(row, "lastname")).toLowerCase(Locale.ROOT);
        return name.contains(search) || text(row, "company").toLowerCase(Locale.ROOT).contains(search)
                || text(row, "email").toLowerCase(Locale.ROOT).contains(search)
                || text(row, "phonenumber").contains(search);
    }

    /** A stable avatar colour per client, from its id. */
    private static String iconColor(JsonObject row) {
        String[] colors = {"#E57373", "#64B5F6", "#81C784", "#FFB74D", "#BA68C8", "#4DB6AC"};
        return colors[(int) (number(text(row, "id")) % colors.length)];
    }
}
