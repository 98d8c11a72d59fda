package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * The stand-in backend's task endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the task screens: the create and edit form, the details screen with its status change
 * and its delete action. The task list itself is answered by {@link HomeEndpoints} from the same table.
 * <p>
 * Table read and written: "tasks", one row per task with the fields the form sends (name,
 * description, start_date, due_date, is_anytime, start_time, end_time, staff_id, team_member, the
 * client, property and relation fields) plus its status.
 */
final class TaskEndpoints {

    /** The text fields a task row keeps, as the create and edit form sends them. */
    static final String[] FIELDS = {"name", "description", "start_date", "due_date", "is_anytime", "start_time",
            "end_time", "priority", "client_id", "client_name", "property_id", "rel_type", "rel_id", "rel_name",
            "rel_type_name", "street_1", "street_2", "city", "state", "zip", "country_id", "country_name"};

    private TaskEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("task-add", request -> {
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The task name is required.");
            JsonObject row = new JsonObject();
            copyFields(request, row);
            row.addProperty("staff_id", request.param("staff_id"));
            row.addProperty("status", "Not Started");
            row.addProperty("time_ago", LocalDate.now().toString());
            JsonObject stored = store.insert("tasks", request.account, row);
            JsonObject data = new JsonObject();
            data.addProperty("task_id", stored.get("id").getAsString());
            return StubServer.ok("Task added successfully.", data);
        });

        server.on("task-edit", request -> {
            JsonObject row = store.find("tasks", request.account, request.param("task_id"));
            if (row == null) return StubServer.fail("Task not found.");
            if (request.param("name").trim().isEmpty()) return StubServer.fail("The task name is required.");
            synchronized (store) {
                copyFields(request, row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("task_id", row.get("id").getAsString());
            return StubServer.ok("Task updated successfully.", data);
        });

        server.on("task-details", request -> {
            JsonObject row = store.find("tasks", request.account, request.param("task_id"));
            if (row == null) return StubServer.fail("Task not found.");
            JsonObject data = new JsonObject();
            data.add("task", details(store, request.account, row, request.param("staff_id")));
            return StubServer.ok("Task details", data);
        });

        server.on("task-update-status", request -> {
            JsonObject row = store.find("tasks", request.account, request.param("task_id"));
            if (row == null) return StubServer.fail("Task not found.");
            if (!request.param("status").equalsIgnoreCase("complete")) return StubServer.fail("Unknown status.");
            synchronized (store) {
                row.addProperty("status", "Complete");
            }
            return StubServer.ok("Task marked as complete.", null);
        });

        server.on("task-delete", request -> {
            if (!store.delete("tasks", request.account, request.param("task_id"))) return StubServer.fail("Task not found.");
            return StubServer.ok("Task deleted successfully.", null);
        });
    }

    /** Copies the form's text fields and its team_member ids into the row. */
    private static void copyFields(StubServer.Request request, JsonObject row) {
        for (String field : FIELDS) {
            if (request.params.containsKey(field) || (request.json != null && request.json.has(field))) {
                row.addProperty(field, request.param(field).trim());
            }
        }
        JsonElement team = request.json == null ? null : request.json.get("team_member");
        if (team != null && team.isJsonArray()) row.add("team_member", team.deepCopy());
    }

    /** The row in the shape of the app's TaskDetailsTask, its assignees named from the accounts. */
    private static JsonObject details(Store store, Store.Account account, JsonObject row, String staffId) {
        JsonObject task = new JsonObject();
        task.addProperty("id", text(row, "id"));
        task.addProperty("tenant_id", text(row, "tenant_id"));
        task.addProperty("created_by", text(row, "created_by"));
        task.addProperty("staff_id", text(row, "staff_id", "created_by"));
        task.addProperty("status", text(row, "status"));
        task.addProperty("time_ago", text(row, "time_ago"));
        for (String field : FIELDS) task.addProperty(field, text(row, field));
        task.addProperty("priority_id", text(row, "priority"));
        task.addProperty("rel_data_id", text(row, "rel_id"));
        task.addProperty("rel_data_name", text(row, "rel_name"));
        // The staff member's running timer, when it runs on this task: Stop timer is offered with its id.
        JsonObject timer = NotesEndpoints.running(store.list("time_logs", account),
                staffId.isEmpty() ? String.valueOf(account.userId) : staffId);
        boolean markedIn = timer != null && text(timer, "task_id").equals(text(row, "id"));
        task.addProperty("is_mark_in", markedIn ? "1" : "0");
        task.addProperty("timer_id", markedIn ? text(timer, "id") : "");
        JsonObject tagProps = new JsonObject();
        boolean complete = text(row, "status").contains("Complete");
        tagProps.addProperty("background", complete ? "C8E6C9" : "FFF3E0");
        tagProps.addProperty("text", complete ? "2E7D32" : "E65100");
        task.add("tag_props", tagProps);
        JsonArray assignees = new JsonArray();
        JsonElement team = row.get("team_member");
        if (team != null && team.isJsonArray()) {
            for (JsonElement id : team.getAsJsonArray()) {
                if (!id.isJsonPrimitive()) continue;
                JsonObject assignee = new JsonObject();
                Store.Account staff = staff(store, account, id.getAsString());
                String first = staff == null ? "" : text(staff.profile, "first_name");
                String last = staff == null ? "" : text(staff.profile, "last_name");
                assignee.addProperty("id", id.getAsString());
                assignee.addProperty("assigneeid", id.getAsString());
                assignee.addProperty("firstname", first);
                assignee.addProperty("lastname", last);
                assignee.addProperty("full_name", (first + " " + last).trim());
                assignee.addProperty("profile_picture", staff == null ? "" : text(staff.profile, "profile_picture"));
                assignees.add(assignee);
            }
        }
        task.add("assignees", assignees);
        JsonObject empty = new JsonObject();
        empty.addProperty("title", "No assignees");
        empty.addProperty("description", "People given this task show up here.");
        empty.addProperty("image", "");
        task.add("assignees_empty_data", empty);
        return task;
    }

    /** The account of the same company whose user id is the given staff id; null when none is. */
    private static Store.Account staff(Store store, Store.Account account, String staffId) {
        for (Store.Account other : store.accounts()) {
            if (other.tenantId == account.tenantId && String.valueOf(other.userId).equals(staffId)) return other;
        }
        return null;
    }
}
