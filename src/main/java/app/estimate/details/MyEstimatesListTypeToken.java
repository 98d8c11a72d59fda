/*
 * Gson type token that lets MyEstimatesFragment deserialize the estimates array as
 * ArrayList<EstimateListItem>.
 */
package app.estimate.details;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.EstimateModels.EstimateListItem;

import java.util.ArrayList;

public class MyEstimatesListTypeToken  extends TypeToken<ArrayList<EstimateListItem>> {
    public MyEstimatesListTypeToken(MyEstimatesFragment myEstimatesFragment) {
    }
}
