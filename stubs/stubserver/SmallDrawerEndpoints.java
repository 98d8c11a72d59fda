package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in backend's endpoints for the smaller drawer screens (part of {@link StubServer}): the
 * activity log's read marks, the miscellaneous grid and refer-and-earn. Each answers from {@link Store}.
 * <p>
 * Tables read: "notifications" (also written: isread), "miscellaneous" (title, icon, text,
 * link_navigation_data; seeded at sign-up), "referrals" (name, email, register_date, earned_coins). Table written:
 * "expenses" (the expense form's fields, its taxes, total_amount and receipt; client_name from "clients").
 */
final class SmallDrawerEndpoints {

    private SmallDrawerEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // An empty notification_id marks every notification of the company.
        server.on("notification/update/status", request -> {
            String status = request.param("status");
            if (!status.equals("read") && !status.equals("unread")) return StubServer.fail("Unknown status.");
            String id = request.param("notification_id");
            List<JsonObject> rows = new ArrayList<>();
            if (id.isEmpty()) {
                rows.addAll(store.list("notifications", request.account));
            } else {
                JsonObject row = store.find("notifications", request.account, id);
                if (row == null) return StubServer.fail("Notification not found.");
                rows.add(row);
            }
            for (JsonObject row : rows) row.addProperty("isread", status.equals("read") ? "1" : "0");
            // A read mark brings the user's next reward, if one is waiting.
            return StubServer.ok(status.equals("read") ? "Marked as read." : "Marked as unread.",
                    status.equals("read") ? ShellEndpoints.showReward(request.account) : null);
        });

        server.on("get-miscellaneous-data", request -> {
            JsonArray list = new JsonArray();
            for (JsonObject row : store.list("miscellaneous", request.account)) {
                JsonObject item = new JsonObject();
                item.addProperty("title", text(row, "title"));
                item.addProperty("icon", text(row, "icon"));
                item.addProperty("text", text(row, "text"));
                if (row.has("link_navigation_data")) item.add("link_navigation_data", row.get("link_navigation_data"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("miscellaneous_data", list);
            data.add("empty_data_details", empty("Nothing here yet", "More tools show up here."));
            return StubServer.ok("Miscellaneous", data);
        });

        server.on("refer-and-earn", request -> {
            Store.Account account = request.account;
            String me = String.valueOf(account.userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : store.list("referrals", account)) {
                if (me.equals(text(row, "created_by"))) rows.add(row);
            }
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            long earned = 0;
            for (JsonObject row : rows) {
                JsonObject item = new JsonObject();
                item.addProperty("name", text(row, "name"));
                item.addProperty("email", text(row, "email"));
                item.addProperty("register_date", text(row, "register_date"));
                item.addProperty("earned_coins", text(row, "earned_coins").isEmpty() ? "0" : text(row, "earned_coins"));
                try {
                    earned += Long.parseLong(item.get("earned_coins").getAsString());
                } catch (NumberFormatException ignored) {
                    // a value that is no whole number adds nothing
                }
                list.add(item);
            }
            String code = account.profile.has("referral_code") ? account.profile.get("referral_code").getAsString() : "NZ" + account.userId;
            JsonObject data = new JsonObject();
            data.addProperty("total_referral_earn", String.valueOf(earned));
            data.addProperty("referral_code", code);
            data.addProperty("description1", "Invite a company with your code.");
            data.addProperty("description2", "You earn coins when it signs up.");
            data.addProperty("content", "Join me: {referral_link}");
            data.add("referral_list", list);
            return StubServer.ok("Refer and earn", data);
        });

        // The leads list, newest first; "search" keeps the leads whose name, e-mail or company holds it.
        server.on("get-leads", request -> {
            String search = request.param("search").trim().toLowerCase();
            List<JsonObject> rows = new ArrayList<>(store.list("leads", request.account));
            Collections.reverse(rows);
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                String haystack = (text(row, "name") + " " + text(row, "email") + " " + text(row, "company")).toLowerCase();
                if (search.isEmpty() || haystack.contains(search)) list.add(leadItem(row));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.add("empty_data_details", empty("No leads yet", "Leads you add show up here."));
            return StubServer.ok("Leads", data);
        });

        // Both tabs in one answer: my_expenses (added by the caller) and all_expenses, newest first,
        // filtered by "search" on the name; pages of 10.
        server.on("expense-list", request -> {
            String search = request.param("search").trim().toLowerCase();
            String me = String.valueOf(request.account.userId);
            List<JsonObject> all = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>();
            List<JsonObject> rows = new ArrayList<>(store.list("expenses", request.account));
            Collections.reverse(rows);
            for (JsonObject row : rows) {
                if (!search.isEmpty() && !text(row, "expense_name").toLowerCase().contains(search)) continue;
                all.add(row);
                if (me.equals(text(row, "created_by"))) mine.add(row);
            }
            int page;
            try {
                page = Math.max(1, Integer.parseInt(request.param("page_number")));
            } catch (NumberFormatException e) {
                page = 1;
            }
            JsonObject data = new JsonObject();
            data.add("my_expenses", expensePage(store, mine, page));
            data.add("all_expenses", expensePage(store, all, page));
            data.addProperty("page_count", (Math.max(mine.size(), all.size()) + 9) / 10);
            data.add("empty_data_details", empty("No expenses yet", "Expenses you add show up here."));
            return StubServer.ok("Expenses", data);
        });

        // Adds an expense, or edits the one expense_id names.
        server.on("expense", request -> {
            String name = request.param("expense_name").trim();
            if (name.isEmpty()) return StubServer.fail("The expense name field is required.");
            double amount;
            try {
                amount = Double.parseDouble(request.param("expense_amount"));
            } catch (NumberFormatException e) {
                return StubServer.fail("The amount must be a number.");
            }
            String id = request.param("expense_id");
            JsonObject row = id.isEmpty() ? new JsonObject() : store.find("expenses", request.account, id);
            if (row == null) return StubServer.fail("Expense not found.");
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            if ("1".equals(request.param("billable")) && client == null) return StubServer.fail("A billable expense needs a client.");
            String modeName = paymentModeName(request.account, request.param("payment_mode_id"));
            synchronized (store) {
                for (String field : EXPENSE_FIELDS) row.addProperty(field, request.param(field).trim());
                row.addProperty("payment_mode_name", modeName);
                row.addProperty("client_name", client == null ? "" : (text(client, "firstname") + " " + text(client, "lastname")).trim());
                // The taxes (TaxModel JSON); an amount that includes them holds its tax part, else it comes on top.
                JsonArray taxes = new JsonArray();
                try {
                    JsonElement sent = JsonParser.parseString(request.param("taxes"));
                    if (sent.isJsonArray()) taxes = sent.getAsJsonArray();
                } catch (RuntimeException ignored) {
                    // no taxes
                }
                double rate = 0;
                for (JsonElement tax : taxes) rate += InvoiceEndpoints.amount(text(tax.getAsJsonObject(), "tax_rate"));
                boolean included = "1".equals(request.param("is_tax_included"));
                double tax = included ? amount - amount / (1 + rate / 100) : amount * rate / 100;
                row.add("taxes", taxes);
                row.addProperty("tax_amount", String.format(java.util.Locale.US, "%.2f", tax));
                row.addProperty("total_amount", String.format(java.util.Locale.US, "%.2f", included ? amount : amount + tax));
                row.addProperty("currency", "$");
            }
            JsonObject stored = id.isEmpty() ? store.insert("expenses", request.account, row) : row;
            // A receipt image (multipart "receipt") replaces the stored one.
            String receipt = request.param("receipt");
            if (!receipt.isEmpty()) {
                synchronized (store) {
                    stored.addProperty("receipt_name", receipt);
                    stored.addProperty("receipt_link", server.keep(request, "receipt", "expense-" + text(stored, "id") + "/" + receipt));
                }
            }
            return StubServer.ok(id.isEmpty() ? "Expense added." : "Expense updated.", expenseItem(store, stored));
        });

        server.on("expense-delete-receipt", request -> {
            JsonObject row = store.find("expenses", request.account, request.param("expense_id"));
            if (row == null) return StubServer.fail("Expense not found.");
            synchronized (store) {
                row.remove("receipt_link");
                row.remove("receipt_name");
            }
            return StubServer.ok("Receipt removed.", null);
        });

        server.on("add-lead", request -> {
            String name = request.param("name").trim();
            if (name.isEmpty()) return StubServer.fail("The name field is required.");
            JsonObject row = new JsonObject();
            row.addProperty("name", name);
            for (String field : new String[]{"email", "phonenumber", "company"}) row.addProperty(field, request.param(field).trim());
            row.addProperty("status_name", "New");
            JsonObject stored = store.insert("leads", request.account, row);
            return StubServer.ok("Lead added.", leadItem(stored));
        });
    }

    /** The expense form's fields, stored under the names expense-details answers with. */
    static final String[] EXPENSE_FIELDS = {"expense_name", "expense_amount", "is_tax_included",
            "expense_date", "payment_mode_id", "reference_no", "description", "billable", "client_id"};

    private static JsonObject expenseItem(Store store, JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("expense_id", text(row, "id"));
        item.addProperty("expense_name", text(row, "expense_name"));
        item.addProperty("category_name", text(row, "expense_category"));
        item.addProperty("currency", text(row, "currency"));
        item.addProperty("amount", text(row, "total_amount").isEmpty() ? text(row, "expense_amount") : text(row, "total_amount"));
        item.addProperty("customer", text(row, "client_name"));
        item.addProperty("reimburse", text(row, "reimburse_to_name"));
        item.addProperty("date", text(row, "expense_date"));
        item.addProperty("added_by", InvoiceAnnouncementEndpoints.creatorName(store, row));
        return item;
    }

    private static JsonObject leadItem(JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("lead_id", text(row, "id"));
        item.addProperty("lead_number", text(row, "lead_number"));
        for (String field : new String[]{"name", "email", "phonenumber", "company", "status_name", "source_name", "time_ago"}) {
            item.addProperty(field, text(row, field));
        }
        return item;
    }

    private static JsonArray expensePage(Store store, List<JsonObject> rows, int page) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(rows.size(), page * 10); i++) list.add(expenseItem(store, rows.get(i)));
        return list;
    }
}
