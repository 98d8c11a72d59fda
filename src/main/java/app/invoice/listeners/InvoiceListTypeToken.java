package app.invoice.listeners;

import norrizo.app.Activities.Invoice.InvoiceSearchActivity;
import norrizo.app.Models.Invoice.InvoiceListItemModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * The constructor ignores its activity argument. Only the type argument
 * ArrayList<InvoiceListItemModel> carries information.
 */
public class InvoiceListTypeToken extends a<ArrayList<InvoiceListItemModel>> {

    /**
     * Creates a new type token for the specified type.
     */
    public InvoiceListTypeToken(InvoiceSearchActivity activity) {
    }

}
