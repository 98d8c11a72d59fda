package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * The stand-in backend's mail endpoints (part of {@link StubServer}); each answers from {@link Store}.
 * They serve the e-mail and SMS screens that a record's details screen opens with a template type
 * and the record's id.
 * <p>
 * Tables read: the one the type names ("estimates", "post_inspections", "payments", "jobs") and "clients"
 * for the record's client_id. Table written: "mails", one row per mail sent (type, id, to, cc,
 * subject, message, sent_at).
 */
final class MailEndpoints {

    /** Template type → the table holding its records. */
    static final Map<String, String> TABLES = Map.of(
            "estimate", "estimates",
            "post_inspection", "post_inspections",
            "invoice_payment_recorded_to_customer", "payments",
            "job_confirmation", "jobs",
            "job_follow_up", "jobs");

    /** Template type → the name the subject and message give the record. */
    static final Map<String, String> LABELS = Map.of(
            "estimate", "Estimate",
            "post_inspection", "Post Inspection",
            "invoice_payment_recorded_to_customer", "Payment Receipt",
            "job_confirmation", "Job Confirmation",
            "job_follow_up", "Job Follow-up");

    private MailEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // data: to, cc, subject, message (EmailActivity) and phone (SmsActivity), from the record.
        server.on("get-mail-template", request -> {
            String type = request.param("type");
            String table = TABLES.get(type);
            if (table == null) return StubServer.fail("Unknown template type.");
            JsonObject data;
            synchronized (store) {
                JsonObject row = store.find(table, request.account, request.param("id"));
                if (row == null) return StubServer.fail(LABELS.get(type) + " not found.");
                JsonObject client = store.find("clients", request.account, text(row, "client_id"));
                data = template(type, row, client);
            }
            return StubServer.ok("Mail template", data);
        });

        server.on("send-mail", request -> {
            String type = request.param("type");
            String table = TABLES.get(type);
            if (table == null) return StubServer.fail("Unknown template type.");
            if (store.find(table, request.account, request.param("id")) == null) {
                return StubServer.fail(LABELS.get(type) + " not found.");
            }
            if (request.param("to").trim().isEmpty()) return StubServer.fail("The to field is required.");
            if (request.param("subject").trim().isEmpty()) return StubServer.fail("The subject field is required.");
            JsonObject row = new JsonObject();
            for (String field : new String[]{"type", "id", "to", "cc", "subject", "message"}) {
                row.addProperty(field.equals("id") ? "rel_id" : field, request.param(field).trim());
            }
            row.addProperty("sent_at", LocalDateTime.now().toString());
            store.insert("mails", request.account, row);
            return StubServer.ok("Mail sent.", new JsonObject());
        });
    }

    /** The mail for one record: addressed to its client, naming the record by its number or id. */
    static JsonObject template(String type, JsonObject row, JsonObject client) {
        String label = LABELS.get(type);
        String number = first(row, "estimate_no", "number", "payment_no", "job_number");
        if (number.isEmpty()) number = text(row, "id");
        String name = client == null ? first(row, "client_name")
                : (text(client, "firstname") + " " + text(client, "lastname")).trim();
        JsonObject data = new JsonObject();
        data.addProperty("to", client == null ? first(row, "email", "client_email") : text(client, "email"));
        data.addProperty("cc", "");
        data.addProperty("phone", client == null ? first(row, "phonenumber", "phone") : text(client, "phonenumber"));
        data.addProperty("subject", label + " #" + number);
        data.addProperty("message", (name.isEmpty() ? "Hello" : "Dear " + name) + ",\n\n"
                + "Please find your " + label.toLowerCase() + " #" + number + ".\n");
        return data;
    }

    /** The first of keys that the row holds as non-empty text; "" if none. */
    private static String first(JsonObject row, String... keys) {
        for (String key : keys) {
            String value = text(row, key);
            if (!value.isEmpty()) return value;
        }
        return "";
    }
}
