package stubserver;

import static stubserver.Rows.currency;
import static stubserver.Rows.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the server's PDF renderer (part of {@link StubServer}), not the app's code: the
 * document at a pdf_download address that the answers give, made when it is asked for from what
 * {@link Store} holds then, as a plain one-page PDF of text lines (with pdfbox): the record's
 * number, its title or client, its lines' names and its total. The addresses:
 * files/invoices/&lt;id&gt;/&lt;invoice_no&gt;.pdf, files/estimate-&lt;id&gt;.pdf (basic and PRO+),
 * files/post-inspection-&lt;id&gt;.pdf and files/shopping-lists/&lt;id&gt;.pdf.
 */
final class PdfDocuments {

    private static final Pattern ADDRESS = Pattern.compile("(invoices/|estimate-|post-inspection-|shopping-lists/)(\\d+)(/[^/]+)?\\.pdf");

    private PdfDocuments() {
    }

    /** The PDF at the path under files/, or null when the path names no record. */
    static byte[] document(Store store, String path) throws IOException {
        Matcher address = ADDRESS.matcher(path);
        if (!address.matches()) return null;
        String kind = address.group(1);
        String table = kind.startsWith("invoice") ? "invoices" : kind.startsWith("estimate") ? "estimates"
                : kind.startsWith("post") ? "post_inspections" : "shopping_lists";
        // The address carries no account: the record is found in the company that keeps it.
        for (Store.Account owner : store.accounts()) {
            JsonObject row = store.find(table, owner, address.group(2));
            if (row == null) continue;
            List<String> lines = new ArrayList<>();
            synchronized (store) {
                if (table.equals("invoices")) {
                    row = InvoiceEndpoints.details(store, owner, row);
                    // An invoice's address also names it by its number.
                    if (!("/" + text(row, "invoice_no")).equals(address.group(3))) return null;
                    lines.add("Invoice " + text(row, "invoice_no"));
                } else if (address.group(3) != null) {
                    return null;
                } else if (table.equals("estimates")) {
                    lines.add("Estimate " + text(row, "estimate_no"));
                    add(lines, "", text(row, "job_title", "title"));
                } else if (table.equals("post_inspections")) {
                    lines.add("Post inspection " + text(row, "post_inspection_number"));
                    add(lines, "", text(row, "post_inspection_title"));
                } else {
                    lines.add("Shopping list " + text(row, "title"));
                    add(lines, "Shop for: ", text(row, "shop_for"));
                    row = row.deepCopy();
                    row.add("item_list", CategoryShoppingEndpoints.items(store, owner, address.group(2)));
                }
                add(lines, "Client: ", text(row, "client_name"));
                lines.add("");
                // Basic estimates, invoices and shopping lists keep lines; PRO+ estimates and
                // inspections keep areas (named by "name" or "area") of tasks.
                for (String list : new String[]{"item_list", "areas", "items"}) {
                    for (JsonObject line : objects(row.get(list))) {
                        lines.add(text(line, "name", "area"));
                        for (JsonObject task : objects(line.get("tasks"))) lines.add("    " + text(task, "title"));
                    }
                }
                String total = text(row, "total", "total_price");
                if (!total.isEmpty()) add(lines, "Total: " + currency(row), total);
            }
            return pdf(lines);
        }
        return null;
    }

    /** Adds the label and the value as a line, unless the value is empty. */
    private static void add(List<String> lines, String label, String value) {
        if (!value.isEmpty()) lines.add(label + value);
    }

    private static List<JsonObject> objects(JsonElement list) {
        List<JsonObject> objects = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement each : list.getAsJsonArray()) {
                if (each.isJsonObject()) objects.add(each.getAsJsonObject());
            }
        }
        return objects;
    }

    /** One page of the lines, from its top; a character that the font lacks shows as "?". */
    private static byte[] pdf(List<String> lines) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            PDFont font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(font, 12);
                content.setLeading(18);
                content.newLineAtOffset(50, page.getMediaBox().getHeight() - 60);
                for (String line : lines) {
                    StringBuilder shown = new StringBuilder();
                    for (int c : line.codePoints().toArray()) {
                        String character = new String(Character.toChars(c));
                        try {
                            font.encode(character);
                            shown.append(character);
                        } catch (IllegalArgumentException e) {
                            shown.append('?');
                        }
                    }
                    content.showText(shown.toString());
                    content.newLine();
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
