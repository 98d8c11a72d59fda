/*
 * Holds one page of staff entries as Gson maps them from JSON: the page count, the list of
 * StaffListDataItem rows and the empty-state details shown when the list has nothing. The class
 * has plain fields with getters and setters and implements no interfaces, so only its items, not
 * the page itself, can be put in a Parcel.
 */
package norrizo.app.Models.TaksModels.AddEditTasks.StaffList;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StaffListData {

    @SerializedName("page_count")
    public int pageCount;

    @SerializedName("empty_data_details")
    public EmptyScreenData emptyScreenData;

    @SerializedName("staff_list")
    public List<StaffListDataItem> staffList;

    public EmptyScreenData getEmptyScreenData() {
        return emptyScreenData;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<StaffListDataItem> getStaffList() {
        return staffList;
    }

    public void setEmptyScreenData(EmptyScreenData emptyScreenData) {
        this.emptyScreenData = emptyScreenData;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setStaffList(List<StaffListDataItem> staffList) {
        this.staffList = staffList;
    }

}
