package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Type token for ArrayList<ClientInvoiceListModel>. ClientJobsFragment passes its b when parsing
 * the job list.
 */
public class InvoiceListTypeToken extends a<ArrayList<ClientInvoiceListModel>> {
    public InvoiceListTypeToken(ClientJobsFragment fragment) {
    }
}
