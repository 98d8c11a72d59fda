/*
 * Holds one staff entry, an id with a first and last name, which Gson maps from the JSON keys
 * staffid, firstname and lastname.
 */
package norrizo.app.Models.Expense;

import com.google.gson.annotations.SerializedName;

public class StaffModel {
    @SerializedName("staffid")
    public String staffid;

    @SerializedName("firstname")
    public String firstname;
    @SerializedName("lastname")
    public String lastname;


    /**
     * Sets only the id and the first name, so lastname stays null until setLastname is called.
     */
    public StaffModel(String staffid, String firstname) {
        this.staffid = staffid;
        this.firstname = firstname;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }
}
