package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of a to a list of ClientInvoiceListModel.
 */
public class InvoiceListTypeToken3 extends a<ArrayList<ClientInvoiceListModel>> {
    public InvoiceListTypeToken3(ClientInvoicesFragment fragment) {
    }
}
