package app.invoice.ui;

import norrizo.app.Models.Invoice.InvoiceListItemModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclassed only to fix the type argument ArrayList<InvoiceListItemModel>. The fragment argument
 * is unused.
 */
public class AllInvoicesListType extends a<ArrayList<InvoiceListItemModel>> {

    public AllInvoicesListType(AllInvoicesFragment fragment) {
    }
}
