package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Type token for ArrayList<ClientInvoiceStatusData>, used to parse the payment list.
 */
public class PaymentStatusTypeToken extends a<ArrayList<ClientInvoiceStatusData>> {
    public PaymentStatusTypeToken(ClientPaymentsFragment fragment) {
    }
}
