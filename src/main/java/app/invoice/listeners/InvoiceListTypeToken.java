package app.invoice.listeners;

import norrizo.app.Activities.Invoice.InvoiceSearchActivity;
import norrizo.app.Models.Invoice.InvoiceListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The constructor ignores its activity argument. Only the type argument
 * ArrayList<InvoiceListItemModel> carries information.
 */
public class InvoiceListTypeToken extends TypeToken<ArrayList<InvoiceListItemModel>> {

    /**
     * Creates a new type token for the specified type.
     */
    public InvoiceListTypeToken(InvoiceSearchActivity activity) {
    }

}
