package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's product/service and shopping list endpoints (part of {@link StubServer});
 * each answers from {@link Store}. They serve the products and services list (paged, searchable),
 * its add/edit form and delete action, and the shopping lists (paged, searchable), their details
 * and the create form.
 * <p>
 * Tables read and written: "products_services" (name, description, rate, type, image_url),
 * "shopping_lists" (title, shop_for, status, client_name, total_price, total_quantity, address; the
 * totals summed from the supplies the create form sends) and "shopping_list_items" (one per supply).
 */
final class ProductShoppingEndpoints {

    static final String[] PRODUCT_FIELDS = {"name", "description", "rate", "type", "image_url"};
    static final String[] SHOPPING_FIELDS = {"title", "shop_for", "status", "client_id", "client_name", "total_price",
            "total_quantity", "street_1", "street_2", "city", "state", "zip", "country", "country_name", "datecreated"};

    private ProductShoppingEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("get-products-services", request -> {
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("products_services", request.account))) {
                if (search.isEmpty() || (text(row, "name") + " " + text(row, "description")).toLowerCase(Locale.ROOT).contains(search)) {
                    rows.add(row);
                }
            }
            JsonArray items = new JsonArray();
            for (JsonObject row : page(rows, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", text(row, "id"));
                for (String field : PRODUCT_FIELDS) item.addProperty(field, text(row, field));
                items.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No products or services yet", "Products and services you add show up here."));
            return StubServer.ok("Products and services", data);
        });

        server.on("add-products-services", request -> {
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The name field is required.");
            if (request.param("rate").trim().isEmpty()) return StubServer.fail("The rate field is required.");
            String id = request.param("id");
            if (!id.isEmpty()) {
                JsonObject row = store.find("products_services", request.account, id);
                if (row == null) return StubServer.fail("Product not found.");
                synchronized (store) {
                    for (String field : PRODUCT_FIELDS) {
                        if (!request.param(field).isEmpty()) row.addProperty(field, request.param(field).trim());
                    }
                }
                return StubServer.ok("Product updated successfully.", row);
            }
            JsonObject row = new JsonObject();
            for (String field : PRODUCT_FIELDS) row.addProperty(field, request.param(field).trim());
            return StubServer.ok("Product added successfully.", store.insert("products_services", request.account, row));
        });

        server.on("delete-products-services", request -> {
            if (!store.delete("products_services", request.account, request.param("id"))) return StubServer.fail("Product not found.");
            return StubServer.ok("Product deleted successfully.", null);
        });

        server.on("shopping-list", request -> {
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("shopping_lists", request.account))) {
                if (search.isEmpty() || (text(row, "title") + " " + text(row, "shop_for") + " " + text(row, "client_name"))
                        .toLowerCase(Locale.ROOT).contains(search)) {
                    rows.add(row);
                }
            }
            JsonArray lists = new JsonArray();
            for (JsonObject row : page(rows, request)) lists.add(shoppingList(row));
            JsonObject data = new JsonObject();
            data.add("shopping_list", lists);
            data.addProperty("page_count", pageCount(rows));
            data.add("empty_data_details", empty("No shopping lists yet", "Shopping lists you create show up here."));
            return StubServer.ok("Shopping lists", data);
        });

        server.on("shopping-list-details", request -> {
            JsonObject row = store.find("shopping_lists", request.account, request.param("shopping_list_id"));
            if (row == null) return StubServer.fail("Shopping list not found.");
            JsonObject details = shoppingList(row);
            details.add("items", CategoryShoppingEndpoints.items(store, request.account, text(row, "id")));
            details.addProperty("pdf_download", server.url() + "files/shopping-lists/" + text(row, "id") + ".pdf");
            JsonObject data = new JsonObject();
            data.add("shopping_list_details", details);
            data.add("empty_data_details", empty("No items yet", "Items you add to this list show up here."));
            return StubServer.ok("Shopping list details", data);
        });

        server.on("create-shopping-list", request -> {
            if (request.param("title").trim().isEmpty()) return StubServer.fail("The title field is required.");
            JsonObject row = new JsonObject();
            row.addProperty("title", request.param("title").trim());
            row.addProperty("shop_for", request.param("shop_for").trim());
            row.addProperty("status", "Pending");
            row.addProperty("datecreated", LocalDate.now().toString());
            // The supplies picked for the list become its items; the totals are summed from them.
            JsonArray supplies = request.json != null && request.json.has("supplies")
                    && request.json.get("supplies").isJsonArray() ? request.json.getAsJsonArray("supplies") : new JsonArray();
            long quantity = 0;
            BigDecimal price = BigDecimal.ZERO;
            for (JsonElement each : supplies) {
                JsonObject supply = each.getAsJsonObject();
                long count = number(text(supply, "quantity"));
                if (count < 1) return StubServer.fail("Each supply needs a quantity of at least 1.");
                quantity += count;
                price = price.add(lineTotal(supply));
            }
            row.addProperty("total_price", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("total_quantity", String.valueOf(quantity));
            JsonObject stored = store.insert("shopping_lists", request.account, row);
            for (JsonElement each : supplies) {
                JsonObject supply = each.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("shopping_list_id", text(stored, "id"));
                for (String field : CategoryShoppingEndpoints.ITEM_FIELDS) item.addProperty(field, text(supply, field));
                item.addProperty("supply_total_price", lineTotal(supply).toPlainString());
                item.addProperty("purchase_status", "unpurchased");
                store.insert("shopping_list_items", request.account, item);
            }
            return StubServer.ok("Shopping list created successfully.", shoppingList(stored));
        });
    }

    /** A supply's price times its quantity, to the cent. */
    private static BigDecimal lineTotal(JsonObject supply) {
        String price = text(supply, "price").isEmpty() ? "0" : text(supply, "price");
        return new BigDecimal(price).multiply(BigDecimal.valueOf(number(text(supply, "quantity")))).setScale(2, RoundingMode.HALF_UP);
    }

    /** The row in the shape of the app's ShoppingListDetails. */
    private static JsonObject shoppingList(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("shopping_list_id", text(row, "id"));
        item.addProperty("tenant_id", text(row, "tenant_id"));
        for (String field : SHOPPING_FIELDS) item.addProperty(field, text(row, field));
        item.addProperty("time_ago", text(row, "datecreated"));
        return item;
    }
}
