/*
 * Subclassing Gson's TypeToken captures the generic type ArrayList<ProductServiceModel> at
 * runtime, so JSON can be deserialized straight into that list type.
 */
package app.productservice2;

import norrizo.app.Fragments.ProductService.ListProductServiceFragment;
import norrizo.app.Models.Supplies.ProductServiceModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for a list of product/service models.
public class ProductServiceListType extends TypeToken<ArrayList<ProductServiceModel>> {
    public ProductServiceListType(ListProductServiceFragment listProductServiceFragment) {
    }
}
