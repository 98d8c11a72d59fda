/*
 * Supplies Gson with ArrayList<ClientInvoiceStatusData> for payment lists; the fragment argument
 * is ignored.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PaymentStatusTypeToken extends TypeToken<ArrayList<ClientInvoiceStatusData>> {
    public PaymentStatusTypeToken(ClientPaymentsFragment fragment) {
    }
}
