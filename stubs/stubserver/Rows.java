package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in REST backend ({@link StubServer}), not the app's code: the small helpers the
 * endpoint classes share for reading {@link Store} rows and shaping paged list answers.
 */
final class Rows {

    private Rows() {
    }

    /** The "nothing here yet" block of a list answer: title, description and no image. */
    static JsonObject empty(String title, String description) {
        JsonObject empty = new JsonObject();
        empty.addProperty("title", title);
        empty.addProperty("description", description);
        empty.addProperty("image", "");
        return empty;
    }

    /** A copy of the rows, last stored first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    /** Pages hold {@link HomeEndpoints#PAGE_SIZE} rows; page 0 and page 1 are both the first page. */
    static List<JsonObject> page(List<JsonObject> rows, StubServer.Request request) {
        int page = (int) Math.max(1, number(request.param("page_number")));
        int from = Math.min(rows.size(), (page - 1) * HomeEndpoints.PAGE_SIZE);
        return rows.subList(from, Math.min(rows.size(), from + HomeEndpoints.PAGE_SIZE));
    }

    /** How many pages of {@link HomeEndpoints#PAGE_SIZE} rows the rows fill. */
    static int pageCount(List<JsonObject> rows) {
        return (rows.size() + HomeEndpoints.PAGE_SIZE - 1) / HomeEndpoints.PAGE_SIZE;
    }

    /** The row's field as text; "" when it holds none (absent, null, an array or an object). */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** The first of the row's fields that holds a value, as text; "" when none does. */
    static String text(JsonObject row, String... fields) {
        for (String field : fields) {
            JsonElement value = row.get(field);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) return value.getAsString();
        }
        return "";
    }

    /**
     * The row's field through {@link JsonElement#getAsString()}; "" only when it is absent or null.
     * Unlike {@link #text(JsonObject, String)} it does not pass over an array or object field.
     */
    static String asString(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** The currency symbol of a record as its details answer shows it: the row's own, else "$". */
    static String currency(JsonObject row) {
        return text(row, "currency").isEmpty() ? "$" : text(row, "currency");
    }

    /** The whole number the text holds; 0 when it holds none. */
    static long number(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A time log row's "hours" and "minutes" fields in minutes; 0 when either is not a number. */
    static long minutes(JsonObject row) {
        try {
            return 60 * Long.parseLong(asString(row, "hours")) + Long.parseLong(asString(row, "minutes"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Minutes as "Xh Ym". */
    static String hoursAndMinutes(long minutes) {
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    /**
     * Adds a row to the company's activity log ("notifications"): what the account did, and the link
     * that opens the record's own screen, with the record's id under idParam (the extra that screen reads).
     */
    static void logActivity(Store store, Store.Account account, String description, String navGraphKey, String idParam, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("description", description);
        row.addProperty("from_fullname", (profile(account, "first_name") + " " + profile(account, "last_name")).trim());
        row.addProperty("date", java.time.LocalDate.now().toString());
        row.addProperty("full_date", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        row.add("link_navigation_data", ShellEndpoints.appLink(navGraphKey, idParam, id));
        store.insert("notifications", account, row);
    }

    /** A status code as the screens show it: "in_progress" is "In Progress". */
    static String shown(String code) {
        StringBuilder shown = new StringBuilder();
        for (String word : code.split("_")) {
            if (!word.isEmpty()) shown.append(shown.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return shown.toString();
    }

    /** The name of the company's payment method with the id; "" when it has none such. */
    static String paymentModeName(Store.Account account, String id) {
        synchronized (account.profile) {
            for (JsonElement mode : account.profile.getAsJsonArray("payment_modes")) {
                if (text(mode.getAsJsonObject(), "id").equals(id)) return text(mode.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** A field of the account's profile as text; "" when it has none. */
    static String profile(Store.Account account, String key) {
        synchronized (account.profile) {
            return account.profile.has(key) ? account.profile.get(key).getAsString() : "";
        }
    }
}
