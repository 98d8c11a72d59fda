package app.activities;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Activities.GetMySupplierCategoryActivity;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;

import java.util.ArrayList;

/**
 * TypeToken capturing ArrayList<SupplierCategoriesModel> for Gson. The activity argument is unused.
 */
public class SupplierCategoryListType extends TypeToken<ArrayList<SupplierCategoriesModel>> {
    public SupplierCategoryListType(GetMySupplierCategoryActivity activity) {
        super();
    }
}
