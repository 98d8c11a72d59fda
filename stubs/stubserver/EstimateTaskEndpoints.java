package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's endpoint for the tasks of a detailed estimate's areas (part of
 * {@link StubServer}): detail-estimate-add-task adds ("type" add) or replaces ("type" edit, by
 * task_id) a task in the area "area_id" of the "estimates" row "estimate_id". The area is looked
 * up in the row's "areas" (the detail estimate's shape), else its "items"; the task is kept under
 * the names DetailsOfDetailsEstimateTasksItem reads and answered as data {task_id, area_id}; the
 * estimate's charges are then worked out again. detail-estimate-delete-task removes a task.
 */
final class EstimateTaskEndpoints {

    private static final AtomicInteger NEXT_TASK = new AtomicInteger();

    private EstimateTaskEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("detail-estimate-add-task", request -> {
            String title = request.param("title").trim();
            if (title.isEmpty()) return StubServer.fail("The title field is required.");
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                JsonObject area = area(estimate, request.param("area_id"));
                if (area == null) return StubServer.fail("Area not found.");
                if (!area.has("tasks") || !area.get("tasks").isJsonArray()) area.add("tasks", new JsonArray());
                JsonArray tasks = area.getAsJsonArray("tasks");

                boolean edit = request.param("type").equalsIgnoreCase("edit");
                String taskId = edit ? request.param("task_id") : "";
                int index = -1;
                if (edit) {
                    for (int i = 0; i < tasks.size(); i++) {
                        JsonElement t = tasks.get(i);
                        if (t.isJsonObject() && asString(t.getAsJsonObject(), "task_id").equals(taskId)) index = i;
                    }
                    if (index < 0) return StubServer.fail("Task not found.");
                } else {
                    taskId = "t" + NEXT_TASK.incrementAndGet();
                }

                JsonObject task = new JsonObject();
                task.addProperty("task_id", taskId);
                task.addProperty("title", title);
                for (String name : new String[]{"description", "time_estimate", "labour_rate", "note",
                        "task_labour_cost", "task_supply_cost", "task_final_total"}) {
                    task.addProperty(name, request.param(name));
                }
                JsonArray supplies = array(request, "supplies");
                // Kept as the details answer gives them back: the line's total under
                // supply_total_price, the kind under supply_type, and an id of its own.
                for (JsonElement supply : supplies) {
                    JsonObject item = supply.getAsJsonObject();
                    item.addProperty("supply_total_price", asString(item, "total_price").isEmpty() ? "0" : asString(item, "total_price"));
                    item.addProperty("supply_type", asString(item, "type"));
                    item.addProperty("quantity", asString(item, "quantity").isEmpty() ? "1" : asString(item, "quantity"));
                    if (asString(item, "task_item_id").isEmpty()) item.addProperty("task_item_id", "s" + NEXT_TASK.incrementAndGet());
                }
                task.add("supplies", supplies);
                task.add("pre_photos", array(request, "pre_photos"));
                task.addProperty("markup_charge", request.param("markup_charge"));
                task.addProperty("markup_type", request.param("markup_type"));
                JsonObject old = index >= 0 ? tasks.get(index).getAsJsonObject() : null;
                // Taxes are set elsewhere; an edited task keeps its own.
                task.add("task_tax", old != null && old.has("task_tax") ? old.get("task_tax") : new JsonArray());
                task.addProperty("tax_on", old != null ? asString(old, "tax_on") : "");
                if (index >= 0) tasks.set(index, task);
                else tasks.add(task);
                DetailEstimateEndpoints.total(estimate);

                JsonObject data = new JsonObject();
                data.addProperty("task_id", taskId);
                data.addProperty("area_id", request.param("area_id"));
                return StubServer.ok(edit ? "Task updated successfully." : "Task added successfully.", data);
            }
        });
        registerDelete(server);
    }

    private static void registerDelete(StubServer server) {
        Store store = server.store;
        // TaskListAdapter's delete: the task "task_id" leaves the area "area_id".
        server.on("detail-estimate-delete-task", request -> {
            synchronized (store) {
                JsonObject estimate = store.find("estimates", request.account, request.param("estimate_id"));
                if (estimate == null) return StubServer.fail("Estimate not found.");
                JsonObject area = area(estimate, request.param("area_id"));
                JsonArray tasks = area != null && area.has("tasks") && area.get("tasks").isJsonArray() ? area.getAsJsonArray("tasks") : new JsonArray();
                for (int i = 0; i < tasks.size(); i++) {
                    if (asString(tasks.get(i).getAsJsonObject(), "task_id").equals(request.param("task_id"))) {
                        tasks.remove(i);
                        DetailEstimateEndpoints.total(estimate);
                        return StubServer.ok("Task deleted successfully.", null);
                    }
                }
                return StubServer.fail("Task not found.");
            }
        });
    }

    private static JsonObject area(JsonObject estimate, String areaId) {
        for (String key : new String[]{"areas", "items"}) {
            JsonElement areas = estimate.get(key);
            if (areas == null || !areas.isJsonArray()) continue;
            for (JsonElement area : areas.getAsJsonArray()) {
                if (area.isJsonObject() && asString(area.getAsJsonObject(), "area_id").equals(areaId)) return area.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(StubServer.Request request, String name) {
        JsonElement sent = request.json != null ? request.json.get(name) : null;
        return sent != null && sent.isJsonArray() ? sent.getAsJsonArray().deepCopy() : new JsonArray();
    }
}
