/*
 * Gives Gson the full generic type ArrayList of InvoiceListItemModel, which a plain class literal
 * would lose to erasure.
 */
package app.jobs.views;

import norrizo.app.Models.Invoice.InvoiceListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class InvoiceTypeToken extends TypeToken<ArrayList<InvoiceListItemModel>> {
    public InvoiceTypeToken(InvoiceSearchDialog dialog) {
    }
}
