/*
 * Gson type token that keeps the ArrayList<InvoiceListItemModel> element type at runtime, so
 * AllInvoicesFragment can parse the invoices array.
 */
package app.invoice.ui;

import norrizo.app.Models.Invoice.InvoiceListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AllInvoicesListType extends TypeToken<ArrayList<InvoiceListItemModel>> {

    public AllInvoicesListType(AllInvoicesFragment fragment) {
    }
}
