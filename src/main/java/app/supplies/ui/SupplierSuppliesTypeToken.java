/*
 * Gson type token that decodes the supplies array into ArrayList<SuppliesModel>.
 */
package app.supplies.ui;

import norrizo.app.Models.Supplies.SuppliesModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class SupplierSuppliesTypeToken extends TypeToken<ArrayList<SuppliesModel>> {

}
