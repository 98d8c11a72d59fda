package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's post-inspection list (part of {@link StubServer}), for the drawer's
 * Post-inspection screen: post-inspection-list answers both tabs at once, the staff member's own
 * inspections (my_post_inspections) and the company's (all_post_inspections), newest first, in the
 * shape of TorraBexListModel, narrowed by "search" (title, number, client, address) and paged by
 * "page_number".
 * <p>
 * Table read: "post_inspections", as {@link TorraBexEndpoints} writes it.
 */
final class TorraBexListEndpoints {

    private TorraBexListEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("post-inspection-list", request -> {
            String staffId = request.param("staff_id").isEmpty() ? String.valueOf(request.account.userId) : request.param("staff_id");
            String search = request.param("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> myRows = new ArrayList<>();
            for (JsonObject row : newestFirst(store.list("post_inspections", request.account))) {
                JsonObject item = listItem(row);
                String haystack = (asString(item, "post_inspection_title") + " " + asString(item, "post_inspection_number") + " "
                        + asString(item, "client_name") + " " + asString(item, "street_address")).toLowerCase();
                if (!search.isEmpty() && !haystack.contains(search)) continue;
                rows.add(item);
                if (staffId.equals(asString(row, "staff_id"))) myRows.add(item);
            }
            JsonArray mine = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonObject item : page(myRows, request)) mine.add(item);
            for (JsonObject item : page(rows, request)) all.add(item);
            JsonObject data = new JsonObject();
            data.add("my_post_inspections", mine);
            data.add("all_post_inspections", all);
            data.addProperty("page_count", pageCount(rows));
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No post inspections yet");
            empty.addProperty("description", "Post inspections you create show up here.");
            empty.addProperty("image", "");
            data.add("empty_data_details", empty);
            return StubServer.ok("Post inspections", data);
        });
    }

    private static JsonObject listItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("post_inspection_id", asString(row, "post_inspection_id").isEmpty() ? asString(row, "id") : asString(row, "post_inspection_id"));
        for (String field : new String[]{"client_name", "post_inspection_title", "post_inspection_status", "post_inspection_number",
                "staff_name", "created_on", "post_inspection_date"}) {
            item.addProperty(field, asString(row, field));
        }
        List<String> address = new ArrayList<>();
        for (String field : new String[]{"property_street", "property_city", "property_state", "property_zip"}) {
            if (!asString(row, field).isEmpty()) address.add(asString(row, field));
        }
        item.addProperty("street_address", String.join(", ", address));
        return item;
    }
}
