package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's expense category picker and shopping list item endpoints (part of
 * {@link StubServer}); each answers from {@link Store}.
 * <p>
 * Tables read and written: "expense_categories" (name), "supplies" (read: the supplies search;
 * a paid module, refused for an unpaid account) and "shopping_list_items" (shopping_list_id,
 * name, supplier_name, price, quantity, supply_total_price, image_url, purchase_status); the list's
 * own row in "shopping_lists" gets its status set when the shopping is completed.
 */
final class CategoryShoppingEndpoints {

    static final String[] ITEM_FIELDS = {"supply_id", "uid", "name", "supplier_name", "category_name", "price",
            "quantity", "supply_total_price", "image_url", "purchase_status"};

    private CategoryShoppingEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("category-list", request -> {
            JsonArray categories = new JsonArray();
            for (JsonObject row : store.list("expense_categories", request.account)) {
                JsonObject category = new JsonObject();
                category.addProperty("id", text(row, "id"));
                category.addProperty("name", text(row, "name"));
                categories.add(category);
            }
            JsonObject data = new JsonObject();
            data.add("category_list", categories);
            return StubServer.ok("Category list", data);
        });

        server.on("add-category", request -> {
            String name = request.param("name").trim();
            if (name.isEmpty()) return StubServer.fail("The name field is required.");
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            return StubServer.ok("Category added successfully.", store.insert("expense_categories", request.account, row));
        });

        server.on("get-supplies", request -> {
            if (!request.account.paid) return StubServer.fail("Suppliers and supplies are not in your plan. Upgrade to use them.");
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list("supplies", request.account)) {
                if (search.isEmpty() || text(row, "name").toLowerCase(Locale.ROOT).contains(search)) rows.add(row);
            }
            long page = Math.max(1, number(request.param("page_number")));
            int from = (int) Math.min(rows.size(), (page - 1) * HomeEndpoints.PAGE_SIZE);
            JsonArray supplies = new JsonArray();
            for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + HomeEndpoints.PAGE_SIZE))) {
                JsonObject supplier = store.find("suppliers", request.account, text(row, "supplier_id"));
                JsonObject supply = new JsonObject();
                supply.addProperty("supply_id", text(row, "id"));
                supply.addProperty("uid", text(row, "id"));
                supply.addProperty("name", text(row, "name"));
                supply.addProperty("price", text(row, "price"));
                supply.addProperty("supplier_name", supplier == null ? "" : text(supplier, "name"));
                supply.addProperty("category_name", text(row, "category_name"));
                supply.addProperty("image_url", "");
                supply.addProperty("supply_type", "my_supply");
                supplies.add(supply);
            }
            JsonObject data = new JsonObject();
            data.add("supplies", supplies);
            data.addProperty("page_count", (rows.size() + HomeEndpoints.PAGE_SIZE - 1) / HomeEndpoints.PAGE_SIZE);
            return StubServer.ok("Supplies", data);
        });

        server.on("shopping-list-item-purchased-status", request -> {
            String status = request.param("status");
            if (!status.equals("purchased") && !status.equals("unpurchased")) return StubServer.fail("Invalid status.");
            JsonObject row = store.find("shopping_list_items", request.account, request.param("shopping_list_item_id"));
            if (row == null) return StubServer.fail("Shopping list item not found.");
            synchronized (store) {
                row.addProperty("purchase_status", status);
            }
            return StubServer.ok("Item status updated.", null);
        });

        server.on("shopping-list-change-status", request -> {
            JsonObject row = store.find("shopping_lists", request.account, request.param("shopping_list_id"));
            if (row == null) return StubServer.fail("Shopping list not found.");
            // The code sent ("in_progress", "completed") is kept as the screens show a status, as a new list's "Pending" is.
            synchronized (store) {
                row.addProperty("status", shown(request.param("status")));
            }
            return StubServer.ok("Shopping list updated.", null);
        });
    }

    /** The items of one shopping list, in the shape of the app's ShoppingListDetailsItemsItem. */
    static JsonArray items(Store store, Store.Account account, String shoppingListId) {
        JsonArray items = new JsonArray();
        for (JsonObject row : store.list("shopping_list_items", account)) {
            if (!text(row, "shopping_list_id").equals(shoppingListId)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("shopping_list_item_id", text(row, "id"));
            for (String field : ITEM_FIELDS) item.addProperty(field, text(row, field));
            if (text(row, "purchase_status").isEmpty()) item.addProperty("purchase_status", "unpurchased");
            items.add(item);
        }
        return items;
    }
}
