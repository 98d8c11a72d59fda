package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in backend's time log endpoints for the drawer's Time Log screen (part of
 * {@link StubServer}); each answers from {@link Store}. They serve the ALL tab (today's logs of
 * every staff member, todays-all-time-log), the past dates screens (my-all-past-time-log, for some
 * employees or all of them, within an optional date range; all-past-time-log, the same for one task
 * or visit) and the employee filter (all-employee).
 * Time logs are a paid module: an unpaid account's list requests are refused.
 * <p>
 * Table read: "time_logs", as {@link NotesEndpoints} writes it (staff_id, start_date, ended_at once
 * stopped, hours, minutes); staff names come from the company's accounts (or a row's staff_name).
 */
final class TimeLogEndpoints {

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.US);
    private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    private TimeLogEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // Today's stopped logs, one entry per staff member with their total, under one "Today" group;
        // pages of HomeEndpoints.PAGE_SIZE staff members.
        server.on("todays-all-time-log", request -> {
            if (!request.account.paid) return refused();
            String today = LocalDate.now().toString();
            List<String> staffIds = employeeIds(request);
            Map<String, Long> perStaff = new LinkedHashMap<>();
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject row : store.list("time_logs", request.account)) {
                String staffId = asString(row, "staff_id");
                if (!today.equals(asString(row, "start_date")) || asString(row, "ended_at").isEmpty()) continue;
                if (!staffIds.isEmpty() && !staffIds.contains(staffId)) continue;
                perStaff.merge(staffId, minutes(row), Long::sum);
                names.putIfAbsent(staffId, staffName(store, request.account, row));
            }
            List<JsonObject> all = new ArrayList<>();
            for (Map.Entry<String, Long> staff : perStaff.entrySet()) {
                all.add(employee(staff.getKey(), names.get(staff.getKey()), LocalDate.now(), staff.getValue(), request.account));
            }
            // The page_number sent picks the staff members; a page past the last holds no group.
            JsonArray months = new JsonArray();
            List<JsonObject> shown = page(all, request);
            if (!shown.isEmpty()) {
                JsonArray employees = new JsonArray();
                for (JsonObject employee : shown) employees.add(employee);
                JsonObject month = new JsonObject();
                month.addProperty("month_title", "Today");
                month.add("days", employees);
                months.add(month);
            }
            JsonObject data = new JsonObject();
            data.add("months", months);
            data.addProperty("page_count", pageCount(all));
            data.add("empty_data_details", empty("No time logs today", "Time logged today by your staff shows up here."));
            return StubServer.ok("Time logs", data);
        });

        // Stopped logs of days before today, newest first, grouped by month and day, then by staff member,
        // in pages of HomeEndpoints.PAGE_SIZE days; all-past-time-log (a task's or visit's time log tab) keeps those of the task or visit sent.
        StubServer.Handler pastLogs = request -> {
            if (!request.account.paid) return refused();
            String today = LocalDate.now().toString();
            String from = request.param("from_date");
            String to = request.param("to_date");
            List<String> staffIds = employeeIds(request);
            Map<String, Map<String, Long>> days = new TreeMap<>(java.util.Comparator.reverseOrder());
            Map<String, String> names = new LinkedHashMap<>();
            for (JsonObject row : store.list("time_logs", request.account)) {
                String date = asString(row, "start_date");
                String staffId = asString(row, "staff_id");
                if (date.isEmpty() || date.compareTo(today) >= 0 || asString(row, "ended_at").isEmpty()) continue;
                if (!from.isEmpty() && date.compareTo(from) < 0) continue;
                if (!to.isEmpty() && date.compareTo(to) > 0) continue;
                if (!staffIds.isEmpty() && !staffIds.contains(staffId)) continue;
                if (!NotesEndpoints.forTarget(request, row)) continue;
                days.computeIfAbsent(date, d -> new LinkedHashMap<>()).merge(staffId, minutes(row), Long::sum);
                names.putIfAbsent(staffId, staffName(store, request.account, row));
            }
            List<JsonObject> dayList = new ArrayList<>();
            for (Map.Entry<String, Map<String, Long>> day : days.entrySet()) {
                LocalDate date = LocalDate.parse(day.getKey());
                JsonArray employees = new JsonArray();
                long total = 0;
                for (Map.Entry<String, Long> staff : day.getValue().entrySet()) {
                    employees.add(employee(staff.getKey(), names.get(staff.getKey()), date, staff.getValue(), request.account));
                    total += staff.getValue();
                }
                JsonObject dayJson = new JsonObject();
                dayJson.addProperty("day", date.format(DAY));
                dayJson.addProperty("start_date", day.getKey());
                dayJson.addProperty("display_date", date.format(DISPLAY));
                dayJson.addProperty("total_log_time", hoursAndMinutes(total));
                dayJson.addProperty("can_edit_owner_admin", owner(request.account));
                dayJson.add("employees", employees);
                dayList.add(dayJson);
            }
            // The page_number sent picks the days; a page past the last holds no month.
            Map<String, JsonArray> monthDays = new LinkedHashMap<>();
            for (JsonObject dayJson : page(dayList, request)) {
                monthDays.computeIfAbsent(LocalDate.parse(asString(dayJson, "start_date")).format(MONTH), m -> new JsonArray()).add(dayJson);
            }
            JsonArray months = new JsonArray();
            for (Map.Entry<String, JsonArray> month : monthDays.entrySet()) {
                JsonObject monthJson = new JsonObject();
                monthJson.addProperty("month_title", month.getKey());
                monthJson.add("days", month.getValue());
                months.add(monthJson);
            }
            JsonObject data = new JsonObject();
            data.add("months", months);
            data.addProperty("page_count", pageCount(dayList));
            data.add("empty_data_details", empty("No past time logs", "Time logged on earlier days shows up here."));
            return StubServer.ok("Time logs", data);
        };
        server.on("my-all-past-time-log", pastLogs);
        server.on("all-past-time-log", pastLogs);

        // The company's staff, in the shape of FilterEmployeeLogModel.
        server.on("all-employee", request -> {
            JsonArray staff = new JsonArray();
            for (Store.Account other : store.accounts()) {
                if (other.tenantId != request.account.tenantId) continue;
                JsonObject item = new JsonObject();
                item.addProperty("staffid", String.valueOf(other.userId));
                item.addProperty("stff_name", name(other));
                staff.add(item);
            }
            return StubServer.ok("Employees", staff);
        });
    }

    private static JsonObject refused() {
        return StubServer.fail("Time logs are not in your plan. Upgrade to use them.");
    }

    /** employee_ids as the app sends it: a JSON array of ids, or "" for every employee. */
    private static List<String> employeeIds(StubServer.Request request) {
        List<String> ids = new ArrayList<>();
        JsonElement sent = request.json != null ? request.json.get("employee_ids") : null;
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement id : sent.getAsJsonArray()) {
                if (id.isJsonPrimitive()) ids.add(id.getAsString());
            }
        }
        return ids;
    }

    /** One staff member's total for a day, in the shape of EmployeeLogModel. */
    private static JsonObject employee(String staffId, String staffName, LocalDate date, long minutes, Store.Account caller) {
        JsonObject employee = new JsonObject();
        employee.addProperty("staff_id", staffId);
        employee.addProperty("staff_name", staffName);
        employee.addProperty("day", date.format(DAY));
        employee.addProperty("month_year", date.format(MONTH));
        employee.addProperty("start_date", date.toString());
        employee.addProperty("total_time", hoursAndMinutes(minutes));
        employee.addProperty("total_log_time", hoursAndMinutes(minutes));
        employee.addProperty("can_edit_owner_admin", owner(caller) || staffId.equals(String.valueOf(caller.userId)));
        return employee;
    }

    private static boolean owner(Store.Account account) {
        return account.userId == account.tenantId;
    }

    private static String staffName(Store store, Store.Account caller, JsonObject row) {
        if (!asString(row, "staff_name").isEmpty()) return asString(row, "staff_name");
        for (Store.Account other : store.accounts()) {
            if (other.tenantId == caller.tenantId && String.valueOf(other.userId).equals(asString(row, "staff_id"))) return name(other);
        }
        return "";
    }

    private static String name(Store.Account account) {
        synchronized (account.profile) {
            String first = account.profile.has("first_name") ? account.profile.get("first_name").getAsString() : "";
            String last = account.profile.has("last_name") ? account.profile.get("last_name").getAsString() : "";
            String full = (first + " " + last).trim();
            return full.isEmpty() ? account.email : full;
        }
    }
}
