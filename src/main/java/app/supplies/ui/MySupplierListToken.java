/*
 * Captures the generic type ArrayList<SupplierModel> so Gson can parse the own-supplier array.
 */
package app.supplies.ui;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.Supplies.SupplierModel;

import java.util.ArrayList;

public class MySupplierListToken extends TypeToken<ArrayList<SupplierModel>> {

    public MySupplierListToken(SuppliersFragment fragment) {
    }
}
