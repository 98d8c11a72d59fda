package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's job editing and the per-client (or per-job) module lists (part of
 * {@link StubServer}); each answers from {@link Store}. They serve the edit-job screen and the
 * Invoices/Payments tabs of the job details and client screens.
 * <p>
 * Tables read and written: "jobs" (title, description, invoice_reminder_code, invoice_reminder) and,
 * read only, the module tables "invoices", "payments", "estimates", "post_inspections" and "jobs",
 * whose rows carry status, client_id and job_id.
 */
final class JobEndpoints {

    /** The invoice reminder choices a job can have: code, then the text shown for it. */
    static final String[][] REMINDERS = {{"as_needed", "As needed - no reminders"},
            {"after_each_visit", "After each visit"},
            {"monthly", "Monthly on the last day of the month"},
            {"job_closed", "Once when the job is closed"}};

    private JobEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("edit-job", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            String title = request.param("title").trim();
            if (title.isEmpty()) return StubServer.fail("The job title is required.");
            String reminder = request.param("invoice_reminder");
            String reminderText = null;
            for (String[] option : REMINDERS) if (option[0].equals(reminder)) reminderText = option[1];
            if (!reminder.isEmpty() && reminderText == null) return StubServer.fail("Unknown invoice reminder.");
            synchronized (store) {
                job.addProperty("title", title);
                job.addProperty("description", request.param("description"));
                if (reminderText != null) {
                    job.addProperty("invoice_reminder_code", reminder);
                    job.addProperty("invoice_reminder", reminderText);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("job_id", job.get("id").getAsString());
            return StubServer.ok("Job updated successfully.", data);
        });

        // One module of a client (or of one job): its rows grouped by status, narrowed by filter_by.
        server.on("client-module-detail-list", request -> {
            String table = request.param("module");
            if (table.equals("job")) table = "jobs";
            switch (table) {
                case "invoices": case "payments": case "estimates": case "post_inspections": case "jobs": break;
                default: return StubServer.fail("Unknown module.");
            }
            String clientId = request.param("client_id");
            String jobId = request.param("job_id");
            String filter = request.param("filter_by");
            List<String> statuses = new ArrayList<>();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list(table, request.account)) {
                if (!clientId.isEmpty() && !clientId.equals(text(row, "client_id"))) continue;
                if (!jobId.isEmpty() && !jobId.equals(text(row, "job_id"))) continue;
                String status = text(row, "status");
                if (!filter.isEmpty() && !filter.equalsIgnoreCase("all") && !filter.equalsIgnoreCase(status)) continue;
                rows.add(row);
                if (!statuses.contains(status)) statuses.add(status);
            }
            JsonArray list = new JsonArray();
            for (String status : statuses) {
                JsonObject group = new JsonObject();
                group.addProperty("id", status);
                group.addProperty("status", status);
                JsonObject tagProps = new JsonObject();
                boolean done = status.contains("Paid") || status.contains("Complete") || status.contains("Accepted");
                tagProps.addProperty("background", done ? "C8E6C9" : "FFF3E0");
                tagProps.addProperty("text", done ? "2E7D32" : "E65100");
                group.add("tag_props", tagProps);
                JsonArray items = new JsonArray();
                for (JsonObject row : rows) {
                    if (!text(row, "status").equals(status)) continue;
                    items.add(row.deepCopy());
                }
                group.add("status_data", items);
                list.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.ok("List", data);
        });
    }

    private static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }
}
