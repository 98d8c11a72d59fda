/*
 * Captures the generic type ArrayList<SupplierModel> so Gson can parse the cp supplier array.
 */
package app.supplies.ui;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.Supplies.SupplierModel;

import java.util.ArrayList;

public class CpSupplierListToken extends TypeToken<ArrayList<SupplierModel>> {

    public CpSupplierListToken(SuppliersFragment fragment) {
    }
}
