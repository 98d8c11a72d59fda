package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's tool details actions (part of {@link StubServer}); it answers from
 * {@link Store}. Tools are plan-gated: an unpaid account is refused.
 * <p>
 * Tables: "tools" (row removed by delete-tool, status set by tool-change-status), "tool_usage" (read:
 * one row per use of a tool, under the names ToolsUsageHistoryModel reads, plus "tool_id"; written by
 * tools-checkout and tools-checkin).
 */
final class ToolDetailsEndpoints {

    private ToolDetailsEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("delete-tool", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            if (!store.delete("tools", request.account, request.param("tool_id"))) return StubServer.fail("Tool not found.");
            return StubServer.ok("Tool deleted successfully.", null);
        });

        // Marks the tool available ("in_stock"), damaged or lost; a damaged or lost tool is no longer held by anyone.
        server.on("tool-change-status", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            String code = request.param("availability_status_code");
            String status = code.equals("in_stock") ? "Available" : code.equals("damaged") ? "Damaged" : code.equals("lost") ? "Lost" : null;
            if (status == null) return StubServer.fail("Unknown status.");
            synchronized (store) {
                JsonObject row = store.find("tools", request.account, request.param("tool_id"));
                if (row == null) return StubServer.fail("Tool not found.");
                row.addProperty("availability_status_code", code);
                row.addProperty("availability_status", status);
                for (String field : new String[]{"in_use_by", "in_use_with", "in_use_with_staff_id", "in_use_since"}) {
                    row.addProperty(field, "");
                }
            }
            return StubServer.ok("Tool marked as " + status.toLowerCase() + ".", null);
        });

        // One page of a tool's usage history, newest first, and the count of pages.
        server.on("get-tool-usage-data", request -> {
            if (!request.account.paid) return StubServer.fail("Tools are not included in your plan.");
            String toolId = request.param("tool_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list("tool_usage", request.account)) {
                if (row.has("tool_id") && toolId.equals(row.get("tool_id").getAsString())) rows.add(0, row);
            }
            int page;
            try {
                page = Math.max(1, Integer.parseInt(request.param("page_number").trim()));
            } catch (NumberFormatException e) {
                page = 1;
            }
            int from = Math.min(rows.size(), (page - 1) * HomeEndpoints.PAGE_SIZE);
            JsonArray usage = new JsonArray();
            for (JsonObject row : rows.subList(from, Math.min(rows.size(), from + HomeEndpoints.PAGE_SIZE))) {
                usage.add(row.deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("tool_usage_data", usage);
            data.addProperty("page_count", (rows.size() + HomeEndpoints.PAGE_SIZE - 1) / HomeEndpoints.PAGE_SIZE);
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No usage yet");
            empty.addProperty("description", "Check-outs and check-ins of this tool show up here.");
            empty.addProperty("image", "");
            data.add("empty_data_details", empty);
            return StubServer.ok("Tool usage history", data);
        });
    }
}
