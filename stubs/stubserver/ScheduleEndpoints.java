package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in backend's job and visit endpoints (part of {@link StubServer}); each answers from
 * {@link Store}. They serve the job details screen and its Visits tab (list-visits), the visit details screen with its status
 * changes, the visit-complete choices, the new/edit visit form and the home tab's day schedule
 * (get-visit-calendar-data-live: per staff member of the company, or of for_staff_id when it names
 * some, the visits dated that day of the jobs they are assigned to; a paid module like list-jobs).
 * <p>
 * Tables read and written: "jobs" (one row per job; its "id" is the job id, plus title, status and
 * the client fields) and "job_visits" (one row per visit with its job_id, title, description,
 * is_schedule_later, schedule_date, is_any_time, start_time, end_time, status and status_updated_on);
 * list-visits-of-job also reads "invoices" (job_visit_ids) to tell invoiced visits, get-visit-details
 * reads "time_logs" for the staff member's running timer; delete-job removes a job with its visits,
 * get-invoice-data-for-job turns completed visits into a new invoice's details.
 */
final class ScheduleEndpoints {

    /** The text fields a visit row keeps, as the visit form sends them. */
    static final String[] VISIT_FIELDS = {"title", "description", "is_schedule_later", "schedule_date",
            "is_any_time", "start_time", "end_time"};

    /**
     * The statuses a job can take, as its rows keep them under "status": add-job stores the first
     * two, update-job-status each code the app sends (in_progress, on_hold, requires_invoicing,
     * archived) as {@link Rows#shown} shows it.
     */
    static final String[] JOB_STATUSES = {"Unscheduled", "Scheduled", "In Progress", "On Hold", "Requires Invoicing", "Archived"};

    /** The archive options offered when a job is archived without one. */
    static final String[][] ARCHIVE_OPTIONS = {{"archive_job_only", "Archive the job only"},
            {"archive_with_visits", "Archive the job and remove its open visits"}};

    private ScheduleEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("get-visit-calendar-data-live", request -> {
            if (!request.account.paid) return StubServer.fail("The job schedule is not in your plan. Upgrade to use it.");
            String date = request.param("date");
            List<String> wanted = new ArrayList<>();
            JsonElement filter = request.json != null ? request.json.get("for_staff_id") : null;
            if (filter != null && filter.isJsonArray()) {
                for (JsonElement id : filter.getAsJsonArray()) if (id.isJsonPrimitive()) wanted.add(id.getAsString());
            }
            List<JsonObject> visits = store.list("job_visits", request.account);
            JsonArray calendar = new JsonArray();
            for (Store.Account staff : store.accounts()) {
                String staffId = String.valueOf(staff.userId);
                if (staff.tenantId != request.account.tenantId || (!wanted.isEmpty() && !wanted.contains(staffId))) continue;
                JsonArray rows = new JsonArray();
                for (JsonObject visit : visits) {
                    if (!text(visit, "schedule_date").equals(date)) continue;
                    JsonObject job = store.find("jobs", request.account, text(visit, "job_id"));
                    if (job == null || !JobEstimateListEndpoints.assigned(job, staffId)) continue;
                    rows.add(calendarRow(visit));
                }
                String name = (profile(staff, "first_name") + " " + profile(staff, "last_name")).trim();
                JsonObject entry = new JsonObject();
                entry.addProperty("staff_id", staffId);
                entry.addProperty("staff_name", name.isEmpty() ? staff.email : name);
                entry.addProperty("display_count", rows.size() + (rows.size() == 1 ? " Visit" : " Visits"));
                entry.add("calendar_rows", rows);
                calendar.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("calender_data", calendar);
            return StubServer.ok("Calendar data", data);
        });

        server.on("get-job-details", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            JsonObject data = new JsonObject();
            data.add("job_details", job.deepCopy());
            return StubServer.ok("Job details", data);
        });

        server.on("update-job-status", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            String status = request.param("status");
            if (status.isEmpty()) return StubServer.fail("The status is required.");
            JsonObject data = new JsonObject();
            if (status.equals("archived") && request.param("archive_option").isEmpty()) {
                // Archiving needs a choice first: the app asks the user and sends it again.
                data.addProperty("status", "select_archive_option");
                JsonArray options = new JsonArray();
                for (String[] option : ARCHIVE_OPTIONS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", option[0]);
                    item.addProperty("name", option[1]);
                    options.add(item);
                }
                data.add("archive_options", options);
                return StubServer.ok("Select an archive option.", data);
            }
            synchronized (store) {
                // "on_hold" is shown as "On Hold".
                job.addProperty("status", shown(status));
                job.addProperty("status_code", status);
                if (!request.param("archive_option").isEmpty())
                    job.addProperty("archive_option", request.param("archive_option"));
            }
            data.addProperty("status", status);
            return StubServer.ok("Job status updated.", data);
        });

        server.on("add-job-visit", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            if (request.param("title").trim().isEmpty()) return StubServer.fail("The visit title is required.");
            JsonObject row = new JsonObject();
            row.addProperty("job_id", request.param("job_id"));
            copyFields(request, row);
            row.addProperty("status", "Scheduled");
            JsonObject stored = store.insert("job_visits", request.account, row);
            JsonObject data = new JsonObject();
            data.addProperty("job_visit_id", stored.get("id").getAsString());
            return StubServer.ok("Visit added successfully.", data);
        });

        server.on("update-job-visit", request -> {
            JsonObject row = store.find("job_visits", request.account, request.param("job_visit_id"));
            if (row == null) return StubServer.fail("Visit not found.");
            if (request.param("title").trim().isEmpty()) return StubServer.fail("The visit title is required.");
            synchronized (store) {
                copyFields(request, row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("job_visit_id", row.get("id").getAsString());
            return StubServer.ok("Visit updated successfully.", data);
        });

        server.on("get-visit-details", request -> {
            JsonObject row = store.find("job_visits", request.account, request.param("job_visit_id"));
            if (row == null) return StubServer.fail("Visit not found.");
            JsonObject data = new JsonObject();
            String staffId = request.param("staff_id").isEmpty() ? String.valueOf(request.account.userId) : request.param("staff_id");
            data.add("visit_details", visitDetails(store, request.account, row, staffId));
            return StubServer.ok("Visit details", data);
        });

        // A job's Visits tab: its visits grouped by status under data.visit_details, in the shape of
        // VisitListModel (type, type_name, tag_props, visits); "type" narrows to one status ("all" or
        // empty for every one). Each visit carries its job's assigned_team_members.
        server.on("list-visits", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            String type = request.param("type").trim().toLowerCase();
            JsonElement members = job.get("assigned_team_members");
            JsonArray groups = new JsonArray();
            for (JsonObject visit : store.list("job_visits", request.account)) {
                if (!text(visit, "job_id").equals(request.param("job_id"))) continue;
                String status = text(visit, "status");
                if (!type.isEmpty() && !type.equals("all") && !type.equals(status.toLowerCase())) continue;
                JsonObject group = null;
                for (JsonElement each : groups) {
                    if (text(each.getAsJsonObject(), "type_name").equals(status)) group = each.getAsJsonObject();
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("type", status.toLowerCase());
                    group.addProperty("type_name", status);
                    group.add("tag_props", JobEstimateListEndpoints.tag(status));
                    group.add("visits", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", text(visit, "id"));
                item.addProperty("date", text(visit, "schedule_date"));
                item.addProperty("is_any_time", text(visit, "is_any_time"));
                item.addProperty("start_time", text(visit, "start_time"));
                item.addProperty("end_time", text(visit, "end_time"));
                item.add("assigned_team_members", members != null && members.isJsonArray() ? members.deepCopy() : new JsonArray());
                group.getAsJsonArray("visits").add(item);
            }
            JsonObject data = new JsonObject();
            data.add("visit_details", groups);
            data.add("empty_data_details", empty("No visits yet", "Visits you add to this job show up here."));
            return StubServer.ok("Visits", data);
        });

        // A job's visits as pickers read them (VisitListItemModel under data.visits), oldest first;
        // "status" narrows to one status code. A visit counts as invoiced once an invoice's
        // job_visit_ids names it.
        server.on("list-visits-of-job", request -> {
            if (store.find("jobs", request.account, request.param("job_id")) == null) return StubServer.fail("Job not found.");
            String wanted = request.param("status").trim().toLowerCase();
            List<String> invoiced = new ArrayList<>();
            for (JsonObject invoice : store.list("invoices", request.account)) {
                JsonElement ids = invoice.get("job_visit_ids");
                if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) invoiced.add(id.getAsString());
            }
            JsonArray visits = new JsonArray();
            for (JsonObject visit : store.list("job_visits", request.account)) {
                String code = text(visit, "status").toLowerCase();
                if (!text(visit, "job_id").equals(request.param("job_id")) || (!wanted.isEmpty() && !wanted.equals(code))) continue;
                boolean billed = invoiced.contains(text(visit, "id"));
                JsonObject item = new JsonObject();
                item.addProperty("id", text(visit, "id"));
                String when = text(visit, "schedule_date");
                item.addProperty("display_name", (text(visit, "title") + (when.isEmpty() ? "" : " - " + when)).trim());
                for (String field : new String[]{"is_schedule_later", "schedule_date", "is_any_time", "start_time", "end_time", "status_updated_on"}) {
                    item.addProperty(field, text(visit, field));
                }
                item.addProperty("status_code", code);
                item.addProperty("is_invoice_created", billed ? "1" : "0");
                item.addProperty("is_invoice_created_label", billed ? "Invoiced" : "");
                item.add("is_invoice_created_tag_prop", JobEstimateListEndpoints.tag(billed ? "Paid" : code));
                visits.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("visits", visits);
            return StubServer.ok("Visits", data);
        });

        // A job and its visits.
        server.on("delete-job", request -> {
            String jobId = request.param("job_id");
            if (!store.delete("jobs", request.account, jobId)) return StubServer.fail("Job not found.");
            for (JsonObject visit : store.list("job_visits", request.account)) {
                if (text(visit, "job_id").equals(jobId)) store.delete("job_visits", request.account, text(visit, "id"));
            }
            return StubServer.ok("Job deleted successfully.", null);
        });

        // The new invoice's details for completed visits of a job (ForNewInvoicingDetail under
        // data.invoice_data): the job's client and property, and one line for the visits, at the
        // amount per visit ("per_visit") or for them all ("total").
        server.on("get-invoice-data-for-job", request -> {
            JsonObject job = store.find("jobs", request.account, request.param("job_id"));
            if (job == null) return StubServer.fail("Job not found.");
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) return StubServer.fail("The amount must be greater than zero.");
            JsonArray ids = new JsonArray();
            JsonElement sent = request.json == null ? null : request.json.get("job_visit_ids");
            for (JsonElement id : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                JsonObject visit = store.find("job_visits", request.account, id.getAsString());
                if (visit == null || !text(visit, "job_id").equals(text(job, "id"))) return StubServer.fail("Visit not found.");
                if (!text(visit, "status").equals("Completed")) return StubServer.fail("Only completed visits can be invoiced.");
                ids.add(id.getAsString());
            }
            if (ids.size() == 0) return StubServer.fail("Select a visit.");
            boolean perVisit = request.param("amount_type").equals("per_visit");
            JsonObject line = new JsonObject();
            line.addProperty("type", "service");
            line.addProperty("name", text(job, "title"));
            line.addProperty("description", ids.size() + (ids.size() == 1 ? " visit" : " visits"));
            line.addProperty("rate", amount);
            line.addProperty("quantity", perVisit ? ids.size() : 1);
            line.addProperty("subtotal", perVisit ? amount * ids.size() : amount);
            line.addProperty("total_tax", 0);
            line.addProperty("final_total", perVisit ? amount * ids.size() : amount);
            JsonArray lines = new JsonArray();
            lines.add(line);
            JsonObject invoice = new JsonObject();
            for (String field : new String[]{"client_id", "client_name", "property_id", "property_street", "property_street_2",
                    "property_city", "property_state", "property_zip", "property_country_id"}) {
                invoice.addProperty(field, text(job, field));
            }
            invoice.addProperty("job_id", text(job, "id"));
            invoice.addProperty("job_display_name", (text(job, "job_number") + " " + text(job, "title")).trim());
            invoice.add("job_visit_ids", ids);
            invoice.add("line_item_details", lines);
            JsonObject data = new JsonObject();
            data.add("invoice_data", invoice);
            return StubServer.ok("Invoice details", data);
        });

        server.on("delete-visit", request -> {
            if (!store.delete("job_visits", request.account, request.param("job_visit_id"))) return StubServer.fail("Visit not found.");
            return StubServer.ok("Visit deleted successfully.", null);
        });

        server.on("update-visit-status", request -> {
            JsonObject row = store.find("job_visits", request.account, request.param("job_visit_id"));
            if (row == null) return StubServer.fail("Visit not found.");
            String status;
            switch (request.param("status")) {
                case "completed": status = "Completed"; break;
                case "cancelled": status = "Cancelled"; break;
                case "unmark_cancelled": status = "Scheduled"; break;
                default: return StubServer.fail("Unknown status.");
            }
            synchronized (store) {
                row.addProperty("status", status);
                row.addProperty("status_updated_on", LocalDate.now().toString());
            }
            JsonObject data = new JsonObject();
            if (status.equals("Completed")) data.add("popup", completePopup(store, request.account, row));
            return StubServer.ok("Visit marked as " + status.toLowerCase() + ".", data);
        });
    }

    /**
     * A visit as the day schedule reads it. A visit without a start time is shown as any-time;
     * status_code is "pending" while the visit is open.
     */
    static JsonObject calendarRow(JsonObject visit) {
        String status = text(visit, "status");
        boolean open = !status.equals("Completed") && !status.equals("Cancelled");
        JsonObject row = new JsonObject();
        row.addProperty("job_id", text(visit, "job_id"));
        row.addProperty("job_visit_id", text(visit, "id"));
        row.addProperty("task_id", "");
        row.addProperty("module", "visit");
        row.addProperty("title", text(visit, "title"));
        row.addProperty("description", text(visit, "description"));
        row.addProperty("display_value", text(visit, "title"));
        row.addProperty("date", text(visit, "schedule_date"));
        boolean anyTime = text(visit, "is_any_time").equals("1") || text(visit, "start_time").isEmpty();
        row.addProperty("is_any_time", anyTime ? "1" : "0");
        row.addProperty("start_time", text(visit, "start_time"));
        row.addProperty("end_time", text(visit, "end_time", "start_time"));
        row.addProperty("status", status);
        row.addProperty("status_code", open ? "pending" : status.toLowerCase());
        row.add("status_tag_prop", JobEstimateListEndpoints.tag(status));
        return row;
    }

    /** Copies the visit form's text fields into the row. */
    static void copyFields(StubServer.Request request, JsonObject row) {
        for (String field : VISIT_FIELDS) row.addProperty(field, request.param(field));
    }

    /**
     * A visit as the details screen reads it: the visit row with its job's title and client, and the
     * staff member's running timer ("time_logs" row without ended_at), if any, as clock_in_out_data.
     */
    static JsonObject visitDetails(Store store, Store.Account account, JsonObject row, String staffId) {
        JsonObject details = row.deepCopy();
        details.addProperty("job_visit_id", row.get("id").getAsString());
        details.addProperty("status_code", text(row, "status").toLowerCase());
        JsonObject timer = null;
        for (JsonObject log : store.list("time_logs", account)) {
            if (text(log, "staff_id").equals(staffId) && text(log, "ended_at").isEmpty()) timer = log;
        }
        JsonObject clock = new JsonObject();
        clock.addProperty("is_timer_stop", timer == null);
        clock.addProperty("timer_id", timer == null ? "" : text(timer, "id"));
        clock.addProperty("is_timer_for_task", timer != null && !text(timer, "task_id").isEmpty());
        clock.addProperty("task_id", timer == null ? "" : text(timer, "task_id"));
        clock.addProperty("is_timer_for_visit", timer != null && !text(timer, "visit_id").isEmpty());
        clock.addProperty("visit_id", timer == null ? "" : text(timer, "visit_id"));
        clock.addProperty("visit_name", timer == null ? "" : text(timer, "visit_name"));
        details.add("clock_in_out_data", clock);
        JsonObject job = store.find("jobs", account, row.get("job_id").getAsString());
        if (job != null) {
            for (String field : new String[]{"job_number", "client_id", "client_name", "client_phonenumber",
                    "client_email", "property_street", "property_street_2", "property_city", "property_state",
                    "property_zip", "property_country"}) {
                if (job.has(field)) details.add(field, job.get(field));
            }
        }
        return details;
    }

    /**
     * The choices after a visit is completed. The option names are those the dialog's buttons
     * carry; invoicing is offered while the job has no other open visit.
     */
    static JsonObject completePopup(Store store, Store.Account account, JsonObject row) {
        String jobId = row.get("job_id").getAsString();
        int total = 0;
        int open = 0;
        for (JsonObject visit : store.list("job_visits", account)) {
            if (!visit.get("job_id").getAsString().equals(jobId)) continue;
            total++;
            String status = visit.get("status").getAsString();
            if (!status.equals("Completed") && !status.equals("Cancelled")) open++;
        }
        JsonObject popup = new JsonObject();
        popup.addProperty("show_popup", true);
        popup.addProperty("popup_type", open == 0 ? "last_visit" : "visit");
        popup.addProperty("popup_title", "Visit completed");
        popup.addProperty("only_for_current_visit", open > 0);
        popup.addProperty("total_visits", String.valueOf(total));
        JsonArray groups = new JsonArray();
        groups.add(optionGroup("Invoice", "generate_invoice", "invoice_later"));
        groups.add(optionGroup("Job", "schedule_next_visit", "put_job_on_hold", "close_job"));
        popup.add("popup_details", groups);
        return popup;
    }

    static JsonObject optionGroup(String title, String... options) {
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        JsonArray names = new JsonArray();
        for (String option : options) names.add(option);
        group.add("options", names);
        return group;
    }
}
