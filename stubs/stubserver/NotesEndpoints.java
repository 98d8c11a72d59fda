package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The stand-in backend's note endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the notes tab of a details screen (its list) and the add/edit note screen (save, delete,
 * file upload and file delete), and the time log tab of a task or visit (clock in, clock out, the
 * time-sheet entry's add and edit, today's and past days' logs, one day's logs).
 * <p>
 * Tables read and written: "notes", one row per note (description, rel_id, rel_type, staff_id,
 * staff_name, date); "note_files", one row per uploaded file, with the note_id it belongs to (empty
 * until the note that lists it in file_ids[] is saved); "time_logs", one row per timer (staff_id,
 * task_id, task_name, visit_id, visit_name, start_date, started_at, and once stopped ended_at, hours,
 * minutes, logged_time, note), as {@link HomeEndpoints} reads it for the time booked today; the task
 * and visit names come from "tasks" and "job_visits".
 */
final class NotesEndpoints {

    private NotesEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on("note-list", request -> {
            Store.Account account = request.account;
            String relId = request.param("rel_id");
            String relType = request.param("rel_type");
            JsonArray notes = new JsonArray();
            List<JsonObject> files = store.list("note_files", account);
            for (JsonObject row : store.list("notes", account)) {
                if (!asString(row, "rel_id").equals(relId) || !asString(row, "rel_type").equalsIgnoreCase(relType)) continue;
                notes.add(note(row, files));
            }
            JsonObject data = new JsonObject();
            data.add("notes", notes);
            JsonObject empty = new JsonObject();
            empty.addProperty("title", "No notes yet");
            empty.addProperty("description", "Notes you add here show up in this list.");
            empty.addProperty("image", "");
            data.add("empty_data_details", empty);
            return StubServer.ok("Notes", data);
        });

        server.on("note", request -> {
            Store.Account account = request.account;
            String description = request.param("description").trim();
            if (description.isEmpty()) return StubServer.fail("The description field is required.");
            JsonObject row;
            if (request.param("type").equalsIgnoreCase("edit")) {
                row = store.find("notes", account, request.param("note_id"));
                if (row == null) return StubServer.fail("Note not found.");
                synchronized (store) {
                    row.addProperty("description", description);
                }
            } else {
                JsonObject fields = new JsonObject();
                fields.addProperty("description", description);
                fields.addProperty("rel_id", request.param("rel_id"));
                fields.addProperty("rel_type", request.param("rel_type"));
                fields.addProperty("staff_id", request.param("staff_id"));
                fields.addProperty("staff_name", (asString(account.profile, "first_name") + " "
                        + asString(account.profile, "last_name")).trim());
                fields.addProperty("date", LocalDate.now().toString());
                row = store.insert("notes", account, fields);
            }
            String noteId = row.get("id").getAsString();
            // file_ids[] arrives as one comma-joined value (see StubServer.parseForm).
            for (String fileId : request.param("file_ids[]").split(",")) {
                JsonObject file = store.find("note_files", account, fileId.trim());
                if (file == null) continue;
                synchronized (store) {
                    file.addProperty("note_id", noteId);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("note_id", noteId);
            data.addProperty("is_reward_animation_to_show", "0");
            return StubServer.ok(request.param("type").equalsIgnoreCase("edit") ? "Note updated successfully."
                    : "Note added successfully.", data);
        });

        server.on("delete-note", request -> {
            Store.Account account = request.account;
            String noteId = request.param("note_id");
            if (!store.delete("notes", account, noteId)) return StubServer.fail("Note not found.");
            for (JsonObject file : store.list("note_files", account)) {
                if (asString(file, "note_id").equals(noteId)) store.delete("note_files", account, file.get("id").getAsString());
            }
            return StubServer.ok("Note deleted successfully.", null);
        });

        server.on("note-file", request -> {
            String fileName = request.param("file");
            if (fileName.isEmpty()) return StubServer.fail("The file field is required.");
            JsonObject fields = new JsonObject();
            fields.addProperty("file_name", fileName);
            fields.addProperty("original_file_name", fileName);
            fields.addProperty("note_id", request.param("note_id"));
            fields.addProperty("dateadded", LocalDate.now().toString());
            int dot = fileName.lastIndexOf('.');
            String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase();
            fields.addProperty("ext", ext);
            fields.addProperty("filetype", ext.matches("jpe?g|png|gif|webp") ? "image/" + ext.replace("jpg", "jpeg")
                    : "application/octet-stream");
            // How the notes screen shows and opens the file: image, video or document.
            fields.addProperty("mobile_filetype", ext.matches("jpe?g|png|gif|webp") ? "image"
                    : ext.matches("mp4|mov|3gp|webm") ? "video" : "document");
            JsonObject stored = store.insert("note_files", request.account, fields);
            String id = stored.get("id").getAsString();
            String url = server.keep(request, "file", id + "/" + fileName);
            synchronized (store) {
                stored.addProperty("file_id", id);
                stored.addProperty("file_url", url);
                stored.addProperty("thumb_url", url);
            }
            return StubServer.ok("File uploaded successfully.", stored.deepCopy());
        });

        server.on("delete-note-file", request -> {
            if (!store.delete("note_files", request.account, request.param("file_id"))) return StubServer.fail("File not found.");
            return StubServer.ok("File deleted successfully.", null);
        });

        server.on("my_timelog", request -> {
            Store.Account account = request.account;
            String staffId = staffOf(request);
            JsonObject data = new JsonObject();
            JsonObject running = running(store.list("time_logs", account), staffId);
            data.addProperty("is_timer_stop", running == null);
            data.addProperty("timer_id", running == null ? "" : asString(running, "id"));
            data.addProperty("is_timer_for_task", running != null && !asString(running, "task_id").isEmpty());
            data.addProperty("task_id", running == null ? "" : asString(running, "task_id"));
            data.addProperty("task_name", running == null ? "" : asString(running, "task_name"));
            data.addProperty("is_timer_for_visit", running != null && !asString(running, "visit_id").isEmpty());
            data.addProperty("visit_id", running == null ? "" : asString(running, "visit_id"));
            data.addProperty("visit_name", running == null ? "" : asString(running, "visit_name"));
            data.addProperty("alert_message", running == null ? "You are not clocked in."
                    : "Your timer is running for " + (asString(running, "task_id").isEmpty() ? "visit " + asString(running, "visit_name")
                    : "task " + asString(running, "task_name")) + ".");
            String today = LocalDate.now().toString();
            JsonArray todayLogs = new JsonArray();
            long todayMinutes = 0;
            Map<String, List<JsonObject>> pastDays = new TreeMap<>(java.util.Comparator.reverseOrder());
            for (JsonObject row : store.list("time_logs", account)) {
                if (!asString(row, "staff_id").equals(staffId) || asString(row, "ended_at").isEmpty() || !forTarget(request, row)) continue;
                if (asString(row, "start_date").equals(today)) {
                    todayLogs.add(timeLog(row));
                    todayMinutes += minutes(row);
                } else {
                    pastDays.computeIfAbsent(asString(row, "start_date"), d -> new ArrayList<>()).add(row);
                }
            }
            JsonObject todayData = new JsonObject();
            todayData.add("time_log", todayLogs);
            todayData.addProperty("start_date", today);
            todayData.addProperty("total_time", hoursAndMinutes(todayMinutes));
            todayData.addProperty("total_hours", todayMinutes / 60);
            todayData.addProperty("total_minutes", todayMinutes % 60);
            todayData.addProperty("time_log_title", "Today");
            data.add("today_data", todayData);
            JsonObject pastData = new JsonObject();
            JsonArray months = new JsonArray();
            Map<String, JsonArray> monthDays = new java.util.LinkedHashMap<>();
            for (Map.Entry<String, List<JsonObject>> day : pastDays.entrySet()) {
                LocalDate date = LocalDate.parse(day.getKey());
                long total = 0;
                for (JsonObject row : day.getValue()) total += minutes(row);
                JsonObject dayJson = new JsonObject();
                dayJson.addProperty("day", date.format(DateTimeFormatter.ofPattern("EEE, dd MMM", java.util.Locale.US)));
                dayJson.addProperty("start_date", day.getKey());
                dayJson.addProperty("total_log_time", hoursAndMinutes(total));
                dayJson.addProperty("can_edit_owner_admin", true);
                monthDays.computeIfAbsent(date.format(DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.US)),
                        m -> new JsonArray()).add(dayJson);
            }
            for (Map.Entry<String, JsonArray> month : monthDays.entrySet()) {
                JsonObject monthJson = new JsonObject();
                monthJson.addProperty("month_title", month.getKey());
                monthJson.add("days", month.getValue());
                months.add(monthJson);
            }
            pastData.add("months", months);
            pastData.addProperty("display_message", months.size() == 0 ? "No past time logs." : "");
            data.add("past_data", pastData);
            return StubServer.ok("", data);
        });

        server.on("start-timer", request -> {
            Store.Account account = request.account;
            String staffId = staffOf(request);
            if (running(store.list("time_logs", account), staffId) != null) return StubServer.fail("You are already clocked in.");
            JsonObject fields = new JsonObject();
            fields.addProperty("staff_id", staffId);
            for (String field : new String[]{"task_id", "task_name", "visit_id", "visit_name"}) fields.addProperty(field, "");
            putTarget(store, account, request, fields);
            fields.addProperty("start_date", LocalDate.now().toString());
            fields.addProperty("started_at", LocalTime.now().withSecond(0).withNano(0).toString());
            fields.addProperty("clock_in_latitude", request.param("clock_in_latitude"));
            fields.addProperty("clock_in_longitude", request.param("clock_in_longitude"));
            store.insert("time_logs", account, fields);
            return StubServer.ok("Clocked in successfully.", null);
        });

        server.on("stop-timer", request -> {
            JsonObject row = store.find("time_logs", request.account, request.param("timer_id"));
            if (row == null || !asString(row, "ended_at").isEmpty()) return StubServer.fail("No running timer found.");
            LocalTime end = LocalTime.now().withSecond(0).withNano(0);
            long minutes = Math.max(0, Duration.between(LocalTime.parse(asString(row, "started_at")), end).toMinutes());
            synchronized (store) {
                row.addProperty("ended_at", end.toString());
                row.addProperty("hours", String.valueOf(minutes / 60));
                row.addProperty("minutes", String.valueOf(minutes % 60));
                row.addProperty("logged_time", hoursAndMinutes(minutes));
                row.addProperty("note", request.param("note"));
                putTarget(store, request.account, request, row);
                row.addProperty("clock_out_latitude", request.param("clock_out_latitude"));
                row.addProperty("clock_out_longitude", request.param("clock_out_longitude"));
            }
            return StubServer.ok("Clocked out successfully.", timeLog(row));
        });

        // A time-sheet entry: "add" stores a stopped log on log_date from start_time to end_time (H:m),
        // "edit" changes the log timer_id names (with no timer_id, as a new time-sheet entry sends it,
        // it adds); either keeps the task or visit sent.
        server.on("update-time-log", request -> {
            boolean edit = request.param("operation_type").equalsIgnoreCase("edit") && !request.param("timer_id").isEmpty();
            LocalTime start;
            LocalTime end;
            try {
                start = LocalTime.parse(request.param("start_time").trim(), DateTimeFormatter.ofPattern("H:m"));
                end = LocalTime.parse(request.param("end_time").trim(), DateTimeFormatter.ofPattern("H:m"));
                if (!edit || !request.param("log_date").isEmpty()) LocalDate.parse(request.param("log_date"));
            } catch (RuntimeException e) {
                return StubServer.fail("Enter a valid date, start time and end time.");
            }
            if (!end.isAfter(start)) return StubServer.fail("The end time must be after the start time.");
            JsonObject row;
            if (edit) {
                row = store.find("time_logs", request.account, request.param("timer_id"));
                if (row == null || asString(row, "ended_at").isEmpty()) return StubServer.fail("Time log not found.");
            } else {
                JsonObject fields = new JsonObject();
                fields.addProperty("staff_id", staffOf(request));
                for (String field : new String[]{"task_id", "task_name", "visit_id", "visit_name"}) fields.addProperty(field, "");
                row = store.insert("time_logs", request.account, fields);
            }
            long minutes = Duration.between(start, end).toMinutes();
            synchronized (store) {
                putTarget(store, request.account, request, row);
                if (!request.param("log_date").isEmpty()) row.addProperty("start_date", request.param("log_date"));
                row.addProperty("started_at", start.toString());
                row.addProperty("ended_at", end.toString());
                row.addProperty("hours", String.valueOf(minutes / 60));
                row.addProperty("minutes", String.valueOf(minutes % 60));
                row.addProperty("logged_time", hoursAndMinutes(minutes));
                row.addProperty("note", request.param("note"));
            }
            return StubServer.ok(edit ? "Time log updated successfully." : "Time log added successfully.", timeLog(row));
        });

        server.on("my-time-log", request -> {
            String staffId = staffOf(request);
            String date = request.param("start_date").isEmpty() ? LocalDate.now().toString() : request.param("start_date");
            JsonArray logs = new JsonArray();
            long total = 0;
            for (JsonObject row : store.list("time_logs", request.account)) {
                if (asString(row, "staff_id").equals(staffId) && asString(row, "start_date").equals(date)
                        && !asString(row, "ended_at").isEmpty() && forTarget(request, row)) {
                    logs.add(timeLog(row));
                    total += minutes(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("time_log", logs);
            // The staff member's running timer, as the MY tab reads it to show clock in or clock out.
            JsonObject running = running(store.list("time_logs", request.account), staffId);
            data.addProperty("is_timer_stop", running == null);
            data.addProperty("timer_id", running == null ? "" : asString(running, "id"));
            data.addProperty("is_timer_for_task", running != null && !asString(running, "task_id").isEmpty());
            data.addProperty("task_id", running == null ? "" : asString(running, "task_id"));
            data.addProperty("task_name", running == null ? "" : asString(running, "task_name"));
            data.addProperty("is_timer_for_visit", running != null && !asString(running, "visit_id").isEmpty());
            data.addProperty("visit_id", running == null ? "" : asString(running, "visit_id"));
            data.addProperty("visit_name", running == null ? "" : asString(running, "visit_name"));
            data.addProperty("time_log_title", date.equals(LocalDate.now().toString()) ? "Today" : date);
            data.addProperty("total_hours", String.valueOf(total / 60));
            data.addProperty("total_minutes", String.valueOf(total % 60));
            return StubServer.ok("", data);
        });
    }

    /** The staff member a time log request names, else the caller. */
    private static String staffOf(StubServer.Request request) {
        String staffId = request.param("staff_id");
        return staffId.isEmpty() ? String.valueOf(request.account.userId) : staffId;
    }

    /**
     * Puts the task (is_for_task "1") or visit (is_for_visit "1") that the request names on the time
     * log row, with its name from the "tasks" or "job_visits" row.
     */
    private static void putTarget(Store store, Store.Account account, StubServer.Request request, JsonObject row) {
        if (request.param("is_for_task").equals("1")) {
            JsonObject task = store.find("tasks", account, request.param("task_id"));
            row.addProperty("task_id", request.param("task_id"));
            row.addProperty("task_name", task == null ? "" : asString(task, "name"));
        }
        if (request.param("is_for_visit").equals("1")) {
            JsonObject visit = store.find("job_visits", account, request.param("visit_id"));
            row.addProperty("visit_id", request.param("visit_id"));
            row.addProperty("visit_name", visit == null ? "" : asString(visit, "title"));
        }
    }

    /** The staff member's timer that has not been stopped, or null. */
    static JsonObject running(List<JsonObject> rows, String staffId) {
        for (JsonObject row : rows) {
            if (asString(row, "staff_id").equals(staffId) && asString(row, "ended_at").isEmpty()) return row;
        }
        return null;
    }

    /** Whether the row belongs to the task or visit the request is for (any row when it is for neither). */
    static boolean forTarget(StubServer.Request request, JsonObject row) {
        if (request.param("is_for_task").equals("1")) return asString(row, "task_id").equals(request.param("task_id"));
        if (request.param("is_for_visit").equals("1")) return asString(row, "visit_id").equals(request.param("visit_id"));
        return true;
    }

    /** The row in the shape of the app's TimeLogModel. */
    private static JsonObject timeLog(JsonObject row) {
        JsonObject log = new JsonObject();
        log.addProperty("timer_id", asString(row, "id"));
        for (String field : new String[]{"task_name", "task_id", "visit_name", "visit_id", "note", "started_at", "ended_at",
                "logged_time", "start_date", "hours", "minutes"}) {
            log.addProperty(field, asString(row, field));
        }
        return log;
    }

    /** The row in the shape of the app's NoteListModel, with its files as AttachedFileModel. */
    private static JsonObject note(JsonObject row, List<JsonObject> allFiles) {
        JsonObject note = new JsonObject();
        String id = row.get("id").getAsString();
        note.addProperty("note_id", id);
        for (String field : new String[]{"tenant_id", "description", "staff_name", "staff_id", "date", "rel_type", "rel_id"}) {
            note.addProperty(field, asString(row, field));
        }
        JsonArray files = new JsonArray();
        for (JsonObject file : allFiles) {
            if (asString(file, "note_id").equals(id)) files.add(file.deepCopy());
        }
        note.add("files", files);
        note.addProperty("added_file_count", files.size());
        return note;
    }
}
