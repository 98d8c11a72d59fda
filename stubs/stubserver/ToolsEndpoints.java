package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's tools list (part of {@link StubServer}); it answers from {@link Store}.
 * Tools are plan-gated: an unpaid account is refused, as the drawer refuses it the module.
 * <p>
 * Table read and written: "tools", one row per tool under the names that ToolsListItem reads (name, photo,
 * price, tag_code, tool_type, note, availability_status_code, availability_status, tagged_status,
 * in_use_with, in_use_since), plus "in_use_by", the staff id holding the tool (empty when the tool
 * is available). store-tools adds or edits a row (an uploaded photo is kept and served at its file's address);
 * get-tool-details answers the tools named by id or tag code; is-qr-code-available says whether no
 * tool carries a tag code yet; tools-checkout and tools-checkin set or clear "in_use_by" and open or
 * close the tool's "tool_usage" row.
 */
final class ToolsEndpoints {

    private ToolsEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // One page of the tools of a tab: with_me (held by staff_id), available, in_use or all.
        server.on("list-tools", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            String type = request.param("type");
            String staffId = request.param("staff_id");
            String search = request.param("search").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list("tools", request.account)) {
                String holder = text(row, "in_use_by");
                boolean keep;
                switch (type) {
                    case "with_me": keep = !holder.isEmpty() && holder.equals(staffId); break;
                    case "available": keep = holder.isEmpty() && text(row, "availability_status_code").equals("in_stock"); break;
                    case "in_use": keep = !holder.isEmpty(); break;
                    default: keep = true;
                }
                if (keep && (search.isEmpty() || text(row, "name").toLowerCase(Locale.ROOT).contains(search)
                        || text(row, "tag_code").toLowerCase(Locale.ROOT).contains(search))) {
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            int page = (int) Math.max(1, number(request.param("page_number")));
            int from = Math.min(rows.size(), (page - 1) * HomeEndpoints.PAGE_SIZE);
            JsonArray tools = new JsonArray();
            for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + HomeEndpoints.PAGE_SIZE))) {
                tools.add(row.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("tools", tools);
            data.addProperty("page_count", (rows.size() + HomeEndpoints.PAGE_SIZE - 1) / HomeEndpoints.PAGE_SIZE);
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No tools yet");
            empty.addProperty("description", "Tools you add show up here.");
            empty.addProperty("image", "");
            data.add("empty_data_details", empty);
            return StubServer.ok("Tools list", data);
        });

        registerDetails(server);
    }

    private static void registerDetails(StubServer server) {
        Store store = server.store;

        // The tools named by id ("tool_id") or by tag code ("tag_code"), both JSON arrays. A scan for
        // an operation_type ("checkin", "checkout") finds only the tools that staff_id may check in
        // (held by them) or out (in stock).
        server.on("get-tool-details", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            List<String> ids = strings(request, "tool_id");
            List<String> tags = strings(request, "tag_code");
            String operation = request.param("operation_type");
            JsonArray details = new JsonArray();
            for (JsonObject row : store.list("tools", request.account)) {
                boolean byTag = false;
                for (String tag : tags) byTag |= tag.equalsIgnoreCase(text(row, "tag_code"));
                if (operation.equals("checkin") && !text(row, "in_use_by").equals(request.param("staff_id"))) continue;
                if (operation.equals("checkout") && !text(row, "availability_status_code").equals("in_stock")) continue;
                if (ids.contains(text(row, "id")) || byTag) details.add(row.deepCopy());
            }
            if (!operation.isEmpty() && details.size() == 0) return StubServer.fail("No tool with this tag can be used for " + operation + ".");
            JsonObject data = new JsonObject();
            data.add("tool_details", details);
            return StubServer.ok("Tool details", data);
        });

        // A tag code may go on a new tool only while no tool of the company carries it.
        server.on("is-qr-code-available", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            String tag = request.param("tag_code").trim();
            if (tag.isEmpty()) return StubServer.fail("The tag code field is required.");
            for (JsonObject row : store.list("tools", request.account)) {
                if (tag.equalsIgnoreCase(text(row, "tag_code"))) return StubServer.fail("This tag is already used by " + text(row, "name") + ".");
            }
            return StubServer.ok("The tag is available.", new JsonObject());
        });

        // Hands the listed tools ("tool_ids") to the staff member (for_staff_id, else staff_id) or takes them back.
        server.on("tools-checkout", request -> move(store, request, true));
        server.on("tools-checkin", request -> move(store, request, false));

        // The add/edit form (type "add" or "edit" with tool_id): name, price, tag_code, tool_type,
        // note and the toolset's tool_set_items[i][id|name|quantity]; answers data.tool_id.
        server.on("store-tools", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The name field is required.");
            boolean edit = request.param("type").equals("edit");
            JsonObject row = edit ? store.find("tools", request.account, request.param("tool_id")) : new JsonObject();
            if (row == null) return StubServer.fail("Tool not found.");
            JsonArray items = new JsonArray();
            for (int i = 0; !request.param("tool_set_items[" + i + "][name]").isEmpty(); i++) {
                JsonObject item = new JsonObject();
                String id = request.param("tool_set_items[" + i + "][id]");
                item.addProperty("id", id.isEmpty() ? String.valueOf(i + 1) : id);
                item.addProperty("name", request.param("tool_set_items[" + i + "][name]"));
                item.addProperty("quantity", request.param("tool_set_items[" + i + "][quantity]"));
                items.add(item);
            }
            synchronized (store) {
                for (String field : new String[]{"name", "price", "tag_code", "tool_type", "note"}) {
                    row.addProperty(field, request.param(field).trim());
                }
                row.add("tool_set_items", items);
                row.addProperty("tagged_status", request.param("tag_code").trim().isEmpty() ? "Not Tagged" : "Tagged");
                if (request.param("remove_photo").equals("1") || !edit) row.addProperty("photo", "");
                if (!request.param("photo").isEmpty()) {
                    row.addProperty("photo", server.keep(request, "photo", "tools/" + request.param("photo")));
                }
                if (!edit) {
                    row.addProperty("in_use_by", "");
                    row.addProperty("availability_status", "Available");
                    row.addProperty("availability_status_code", "in_stock");
                }
            }
            if (!edit) {
                row = store.insert("tools", request.account, row);
                synchronized (store) {
                    row.addProperty("tool_number", "T-" + text(row, "id"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("tool_id", text(row, "id"));
            return StubServer.ok(edit ? "Tool updated successfully." : "Tool added successfully.", data);
        });
    }

    private static JsonObject move(Store store, StubServer.Request request, boolean out) {
        if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
        List<String> ids = strings(request, "tool_ids");
        if (ids.isEmpty()) return StubServer.fail("Select at least one tool.");
        String staff = request.param("for_staff_id").isEmpty() ? request.param("staff_id") : request.param("for_staff_id");
        String name = staffName(store, staff);
        String now = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
        synchronized (store) {
            for (String id : ids) {
                JsonObject row = store.find("tools", request.account, id);
                if (row == null) continue;
                row.addProperty("in_use_by", out ? staff : "");
                row.addProperty("in_use_with_staff_id", out ? staff : "");
                row.addProperty("in_use_with", out ? name : "");
                row.addProperty("in_use_since", out ? now : "");
                row.addProperty("availability_status", out ? "In Use" : "Available");
                row.addProperty("availability_status_code", out ? "in_use" : "in_stock");
                // The usage history: a check-out opens a row, the check-in closes the tool's open row.
                JsonObject open = null;
                for (JsonObject use : store.list("tool_usage", request.account)) {
                    if (id.equals(text(use, "tool_id")) && text(use, "checkin_datetime").isEmpty()) open = use;
                }
                if (out) {
                    JsonObject use = new JsonObject();
                    use.addProperty("tool_id", id);
                    use.addProperty("name", name);
                    use.addProperty("checkout_datetime", now);
                    use.addProperty("checkout_latitude", request.param("latitude"));
                    use.addProperty("checkout_longitude", request.param("longitude"));
                    store.insert("tool_usage", request.account, use);
                } else if (open != null) {
                    open.addProperty("checkin_datetime", now);
                    open.addProperty("checkin_latitude", request.param("latitude"));
                    open.addProperty("checkin_longitude", request.param("longitude"));
                }
            }
        }
        return StubServer.ok(out ? "Tools checked out successfully." : "Tools checked in successfully.", new JsonObject());
    }

    /** The staff member's first and last name; the e-mail when the profile names none. */
    static String staffName(Store store, String userId) {
        for (Store.Account account : store.accounts()) {
            if (!String.valueOf(account.userId).equals(userId)) continue;
            String name = (profile(account, "first_name") + " " + profile(account, "last_name")).trim();
            return name.isEmpty() ? account.email : name;
        }
        return "";
    }

    private static List<String> strings(StubServer.Request request, String field) {
        List<String> values = new ArrayList<>();
        JsonElement sent = request.json != null ? request.json.get(field) : null;
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement value : sent.getAsJsonArray()) {
                if (value.isJsonPrimitive()) values.add(value.getAsString());
            }
        }
        return values;
    }
}
