package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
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
 * "properties" (by client_id) for each client's property. The property form writes and deletes
 * "properties" rows (client_id, street_1, street_2, city, state, state_id, zip, country_id, country,
 * gate_code, lockbox_code). Countries are ISO 3166 codes with the JDK's English names; a country's
 * states are its top-level ISO 3166-2 subdivisions from Debian's iso-codes data ({@link #SUBDIVISIONS}).
 */
final class ClientEndpoints {

    /** The fields a client row keeps, as the create and edit forms send them. */
    static final String[] FIELDS = {"firstname", "lastname", "company", "website", "email", "phonenumber",
            "billing_street", "billing_street2", "billing_city", "billing_state", "billing_state_id", "billing_zip",
            "billing_country"};

    /** Debian's iso-codes list of ISO 3166-2 subdivisions (package iso-codes). */
    static final Path SUBDIVISIONS = Path.of("/usr/share/iso-codes/json/iso_3166-2.json");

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
            logActivity(store, request.account, "Client " + (text(row, "firstname") + " " + text(row, "lastname")).trim() + " was added.",
                    "nav_client_profile", "client_id", text(stored, "id"));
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

        server.on("get-countries", request -> {
            List<JsonObject> found = new ArrayList<>();
            for (String code : Locale.getISOCountries()) found.add(LoginEndpoints.country(code));
            found.sort((a, b) -> text(a, "name").compareTo(text(b, "name")));
            JsonArray countries = new JsonArray();
            for (JsonObject country : found) countries.add(country);
            return StubServer.ok("Countries", countries);
        });

        server.on("get-states", request -> {
            JsonObject data = new JsonObject();
            data.add("states", states(request.param("country_id")));
            return StubServer.ok("States", data);
        });

        // Adds a property to a client, or changes the one property_id names.
        server.on("property-store", request -> {
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            if (client == null) return StubServer.fail("Client not found.");
            if (request.param("property_street").trim().isEmpty() || request.param("property_city").trim().isEmpty())
                return StubServer.fail("The street and city fields are required.");
            JsonObject row = request.param("property_id").isEmpty() ? new JsonObject()
                    : store.find("properties", request.account, request.param("property_id"));
            if (row == null || (row.has("client_id") && !text(row, "client_id").equals(text(client, "id"))))
                return StubServer.fail("Property not found.");
            String country = request.param("property_country");
            String stateId = request.param("property_state_id");
            String state = "";
            for (JsonElement each : states(country)) {
                if (text(each.getAsJsonObject(), "id").equals(stateId)) state = text(each.getAsJsonObject(), "name");
            }
            synchronized (store) {
                row.addProperty("client_id", text(client, "id"));
                row.addProperty("street_1", request.param("property_street").trim());
                row.addProperty("street_2", request.param("property_street2").trim());
                row.addProperty("city", request.param("property_city").trim());
                row.addProperty("zip", request.param("property_zip").trim());
                row.addProperty("state_id", stateId);
                row.addProperty("state", state);
                row.addProperty("country_id", country);
                row.addProperty("country", country.isEmpty() ? "" : new Locale("", country).getDisplayCountry(Locale.ENGLISH));
                row.addProperty("gate_code", request.param("gate_code"));
                row.addProperty("lockbox_code", request.param("lockbox_code"));
            }
            if (request.param("property_id").isEmpty()) {
                row = store.insert("properties", request.account, row);
                return StubServer.ok("Property added successfully.", row);
            }
            return StubServer.ok("Property updated successfully.", row);
        });

        server.on("property-delete", request -> {
            JsonObject row = store.find("properties", request.account, request.param("property_id"));
            if (row == null || !text(row, "client_id").equals(request.param("client_id"))) return StubServer.fail("Property not found.");
            store.delete("properties", request.account, request.param("property_id"));
            return StubServer.ok("Property deleted successfully.", null);
        });
    }

    /** The country's top-level subdivisions as {id, name}, by name; none for an unknown country. */
    static JsonArray states(String country) {
        List<JsonObject> found = new ArrayList<>();
        try (Reader reader = Files.newBufferedReader(SUBDIVISIONS)) {
            for (JsonElement each : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("3166-2")) {
                JsonObject subdivision = each.getAsJsonObject();
                String code = text(subdivision, "code");
                if (country.isEmpty() || !code.startsWith(country + "-") || subdivision.has("parent")) continue;
                JsonObject state = new JsonObject();
                state.addProperty("id", code);
                state.addProperty("name", text(subdivision, "name"));
                found.add(state);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Debian's iso-codes package is not installed: " + SUBDIVISIONS, e);
        }
        found.sort((a, b) -> text(a, "name").compareTo(text(b, "name")));
        JsonArray states = new JsonArray();
        for (JsonObject state : found) states.add(state);
        return states;
    }

    /** The rows in the shape of the app's ClientListModel, each with its first stored property. */
    private static JsonArray listItems(Store store, Store.Account account, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(listItem(store, account, row));
        return list;
    }

    /** One client row in the shape of ClientListModel, with its first stored property. */
    static JsonObject listItem(Store store, Store.Account account, JsonObject row) {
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
        return item;
    }

    /** The row in the shape of the app's ClientDetailsModel. */
    private static JsonObject details(JsonObject row) {
        JsonObject data = new JsonObject();
        data.addProperty("client_id", text(row, "id"));
        data.addProperty("tenant_id", text(row, "tenant_id"));
        for (String field : FIELDS) data.addProperty(field, text(row, field));
        JsonObject country = LoginEndpoints.country(text(row, "billing_country"));
        data.addProperty("billing_country_name", country == null ? "" : text(country, "name"));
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
