package stubserver;

import static stubserver.Rows.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * The stand-in backend's invoice and payment endpoints (part of {@link StubServer}); each answers
 * from {@link Store}. They serve the create-invoice and edit-invoice screens, the invoice details
 * screen (its discount, status and payments) and the payment details screen.
 * <p>
 * Tables read: "clients" (firstname, lastname), "module_files" (an invoice's photos and documents),
 * "expenses" (expense-convert-to-invoice, which also writes its invoice_id and invoice_no). Tables written: "invoices", each row holding the fields the
 * app sent (AddInvoiceRequest) plus invoice_no and client_name, and the figures {@link #recompute}
 * works out from its items, discount, taxes and payments (the shape InvoiceDetailsResponse and the
 * invoice lists read); "payments", one row per CollectPaymentRequest (type "add" stores a new row,
 * type "edit" replaces the fields of the row payment_id names) plus invoice_number and client_id.
 */
final class InvoiceEndpoints {

    /** The status an invoice has until a payment is recorded or it is cancelled. */
    static final String NEW_STATUS = "Draft";

    /** The statuses an invoice can take ({@link #recompute} sets them), as its rows keep them under "status". */
    static final String[] STATUSES = {NEW_STATUS, "Partially Paid", "Paid", "Cancelled"};

    /** Request fields an invoice edit does not copy: the ids, and the figures the discount and item screens own. */
    private static final List<String> NOT_EDITED = List.of("invoice_id", "type", "tenant_id", "staff_id", "item_list",
            "global_tax", "subtotal", "total", "dicount_amount", "is_percent", "percent_value", "fixed_value",
            "discount_type", "tax_type");

    private InvoiceEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        // AddInvoiceRequest in; the new invoice's id under data.invoice_id.
        server.on("invoice-store", request -> {
            String clientId = request.param("client_id");
            if (clientId.isEmpty()) return StubServer.fail("The client field is required.");
            JsonObject client = store.find("clients", request.account, clientId);
            if (client == null) return StubServer.fail("Client not found.");
            JsonObject row = request.json == null ? new JsonObject() : request.json.deepCopy();
            row.remove("invoice_id");
            row.remove("type");
            JsonObject stored = store(server, request.account, row, client);
            JsonObject data = new JsonObject();
            data.addProperty("invoice_id", stored.get("id").getAsString());
            data.addProperty("invoice_no", stored.get("invoice_no").getAsString());
            return StubServer.ok("Invoice created successfully.", data);
        });

        // AddInvoiceRequest of type "edit": the header fields sent replace the stored ones.
        server.on("invoice-details-update", request -> {
            JsonObject row = store.find("invoices", request.account, request.param("invoice_id"));
            if (row == null || request.json == null) return StubServer.fail("Invoice not found.");
            JsonObject client = store.find("clients", request.account, request.param("client_id"));
            if (client == null) return StubServer.fail("Client not found.");
            synchronized (store) {
                for (String key : request.json.keySet()) {
                    if (!NOT_EDITED.contains(key) && !request.json.get(key).isJsonNull()) row.add(key, request.json.get(key).deepCopy());
                }
                row.addProperty("client_name", clientName(client));
            }
            return StubServer.ok("Invoice updated successfully.", invoiceData(store, request.account, row));
        });

        // The discount (is_percent, percent_value, fixed_value), tax_type and global_tax; the invoice under data.invoice.
        server.on("invoice-edit-discount", request -> {
            JsonObject row = store.find("invoices", request.account, request.param("invoice_id"));
            if (row == null) return StubServer.fail("Invoice not found.");
            synchronized (store) {
                for (String key : new String[]{"is_percent", "percent_value", "fixed_value", "tax_type"}) {
                    if (!request.param(key).isEmpty()) row.addProperty(key, request.param(key));
                }
                JsonElement taxes = request.json == null ? null : request.json.get("global_tax");
                if (taxes != null && taxes.isJsonArray()) row.add("global_tax", taxes.deepCopy());
            }
            return StubServer.ok("Discount updated successfully.", invoiceData(store, request.account, row));
        });

        // status "mark_cancelled" or "unmark_cancelled", or a QuickBooks push or stop (as for an
        // estimate, it sets qb_sync_status); the invoice under data.invoice.
        server.on("invoice-change-status", request -> {
            JsonObject row = store.find("invoices", request.account, request.param("invoice_id"));
            if (row == null) return StubServer.fail("Invoice not found.");
            String status = request.param("status");
            synchronized (store) {
                if (status.equals("push_to_quickbook") || status.equals("stop_pushing_to_quickbook")) {
                    row.addProperty("qb_sync_status", status.equals("push_to_quickbook") ? "pending" : "");
                } else if (status.equals("mark_cancelled") || status.equals("unmark_cancelled")) {
                    row.addProperty("cancelled", status.equals("mark_cancelled") ? "1" : "0");
                } else {
                    return StubServer.fail("Unknown status.");
                }
            }
            return StubServer.ok("Invoice status updated successfully.", invoiceData(store, request.account, row));
        });

        // CollectPaymentRequest in; the payment's id under data.payment_id.
        server.on("record-payment", request -> {
            JsonObject invoice = store.find("invoices", request.account, request.param("invoice_id"));
            if (invoice == null) return StubServer.fail("Invoice not found.");
            if (amount(request.param("amount")) <= 0) return StubServer.fail("The amount must be greater than zero.");
            JsonObject row = request.json == null ? new JsonObject() : request.json.deepCopy();
            row.remove("type");
            row.addProperty("invoice_number", text(invoice, "invoice_no"));
            row.addProperty("client_id", text(invoice, "client_id"));
            String modeName = paymentModeName(request.account, request.param("payment_mode"));
            if (!modeName.isEmpty()) row.addProperty("payment_mode_name", modeName);
            JsonObject stored;
            synchronized (store) {
                if (request.param("type").equals("edit")) {
                    stored = store.find("payments", request.account, request.param("payment_id"));
                    if (stored == null) return StubServer.fail("Payment not found.");
                    for (String key : row.keySet()) {
                        if (!key.equals("payment_id")) stored.add(key, row.get(key));
                    }
                } else {
                    row.remove("payment_id");
                    stored = store.insert("payments", request.account, row);
                    stored.addProperty("payment_id", stored.get("id").getAsString());
                }
                recompute(store, request.account, invoice);
            }
            JsonObject data = new JsonObject();
            data.addProperty("payment_id", stored.get("id").getAsString());
            return StubServer.ok("Payment recorded successfully.", data);
        });

        // PaymentListItem under data.
        server.on("get-payment-details", request -> {
            JsonObject payment = store.find("payments", request.account, request.param("payment_id"));
            if (payment == null || !text(payment, "invoice_id").equals(request.param("invoice_id"))) {
                return StubServer.fail("Payment not found.");
            }
            synchronized (store) {
                JsonObject invoice = store.find("invoices", request.account, text(payment, "invoice_id"));
                if (invoice == null) return StubServer.fail("Invoice not found.");
                recompute(store, request.account, invoice);
                return StubServer.ok("Payment details", payment(payment, invoice));
            }
        });

        server.on("delete-payment", request -> {
            JsonObject payment = store.find("payments", request.account, request.param("payment_id"));
            if (payment == null || !text(payment, "invoice_id").equals(request.param("invoice_id"))) {
                return StubServer.fail("Payment not found.");
            }
            synchronized (store) {
                store.delete("payments", request.account, text(payment, "id"));
                JsonObject invoice = store.find("invoices", request.account, text(payment, "invoice_id"));
                if (invoice != null) recompute(store, request.account, invoice);
            }
            return StubServer.ok("Payment deleted successfully.", new JsonObject());
        });

        // A billable expense with a client becomes a one-line invoice for that client; its id under data.invoice_id.
        server.on("expense-convert-to-invoice", request -> {
            JsonObject expense = store.find("expenses", request.account, request.param("expense_id"));
            if (expense == null) return StubServer.fail("Expense not found.");
            if (!text(expense, "invoice_id").isEmpty()) return StubServer.fail("This expense is already invoiced.");
            if (!"1".equals(text(expense, "billable"))) return StubServer.fail("Only a billable expense can be invoiced.");
            JsonObject client = store.find("clients", request.account, text(expense, "client_id"));
            if (client == null) return StubServer.fail("The expense has no client.");
            JsonObject item = new JsonObject();
            item.addProperty("item_id", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
            item.addProperty("name", text(expense, "expense_name"));
            item.addProperty("description", text(expense, "description"));
            item.addProperty("rate", amount(text(expense, "total_amount")));
            item.addProperty("quantity", 1);
            JsonArray items = new JsonArray();
            items.add(item);
            JsonObject row = new JsonObject();
            row.addProperty("client_id", text(expense, "client_id"));
            row.addProperty("invoice_date", LocalDate.now().toString());
            row.addProperty("due_date", LocalDate.now().plusDays(7).toString());
            row.add("item_list", items);
            JsonObject stored = store(server, request.account, row, client);
            synchronized (store) {
                expense.addProperty("invoice_id", text(stored, "id"));
                expense.addProperty("invoice_no", text(stored, "invoice_no"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("invoice_id", text(stored, "id"));
            data.addProperty("invoice_no", text(stored, "invoice_no"));
            return StubServer.ok("Invoice generated successfully.", data);
        });
    }

    /**
     * Stores a new invoice for the client under the company's next number, its figures worked out.
     */
    private static JsonObject store(StubServer server, Store.Account account, JsonObject row, JsonObject client) {
        Store store = server.store;
        row.addProperty("client_name", clientName(client));
        // Each line gets its item_id, as invoice-edit-line-item gives a line it adds.
        if (row.has("item_list") && row.get("item_list").isJsonArray()) {
            for (JsonElement item : row.getAsJsonArray("item_list")) {
                if (text(item.getAsJsonObject(), "item_id").isEmpty()) {
                    item.getAsJsonObject().addProperty("item_id", UUID.randomUUID().toString().replace("-", "").substring(0, 12));
                }
            }
        }
        synchronized (store) {
            row.addProperty("invoice_no", String.format(Locale.US, "INV-%06d", store.list("invoices", account).size() + 1));
            JsonObject stored = store.insert("invoices", account, row);
            recompute(store, account, stored);
            logActivity(store, account, "Invoice " + text(row, "invoice_no") + " was created.", "nav_invoice_details", "invoice_item", text(stored, "id"));
            return stored;
        }
    }

    /** The answer of the calls that change an invoice: the invoice under invoice, its id under invoice_id. */
    private static JsonObject invoiceData(Store store, Store.Account account, JsonObject row) {
        JsonObject data = new JsonObject();
        data.add("invoice", details(store, account, row));
        data.addProperty("invoice_id", text(row, "id"));
        return data;
    }

    /** The invoice as InvoiceDetailsResponse reads it: the stored row, worked out, with its payments. */
    static JsonObject details(Store store, Store.Account account, JsonObject row) {
        synchronized (store) {
            recompute(store, account, row);
            JsonObject data = row.deepCopy();
            data.addProperty("invoice_id", text(row, "id"));
            // Its PDF (see PdfDocuments), named by its number; the id tells the companies' numbers apart.
            data.addProperty("pdf_download", store.url + "files/invoices/" + text(row, "id") + "/" + text(row, "invoice_no") + ".pdf");
            JsonArray payments = new JsonArray();
            for (JsonObject payment : store.list("payments", account)) {
                if (text(payment, "invoice_id").equals(text(row, "id"))) payments.add(payment(payment, row));
            }
            data.add("payments", payments);
            JsonArray photos = new JsonArray();
            JsonArray documents = new JsonArray();
            for (JsonObject file : store.list("module_files", account)) {
                if (!text(file, "module_name").equals("invoice") || !text(file, "module_id").equals(text(row, "id"))) continue;
                (text(file, "kind").equals("photo") ? photos : documents).add(ConversationIdeaEndpoints.file(file));
            }
            data.add("photos", photos);
            data.add("attachments", documents);
            data.add("empty_data_details_for_payments", empty("No payments yet", "Payments you record show up here."));
            data.add("empty_data_details_for_line_items", empty("No line items yet", "Items you add show up here."));
            data.add("qb_details", quickBooks(account, text(row, "qb_sync_status")));
            return data;
        }
    }

    /**
     * A record's qb_details: its sync status ("pending" once pushed) and whether the company has
     * linked QuickBooks. QuickBooks is a service of its own that the stand-in does not rebuild, so
     * a pushed record stays pending; without a link the app opens the QuickBooks setup page.
     */
    static JsonObject quickBooks(Store.Account account, String status) {
        JsonObject quickBooks = new JsonObject();
        quickBooks.addProperty("qb_sync_status", status);
        quickBooks.addProperty("qb_sync_message", status.isEmpty() ? ""
                : account.quickBooksConfigured ? "Waiting for QuickBooks to sync." : "Waiting for QuickBooks to be connected.");
        quickBooks.addProperty("is_quickbooks_configured", account.quickBooksConfigured);
        return quickBooks;
    }

    /** A payment as PaymentListItem reads it; pending_amount is what is left to pay on its invoice. */
    private static JsonObject payment(JsonObject payment, JsonObject invoice) {
        JsonObject item = payment.deepCopy();
        item.addProperty("payment_id", text(payment, "id"));
        item.addProperty("invoice_number", text(invoice, "invoice_no"));
        item.addProperty("due_date", text(invoice, "due_date"));
        item.addProperty("pending_amount", text(invoice, "total_left_to_pay"));
        return item;
    }

    /**
     * Works the invoice's figures out and stores them on the row. Each item's subtotal is rate times
     * quantity; per-item taxes (tax_type "for_item") are taken on it, global taxes (tax_type "global")
     * on the whole. The discount (a percent when is_percent is "1", else a fixed amount) comes off the
     * amount before tax when discount_type is "before_tax", else off the amount with tax. The balance
     * is the total less the recorded payments; the status follows from it, unless cancelled.
     */
    static void recompute(Store store, Store.Account account, JsonObject row) {
        boolean global = text(row, "tax_type").equalsIgnoreCase("global");
        boolean beforeTax = text(row, "discount_type").equalsIgnoreCase("before_tax");
        boolean percent = text(row, "is_percent").equals("1");
        double value = amount(text(row, percent ? "percent_value" : "fixed_value"));
        JsonArray items = row.has("item_list") && row.get("item_list").isJsonArray() ? row.getAsJsonArray("item_list") : new JsonArray();
        double subtotal = 0;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("item_tax") || !item.get("item_tax").isJsonArray()) item.add("item_tax", new JsonArray());
            double amount = round(amount(text(item, "rate")) * amount(text(item, "quantity")));
            item.addProperty("subtotal", amount);
            subtotal += amount;
        }
        double discount = 0, tax = 0, total;
        if (global) {
            double base = subtotal;
            if (beforeTax) {
                discount = percent ? subtotal * value / 100 : value;
                base = subtotal - discount;
            }
            tax = taxes(row.has("global_tax") && row.get("global_tax").isJsonArray() ? row.getAsJsonArray("global_tax") : new JsonArray(), base);
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                item.addProperty("total_tax", 0);
                item.addProperty("final_total", item.get("subtotal").getAsDouble());
            }
            if (!beforeTax) discount = percent ? (subtotal + tax) * value / 100 : value;
            total = beforeTax ? base + tax : subtotal + tax - discount;
        } else {
            // A fixed discount before tax is shared out over the items in proportion to their subtotals.
            double share = percent ? value / 100 : (subtotal > 0 ? value / subtotal : 0);
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                double amount = item.get("subtotal").getAsDouble();
                JsonArray itemTaxes = item.has("item_tax") && item.get("item_tax").isJsonArray() ? item.getAsJsonArray("item_tax") : new JsonArray();
                double itemTax = taxes(itemTaxes, beforeTax ? amount - round(amount * share) : amount);
                item.addProperty("total_tax", itemTax);
                item.addProperty("final_total", round(amount + itemTax));
                tax += itemTax;
            }
            discount = beforeTax ? subtotal * share : (percent ? (subtotal + tax) * value / 100 : value);
            total = subtotal + tax - discount;
            // After tax, the figure the discount is taken from is the subtotal with the items' taxes.
            if (!beforeTax) subtotal += tax;
        }
        double paid = 0;
        for (JsonObject payment : store.list("payments", account)) {
            if (text(payment, "invoice_id").equals(text(row, "id"))) paid += amount(text(payment, "amount"));
        }
        double left = round(total) - round(paid);
        String[] status = text(row, "cancelled").equals("1") ? new String[]{STATUSES[3], "5", "FFEBEE", "C62828"}
                : total > 0 && left <= 0 ? new String[]{STATUSES[2], "2", "E8F5E9", "2E7D32"}
                : paid > 0 ? new String[]{STATUSES[1], "3", "FFF3E0", "E65100"}
                : new String[]{NEW_STATUS, "1", "E0E0E0", "424242"};
        row.addProperty("subtotal", money(subtotal));
        row.addProperty("dicount_amount", money(discount));
        row.addProperty("total_tax", money(tax));
        row.addProperty("total", money(total));
        row.addProperty("total_left_to_pay", money(left));
        row.addProperty("currency", "$");
        row.addProperty("status", status[0]);
        row.addProperty("invoice_status", status[0]);
        row.addProperty("invoice_status_id", status[1]);
        JsonObject tag = new JsonObject();
        tag.addProperty("background", status[2]);
        tag.addProperty("text", status[3]);
        row.add("tag_props", tag);
    }

    /** The sum of the taxes on amount, each tax's share stored under calculated_tax. */
    private static double taxes(JsonArray taxes, double amount) {
        double sum = 0;
        for (JsonElement element : taxes) {
            JsonObject tax = element.getAsJsonObject();
            double part = round(amount * amount(text(tax, "tax_rate")) / 100);
            tax.addProperty("calculated_tax", money(part));
            sum += part;
        }
        return sum;
    }

    private static String clientName(JsonObject client) {
        return (text(client, "firstname") + " " + text(client, "lastname")).trim();
    }

    /** The amount the text holds, "$" and thousands separators aside; 0 when it holds none. */
    static double amount(String value) {
        try {
            return Double.parseDouble(value.replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", round(value));
    }
}
