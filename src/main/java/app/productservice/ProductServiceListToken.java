/*
 * Its superclass captures ArrayList<ProductServiceModel>, letting Gson turn a JSON array into that
 * list type.
 */
package app.productservice;

import norrizo.app.Activities.ProductService.ProductServiceSearchActivity;
import norrizo.app.Models.Supplies.ProductServiceModel;

import java.util.ArrayList;

public class  ProductServiceListToken extends com.google.gson.reflect.TypeToken<ArrayList<ProductServiceModel>> {

    public ProductServiceListToken(ProductServiceSearchActivity productServiceSearchActivity){

    }
}
