/*
 * Groups the tasks of one area under an id and a title for building an area-wise estimate, and
 * moves only through Java serialization.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Provide model For Estimate Creation By Area Wise
 */
public class AreaEstimateModel implements Serializable {

    public String ID;
    public String area_title;
    /**
     * The constructor and the setter store the caller's list itself, so later edits to that list
     * show up here; serializing this object also serializes every task in the list.
     */
    public ArrayList<AreaEstimateTaskModel> areaTaskModels;

    public AreaEstimateModel() {
    }


    public AreaEstimateModel(String ID, String area_title, ArrayList<AreaEstimateTaskModel> areaTaskModels) {
        this.ID = ID;
        this.area_title = area_title;
        this.areaTaskModels = areaTaskModels;
    }

    public ArrayList<AreaEstimateTaskModel> getAreaTaskModels() {
        return areaTaskModels;
    }

    public String getArea_title() {
        return area_title;
    }

    public String getID() {
        return ID;
    }

    public void setAreaTaskModels(ArrayList<AreaEstimateTaskModel> areaTaskModels) {
        this.areaTaskModels = areaTaskModels;
    }

    public void setArea_title(String area_title) {
        this.area_title = area_title;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
