/*
 * Holds one shared, mutable list of area estimate requests in a static instance; the public
 * constructor can still create separate stores.
 */
package app.shopping;

import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;

import java.util.ArrayList;

public class AreaEstimateStore {
    public static final AreaEstimateStore INSTANCE=new AreaEstimateStore();
    public ArrayList<AreaEstimateRequestModel> areas;
    public AreaEstimateStore(){
        areas=new ArrayList<>();
    }
}
