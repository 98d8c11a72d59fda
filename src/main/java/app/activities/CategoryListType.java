package app.activities;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Activities.GetCategoryActivity;
import norrizo.app.Models.Expense.CategoryModel;

import java.util.ArrayList;

/**
 * TypeToken capturing ArrayList<CategoryModel> for Gson. The activity argument is unused.
 */
public class CategoryListType extends TypeToken<ArrayList<CategoryModel>> {
    public CategoryListType(GetCategoryActivity activity) {
        super();
    }
}
