package stubserver;

import com.google.gson.JsonObject;

/**
 * The stand-in backend's to-do writes (part of {@link StubServer}); the list and the status change
 * are in {@link HomeEndpoints}. Table "todos": description, status ("unfinished"/"completed"), staff_id.
 */
final class ToDoEndpoints {

    private ToDoEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // type "edit" changes the description of todo_id; any other type adds a new unfinished to-do.
        server.on("todos-add-edit", request -> {
            String description = request.param("description").trim();
            if (description.isEmpty()) return StubServer.fail("The description field is required.");
            if (request.param("type").equalsIgnoreCase("edit")) {
                JsonObject row = store.find("todos", request.account, request.param("todo_id"));
                if (row == null) return StubServer.fail("To-do not found.");
                row.addProperty("description", description);
                return StubServer.ok("To-do updated.", row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("description", description);
            row.addProperty("status", "unfinished");
            row.addProperty("staff_id", String.valueOf(request.account.userId));
            return StubServer.ok("To-do added.", store.insert("todos", request.account, row));
        });

        server.on("todos-delete", request -> {
            if (!store.delete("todos", request.account, request.param("todo_id"))) return StubServer.fail("To-do not found.");
            return StubServer.ok("To-do deleted.", null);
        });
    }
}
