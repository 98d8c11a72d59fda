/*
 * Pairs a staff member's id and name with a visit-count label kept as a display string rather than
 * a number. It is a plain holder with public fields, accessors and two constructors, and the
 * no-argument constructor leaves all three fields null.
 */
package norrizo.app.Models.JobSchedule;

public class Schedule {
    public String staff_id;
    public String staff_name;
    public String display_visit_count;

    public String getDisplay_visit_count() {
        return display_visit_count;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setDisplay_visit_count(String display_visit_count) {
        this.display_visit_count = display_visit_count;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public Schedule(String staff_id, String staff_name, String display_visit_count) {
        this.staff_id = staff_id;
        this.staff_name = staff_name;
        this.display_visit_count = display_visit_count;
    }

    public Schedule() {
    }
}
