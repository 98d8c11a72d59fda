/*
 * Holds one area as a string ID, a title and its list of AreaTaskModel entries, and can go through
 * Java serialization because it implements Serializable, which writes the task list along with it.
 */
package norrizo.app.Models.TorraBex;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaModel implements Serializable
{
    public String ID, area_title;

    public ArrayList<AreaTaskModel> areaTaskModels;


    public AreaModel()
    {
    }

    public ArrayList<AreaTaskModel> getAreaTaskModels() {
        return areaTaskModels;
    }

    public String getArea_title() {
        return area_title;
    }

    public String getID() {
        return ID;
    }

    public void setAreaTaskModels(ArrayList<AreaTaskModel> areaTaskModels) {
        this.areaTaskModels = areaTaskModels;
    }

    public void setArea_title(String area_title) {
        this.area_title = area_title;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * Stores the list reference as given, not a copy, so later changes the caller makes to that
     * list show up here.
     */
    public AreaModel(String ID, String area_title, ArrayList<AreaTaskModel> areaTaskModels) {
        this.ID = ID;
        this.area_title = area_title;
        this.areaTaskModels = areaTaskModels;
    }
}
