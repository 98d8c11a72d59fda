/*
 * Registers the supplier and supply handlers on the server, each answering from the shared Store
 * in the ok/fail envelope, and every one first refuses an account that is not paid. New rows go
 * through store.insert and removals through store.delete, while edits change a found row in place
 * inside synchronized (store). The supplier and supply helpers reshape stored rows for the answers
 * and count a supplier's supplies only for the my_supply type, so cp_suppliers rows always show
 * zero. If a supply's category_id matches no category but it names a new category_name, that
 * category is created first and its id and name are stored on the supply.
 */
package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in backend's suppliers and supplies endpoints (part of {@link StubServer}); each answers
 * from {@link Store}. They serve the drawer's Supplies screen (the Suppliers and Supplies tabs, the
 * full supplier lists, a supplier's details, the supplies filter and the add/edit forms).
 * Suppliers and supplies are a paid module: an unpaid account's requests are refused.
 * <p>
 * Tables: "suppliers" (the account's own suppliers, as my-supplier writes them), "cp_suppliers"
 * (suppliers the service provides; nothing here writes them), "supplies" (as my-supplier-supply
 * writes them: name, price, supplier_id, category_id, category_name) and "supply_categories"
 * (name; made by my-supplier-category or when a supply names a new category).
 */
final class SuppliesEndpoints {

    /** The supplier fields the add/edit form sends. */
    static final String[] SUPPLIER_FIELDS = {"name", "email", "phone", "street_1", "street_2", "city", "state",
            "zip", "country"};

    private SuppliesEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("cp-supplier-list", request -> {
            if (!request.account.paid) return refused();
            List<JsonObject> rows = store.list("cp_suppliers", request.account);
            JsonObject data = new JsonObject();
            data.add("cp_suppliers", suppliers(store, request.account, rows, "cp_supply"));
            data.addProperty("total_count_text", count(rows.size(), "supplier"));
            return StubServer.ok("Supplier list", data);
        });

        server.on("my-supplier-list", request -> {
            if (!request.account.paid) return refused();
            List<JsonObject> rows = newestFirst(store.list("suppliers", request.account));
            JsonObject data = new JsonObject();
            data.add("my_suppliers", suppliers(store, request.account, rows, "my_supply"));
            data.addProperty("total_count_text", count(rows.size(), "supplier"));
            data.add("empty_data_details", empty("No suppliers yet", "Suppliers you add show up here."));
            return StubServer.ok("Supplier list", data);
        });

        server.on("my-supplier", request -> {
            if (!request.account.paid) return refused();
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The name field is required.");
            JsonObject row;
            if (request.param("type").equals("edit")) {
                row = store.find("suppliers", request.account, request.param("supplier_id"));
                if (row == null) return StubServer.fail("Supplier not found.");
                synchronized (store) {
                    for (String field : SUPPLIER_FIELDS) row.addProperty(field, request.param(field).trim());
                }
            } else {
                row = new JsonObject();
                for (String field : SUPPLIER_FIELDS) row.addProperty(field, request.param(field).trim());
                row = store.insert("suppliers", request.account, row);
            }
            // A picked logo (multipart "image") replaces the stored one.
            if (!request.param("image").isEmpty()) {
                String logo = server.keep(request, "image", "suppliers/" + text(row, "id") + "/" + request.param("image"));
                synchronized (store) {
                    row.addProperty("image_url", logo);
                }
            }
            JsonObject data = new JsonObject();
            data.add("supplier", supplier(store, request.account, row, "my_supply"));
            return StubServer.ok(request.param("type").equals("edit") ? "Supplier updated successfully." : "Supplier added successfully.", data);
        });

        server.on("my-supplier-delete", request -> {
            if (!request.account.paid) return refused();
            if (!store.delete("suppliers", request.account, request.param("supplier_id"))) return StubServer.fail("Supplier not found.");
            return StubServer.ok("Supplier deleted successfully.", null);
        });

        server.on("my-supplier-category-list", request -> categories(store, request));
        server.on("cp-supplier-category-list", request -> categories(store, request));

        // A new category of the account's supplies (type "add", name); answers it under "category".
        server.on("my-supplier-category", request -> {
            if (!request.account.paid) return refused();
            String name = request.param("name").trim();
            if (name.isEmpty()) return StubServer.fail("The name field is required.");
            for (JsonObject row : store.list("supply_categories", request.account)) {
                if (text(row, "name").equalsIgnoreCase(name)) return StubServer.fail("This category already exists.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            row = store.insert("supply_categories", request.account, row);
            JsonObject category = new JsonObject();
            category.addProperty("id", text(row, "id"));
            category.addProperty("name", name);
            category.addProperty("tenant_id", text(row, "tenant_id"));
            category.addProperty("is_active", "1");
            JsonObject data = new JsonObject();
            data.add("category", category);
            return StubServer.ok("Category added successfully.", data);
        });

        // One page of a supplier's supplies in one category, newest first.
        server.on("list-supplies-on-category", request -> {
            if (!request.account.paid) return refused();
            List<JsonObject> rows = new ArrayList<>();
            int ofSupplier = 0;
            for (JsonObject row : newestFirst(store.list("supplies", request.account))) {
                if (!text(row, "supplier_id").equals(request.param("supplier_id"))) continue;
                ofSupplier++;
                if (text(row, "category_id").equals(request.param("category_id"))) rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) list.add(supply(store, request.account, row));
            JsonObject data = new JsonObject();
            data.add("supplies", list);
            data.addProperty("page_count", pageCount(rows));
            data.addProperty("suppliers_supply_count_text", count(ofSupplier, "supply"));
            data.add("empty_data_details", empty("No supplies yet", "Supplies you add in this category show up here."));
            return StubServer.ok("Supplies list", data);
        });

        server.on("supplier-supplies-list", request -> {
            if (!request.account.paid) return refused();
            List<String> types = strings(request, "types");
            List<String> categories = strings(request, "categories");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("supplies", request.account))) {
                if ((types.isEmpty() || types.contains("my_supply"))
                        && (categories.isEmpty() || categories.contains(text(row, "category_id")))) rows.add(row);
            }
            JsonArray list = new JsonArray();
            for (JsonObject row : page(rows, request)) list.add(supply(store, request.account, row));
            JsonObject data = new JsonObject();
            data.add("supplies", list);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No supplies yet", "Supplies you add show up here."));
            return StubServer.ok("Supplies list", data);
        });

        server.on("supplier-supplies-filterdata", request -> {
            if (!request.account.paid) return refused();
            JsonArray types = new JsonArray();
            if (!store.list("supplies", request.account).isEmpty()) types.add(filter("my_supply", "My Supplies"));
            JsonArray categories = new JsonArray();
            for (JsonObject row : store.list("supply_categories", request.account)) {
                categories.add(filter(text(row, "id"), text(row, "name")));
            }
            JsonObject data = new JsonObject();
            data.add("types", types);
            data.add("categories", categories);
            return StubServer.ok("Filter data", data);
        });

        server.on("my-supplier-supply", request -> {
            if (!request.account.paid) return refused();
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The name field is required.");
            // A supply without a supplier is the user's own (OwnSupplyDialogFragment's).
            if (!request.param("supplier_id").isEmpty() && store.find("suppliers", request.account, request.param("supplier_id")) == null) return StubServer.fail("Supplier not found.");
            String categoryId = request.param("category_id");
            String categoryName = request.param("category_name").trim();
            JsonObject category = store.find("supply_categories", request.account, categoryId);
            if (category == null && !categoryName.isEmpty()) {
                JsonObject newCategory = new JsonObject();
                newCategory.addProperty("name", categoryName);
                newCategory.addProperty("supplier_id", request.param("supplier_id"));
                category = store.insert("supply_categories", request.account, newCategory);
            }
            JsonObject row;
            boolean edit = !request.param("supply_id").isEmpty();
            if (edit) {
                row = store.find("supplies", request.account, request.param("supply_id"));
                if (row == null) return StubServer.fail("Supply not found.");
            } else {
                row = new JsonObject();
            }
            synchronized (store) {
                row.addProperty("name", request.param("name").trim());
                row.addProperty("price", request.param("price").trim());
                row.addProperty("supplier_id", request.param("supplier_id"));
                row.addProperty("category_id", category == null ? "" : text(category, "id"));
                row.addProperty("category_name", category == null ? "" : text(category, "name"));
            }
            if (!edit) row = store.insert("supplies", request.account, row);
            // The supply's fields, and the same again under "supply" as AddSupplyData reads them.
            JsonObject answer = supply(store, request.account, row);
            answer.add("supply", supply(store, request.account, row));
            return StubServer.ok(edit ? "Supply updated successfully." : "Supply added successfully.", answer);
        });

        server.on("my-supply-delete", request -> {
            if (!request.account.paid) return refused();
            if (!store.delete("supplies", request.account, request.param("supply_id"))) return StubServer.fail("Supply not found.");
            return StubServer.ok("Supply deleted successfully.", null);
        });
    }

    private static JsonObject refused() {
        return StubServer.fail("Suppliers and supplies are not in your plan. Upgrade to use them.");
    }

    /**
     * The account's categories whose name holds "search", in the shape of SupplierCategoriesModel;
     * with a supplier_id, only the categories of that supplier's supplies.
     */
    private static JsonObject categories(Store store, StubServer.Request request) {
        if (!request.account.paid) return refused();
        String supplierId = request.param("supplier_id");
        String search = request.param("search").trim().toLowerCase(java.util.Locale.ROOT);
        Map<String, JsonObject> used = new LinkedHashMap<>();
        for (JsonObject row : store.list("supply_categories", request.account)) {
            if (!text(row, "name").toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
            boolean supplied = supplierId.isEmpty();
            for (JsonObject supply : store.list("supplies", request.account)) {
                supplied |= text(supply, "supplier_id").equals(supplierId) && text(supply, "category_id").equals(text(row, "id"));
            }
            if (supplied) used.put(text(row, "id"), row);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : used.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", text(row, "id"));
            item.addProperty("name", text(row, "name"));
            item.addProperty("tenant_id", text(row, "tenant_id"));
            item.addProperty("is_active", "1");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("category_list", list);
        return StubServer.ok("Category list", data);
    }

    /** The rows in the shape of the app's SupplierModel. */
    private static JsonArray suppliers(Store store, Store.Account account, List<JsonObject> rows, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(supplier(store, account, row, type));
        return list;
    }

    private static JsonObject supplier(Store store, Store.Account account, JsonObject row, String type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        for (String field : SUPPLIER_FIELDS) item.addProperty(field, text(row, field));
        item.addProperty("image_url", text(row, "image_url"));
        int supplies = 0;
        if (type.equals("my_supply")) {
            for (JsonObject supply : store.list("supplies", account)) {
                if (text(supply, "supplier_id").equals(text(row, "id"))) supplies++;
            }
        }
        item.addProperty("supply_count", String.valueOf(supplies));
        item.addProperty("supply_count_text", count(supplies, "supply"));
        item.addProperty("show_upgrade_popup", "0");
        return item;
    }

    /** The row in the shape of the app's SuppliesModel. */
    private static JsonObject supply(Store store, Store.Account account, JsonObject row) {
        JsonObject supplier = store.find("suppliers", account, text(row, "supplier_id"));
        JsonObject item = new JsonObject();
        item.addProperty("id", text(row, "id"));
        item.addProperty("supply_id", text(row, "id"));
        item.addProperty("name", text(row, "name"));
        item.addProperty("price", text(row, "price"));
        item.addProperty("supplier_id", text(row, "supplier_id"));
        item.addProperty("supplier_name", supplier == null ? "" : text(supplier, "name"));
        item.addProperty("category_id", text(row, "category_id"));
        item.addProperty("category_name", text(row, "category_name"));
        item.addProperty("type", "my_supply");
        item.addProperty("tag", "My Supply");
        item.addProperty("tag_color", "");
        item.addProperty("image_url", "");
        return item;
    }

    private static JsonObject filter(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("name", name);
        item.addProperty("selected", false);
        return item;
    }

    /** A JSON array of strings from the body (the list screen sends types and categories so). */
    private static List<String> strings(StubServer.Request request, String name) {
        List<String> values = new ArrayList<>();
        if (request.json != null && request.json.has(name) && request.json.get(name).isJsonArray()) {
            for (JsonElement value : request.json.getAsJsonArray(name)) values.add(value.getAsString());
        }
        return values;
    }

    private static String count(int n, String noun) {
        return n + " " + (n == 1 ? noun : noun.equals("supply") ? "supplies" : noun + "s");
    }
}
