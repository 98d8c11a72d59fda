/*
 * Gives Gson the full generic type ArrayList<ProductServiceModel> for parsing product lists. The
 * activity argument is accepted but neither stored nor used.
 */
package app.estimate.listeners;

import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Models.Supplies.ProductServiceModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AddLineProductTypeToken extends TypeToken<ArrayList<ProductServiceModel>> {
    public AddLineProductTypeToken(AddLineActivity addLineActivity) {
        super();
    }
}
