package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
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
 * The add-job form writes "jobs" rows (the fields of get-job-details) and their "job_visits", and
 * reads "clients"; its pickers read "properties" (by client_id) and the company's accounts, and the
 * contract list reads and deletes "contracts" rows (title, description, is_default_for_*).
 */
final class JobEndpoints {

    /**
     * A module row as the client tabs read it: a job shows its first visit's date, a payment its
     * invoice's number, each row its currency symbol as its details answer shows it.
     */
    static JsonObject listItem(JsonObject row) {
        JsonObject item = row.deepCopy();
        item.addProperty("currency_symbol", currency(row));
        item.addProperty("start_date", text(row, "start_date", "schedule_start_date"));
        item.addProperty("invoice_no", text(row, "invoice_no", "invoice_number"));
        return item;
    }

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

        // One module of a client (or of one job): its rows (grouped by status but for payments), narrowed by filter_by.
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
            // The module's statuses as its filter names them (get-module-statuses).
            JsonArray names = HomeEndpoints.statuses(table, store.list(table, request.account));
            // Payments are one flat list; the other modules are grouped by status.
            if (table.equals("payments")) for (JsonObject row : rows) list.add(listItem(row));
            else for (String status : statuses) {
                JsonObject group = new JsonObject();
                group.addProperty("id", status);
                String name = status;
                for (JsonElement named : names) {
                    if (text(named.getAsJsonObject(), "id").equalsIgnoreCase(status)) name = text(named.getAsJsonObject(), "name");
                }
                group.addProperty("status", name);
                JsonObject tagProps = new JsonObject();
                boolean done = name.contains("Paid") || name.contains("Complete") || name.contains("Accepted");
                tagProps.addProperty("background", done ? "C8E6C9" : "FFF3E0");
                tagProps.addProperty("text", done ? "2E7D32" : "E65100");
                group.add("tag_props", tagProps);
                JsonArray items = new JsonArray();
                for (JsonObject row : rows) {
                    if (text(row, "status").equals(status)) items.add(listItem(row));
                }
                group.add("status_data", items);
                list.add(group);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return StubServer.ok("List", data);
        });

        // A new job from the add-job form: the job row, plus one visit per scheduled date (the
        // repeat setting, when given, spreads the first date over its duration).
        server.on("add-job", request -> {
            String title = request.param("title").trim();
            if (title.isEmpty()) return StubServer.fail("The job title is required.");
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            if (client == null) return StubServer.fail("Client not found.");
            boolean related = request.param("existing_estimate_invoice").equals("1");
            if (related && (request.param("rel_type").isEmpty() || request.param("rel_id").isEmpty()))
                return StubServer.fail("Select an estimate or invoice.");
            String reminder = request.param("invoice_reminder");
            String reminderText = null;
            for (String[] option : REMINDERS) if (option[0].equals(reminder)) reminderText = option[1];
            if (!reminder.isEmpty() && reminderText == null) return StubServer.fail("Unknown invoice reminder.");
            JsonArray team = array(request, "assigned_team_members");
            if (team.size() == 0) return StubServer.fail("Add a team member.");
            boolean later = request.param("is_schedule_later").equals("1");
            List<String> dates = new ArrayList<>();
            for (JsonElement date : array(request, "scheduled_dates")) if (date.isJsonPrimitive()) dates.add(date.getAsString());
            if (!later && dates.isEmpty()) return StubServer.fail("Schedule date is required.");
            String frequency = request.param("repeat_job_frequency");
            boolean recurring = !later && !frequency.isEmpty();
            if (recurring) {
                dates = recurringDates(dates.get(0), frequency, request.param("repeat_value"), request.param("repeat_value_type"));
                if (dates == null) return StubServer.fail("Invalid repeat setting.");
            }
            JsonObject row = new JsonObject();
            row.addProperty("title", title);
            row.addProperty("description", request.param("description"));
            row.addProperty("status", ScheduleEndpoints.JOB_STATUSES[later ? 0 : 1]);
            row.addProperty("status_code", later ? "unscheduled" : "scheduled");
            row.addProperty("client_id", client.get("id").getAsString());
            row.addProperty("client_name", (text(client, "firstname") + " " + text(client, "lastname")).trim());
            row.addProperty("client_phonenumber", text(client, "phonenumber"));
            row.addProperty("client_email", text(client, "email"));
            for (String field : new String[]{"property_id", "property_street", "property_street_2", "property_city",
                    "property_state", "property_zip", "rel_type", "rel_id", "existing_estimate_invoice",
                    "is_schedule_later", "is_any_time", "schedule_start_time", "schedule_end_time",
                    "repeat_job_frequency", "repeat_value", "repeat_value_type"}) {
                row.addProperty(field, request.param(field));
            }
            row.addProperty("property_country_id", request.param("property_country"));
            if (reminderText != null) {
                row.addProperty("invoice_reminder_code", reminder);
                row.addProperty("invoice_reminder", reminderText);
            }
            JsonArray scheduled = new JsonArray();
            for (String date : dates) scheduled.add(date);
            row.add("scheduled_dates", scheduled);
            if (!dates.isEmpty()) {
                row.addProperty("schedule_start_date", dates.get(0));
                row.addProperty("schedule_end_date", dates.get(dates.size() - 1));
            }
            row.addProperty("is_recurring_job", recurring);
            JsonArray assignees = new JsonArray();
            for (JsonElement id : team) if (id.isJsonPrimitive()) assignees.add(member(store, request.account, id.getAsString()));
            row.add("assigned_team_members", assignees);
            if (!request.param("post_inspection_staff_id").isEmpty())
                row.add("post_inspection_staff", member(store, request.account, request.param("post_inspection_staff_id")));
            JsonObject contract = new JsonObject();
            contract.addProperty("term_contracts_id", request.param("term_contracts_id"));
            contract.addProperty("term_contracts_title", request.param("term_contracts_title"));
            contract.addProperty("term_contracts_description", request.param("term_contracts_description"));
            row.add("contract_details", contract);
            JsonObject job;
            synchronized (store) {
                job = store.insert("jobs", request.account, row);
                job.addProperty("job_number", "JOB-" + job.get("id").getAsString());
            }
            String jobId = job.get("id").getAsString();
            logActivity(store, request.account, "Job " + title + " was scheduled.", "nav_job_details", "job_id", jobId);
            for (String date : dates) {
                JsonObject visit = new JsonObject();
                visit.addProperty("job_id", jobId);
                visit.addProperty("title", title);
                visit.addProperty("description", request.param("description"));
                visit.addProperty("is_schedule_later", "0");
                visit.addProperty("schedule_date", date);
                visit.addProperty("is_any_time", request.param("is_any_time"));
                visit.addProperty("start_time", request.param("schedule_start_time"));
                visit.addProperty("end_time", request.param("schedule_end_time"));
                visit.addProperty("status", "Scheduled");
                store.insert("job_visits", request.account, visit);
            }
            JsonObject data = new JsonObject();
            data.addProperty("job_id", jobId);
            return StubServer.ok("Job added successfully.", data);
        });

        // The visits a repeat setting gives from a start date: every date, the first, the last and
        // how many.
        server.on("get-recurring-visit-details", request -> {
            List<String> dates = recurringDates(request.param("start_date"), request.param("frequency"),
                    request.param("duration_value"), request.param("duration"));
            if (dates == null) return StubServer.fail("Invalid repeat setting.");
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (String date : dates) list.add(date);
            data.add("dates", list);
            data.addProperty("start_date", dates.get(0));
            data.addProperty("end_date", dates.get(dates.size() - 1));
            data.addProperty("count", String.valueOf(dates.size()));
            return StubServer.ok("Visits", data);
        });

        // The company's staff: every account of the caller's tenant whose name or e-mail holds "search".
        server.on("staff-list", request -> {
            String search = request.param("search").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray staff = new JsonArray();
            for (Store.Account other : store.accounts()) {
                if (other.tenantId != request.account.tenantId) continue;
                JsonObject item = new JsonObject();
                String first = profile(other, "first_name");
                String last = profile(other, "last_name");
                if (!(first + " " + last + " " + other.email).toLowerCase(java.util.Locale.ROOT).contains(search)) continue;
                item.addProperty("staffid", String.valueOf(other.userId));
                item.addProperty("firstname", first);
                item.addProperty("lastname", last);
                item.addProperty("full_name", (first + " " + last).trim());
                item.addProperty("profile_picture", profile(other, "profile_picture"));
                staff.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("staff_list", staff);
            data.addProperty("page_count", 1);
            return StubServer.ok("Staff list", data);
        });

        // One client's properties.
        server.on("property-list", request -> {
            String clientId = request.param("client_id");
            JsonArray properties = new JsonArray();
            for (JsonObject row : store.list("properties", request.account)) {
                if (!clientId.equals(text(row, "client_id"))) continue;
                JsonObject property = row.deepCopy();
                property.addProperty("property_id", row.get("id").getAsString());
                properties.add(property);
            }
            JsonObject data = new JsonObject();
            data.add("properties", properties);
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No properties yet");
            empty.addProperty("description", "Properties you add to this client show up here.");
            data.add("empty_data_details", empty);
            return StubServer.ok("Property list", data);
        });

        // The terms contracts, after a first "no contract" entry that clears the choice.
        server.on("contract-list", request -> {
            JsonArray contracts = new JsonArray();
            JsonObject none = new JsonObject();
            none.addProperty("no_contract", true);
            none.addProperty("id", "");
            none.addProperty("title", "No contract");
            none.addProperty("description", "");
            contracts.add(none);
            for (JsonObject row : store.list("contracts", request.account)) contracts.add(row.deepCopy());
            JsonObject data = new JsonObject();
            data.add("contracts", contracts);
            return StubServer.ok("Contracts", data);
        });

        server.on("contract-delete", request -> {
            if (!store.delete("contracts", request.account, request.param("contract_id")))
                return StubServer.fail("Contract not found.");
            return StubServer.ok("Contract deleted successfully.", null);
        });
    }

    /**
     * The dates from start (yyyy-MM-dd) every one unit of frequency ("daily", "weekly", "monthly",
     * "yearly") up to start plus value units of valueType ("days", "weeks", "months", "years"), or
     * start alone for "prompt"; null when any part is unusable.
     */
    static List<String> recurringDates(String start, String frequency, String value, String valueType) {
        LocalDate first;
        int amount;
        try {
            first = LocalDate.parse(start);
            // "prompt", the app's "Does not Repeat", gives the start date alone.
            if (frequency.equalsIgnoreCase("prompt")) return List.of(first.toString());
            amount = Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
        if (amount <= 0) return null;
        ChronoUnit step = unit(frequency);
        ChronoUnit span = unit(valueType.isEmpty() ? "months" : valueType);
        if (step == null || span == null) return null;
        LocalDate end = first.plus(amount, span);
        List<String> dates = new ArrayList<>();
        for (LocalDate date = first; date.isBefore(end); date = date.plus(1, step)) dates.add(date.toString());
        return dates;
    }

    private static ChronoUnit unit(String name) {
        switch (name.toLowerCase(java.util.Locale.ROOT)) {
            case "daily": case "day": case "days": return ChronoUnit.DAYS;
            case "weekly": case "week": case "weeks": return ChronoUnit.WEEKS;
            case "monthly": case "month": case "months": return ChronoUnit.MONTHS;
            case "yearly": case "year": case "years": return ChronoUnit.YEARS;
            default: return null;
        }
    }

    /** A JSON array field of the request body; a form field holding one value gives one item. */
    private static JsonArray array(StubServer.Request request, String field) {
        if (request.json != null && request.json.has(field) && request.json.get(field).isJsonArray())
            return request.json.getAsJsonArray(field);
        JsonArray single = new JsonArray();
        if (!request.param(field).isEmpty()) single.add(request.param(field));
        return single;
    }

    /** A staff member of the caller's company as the job screens read one. */
    private static JsonObject member(Store store, Store.Account account, String staffId) {
        JsonObject member = new JsonObject();
        String first = "";
        String last = "";
        String picture = "";
        for (Store.Account other : store.accounts()) {
            if (other.tenantId == account.tenantId && String.valueOf(other.userId).equals(staffId)) {
                first = profile(other, "first_name");
                last = profile(other, "last_name");
                picture = profile(other, "profile_picture");
            }
        }
        member.addProperty("id", staffId);
        member.addProperty("firstname", first);
        member.addProperty("lastname", last);
        member.addProperty("full_name", (first + " " + last).trim());
        member.addProperty("profile_picture", picture);
        return member;
    }
}
