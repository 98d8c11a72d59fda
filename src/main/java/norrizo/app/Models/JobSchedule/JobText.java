/*
 * Carries one schedule entry for a staff member: the job, visit or task it belongs to, the title
 * and display text, the colors to show it with, and its date and time range. It is a plain holder
 * with public fields, accessors and constructors, and nothing here is computed, validated or
 * parceled. Every value is a String except show_text, the only boolean.
 */
package norrizo.app.Models.JobSchedule;

public class JobText {
    public String staff_id;
    public String staff_name;
    public String job_id;
    public String job_visit_id;
    public String task_id;
    /**
     * isVisit and is_any_time hold flag values as strings, not booleans. Any check on them is a
     * string comparison and must match whatever exact values the producer supplies.
     */
    public String isVisit;
    public String title;
    public String display_value;
    public String status_code;
    /**
     * Colors are kept exactly as supplied. Turning them into drawable color values is left to the
     * code that renders the entry.
     */
    public String background_color;
    public String text_color;
    public String date;
    public String is_any_time;
    public String start_time;
    public String end_time;

    /**
     * Stays false when the fifteen-argument or no-argument constructor is used, because only the
     * sixteen-argument form and setShowText set it.
     */
    public boolean show_text;

    public String getBackground_color() {
        return background_color;
    }

    public String getDate() {
        return date;
    }

    public String getDisplay_value() {
        return display_value;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getIsVisit() {
        return isVisit;
    }

    public String getIs_any_time() {
        return is_any_time;
    }

    /**
     * Some accessor names differ from their field names. job_visit_id uses getJobVisitId and
     * setJobVisitId, task_id uses getTaskId and setTaskId, and show_text uses isShow_text and
     * setShowText, so search by these names when looking for callers.
     */
    public String getJobVisitId() {
        return job_visit_id;
    }

    public String getJob_id() {
        return job_id;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTaskId() {
        return task_id;
    }

    public String getText_color() {
        return text_color;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShow_text() {
        return show_text;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDisplay_value(String display_value) {
        this.display_value = display_value;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setIsVisit(String isVisit) {
        this.isVisit = isVisit;
    }

    public void setIs_any_time(String is_any_time) {
        this.is_any_time = is_any_time;
    }

    public void setJobVisitId(String job_visit_id) {
        this.job_visit_id = job_visit_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public void setShowText(boolean show_text) {
        this.show_text = show_text;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public void setTaskId(String task_id) {
        this.task_id = task_id;
    }

    public void setText_color(String text_color) {
        this.text_color = text_color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills every field except show_text, which is left false. The arguments follow the field
     * declaration order, and since all fifteen are Strings, swapping two of them still compiles,
     * so the order must be kept right by hand.
     */
    public JobText(String staff_id, String staff_name, String job_id, String job_visit_id, String task_id, String isVisit, String title, String display_value, String status_code, String background_color, String text_color, String date, String is_any_time, String start_time, String end_time) {
        this.staff_id = staff_id;
        this.staff_name = staff_name;
        this.job_id = job_id;
        this.job_visit_id = job_visit_id;
        this.task_id = task_id;
        this.isVisit = isVisit;
        this.title = title;
        this.display_value = display_value;
        this.status_code = status_code;
        this.background_color = background_color;
        this.text_color = text_color;
        this.date = date;
        this.is_any_time = is_any_time;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    /**
     * Same as the fifteen-argument form, except that show_text is taken from the last argument.
     */
    public JobText(String staff_id, String staff_name, String job_id, String job_visit_id, String task_id, String isVisit, String title, String display_value, String status_code, String background_color, String text_color, String date, String is_any_time, String start_time, String end_time, boolean show_text) {
        this.staff_id = staff_id;
        this.staff_name = staff_name;
        this.job_id = job_id;
        this.job_visit_id = job_visit_id;
        this.task_id = task_id;
        this.isVisit = isVisit;
        this.title = title;
        this.display_value = display_value;
        this.status_code = status_code;
        this.background_color = background_color;
        this.text_color = text_color;
        this.date = date;
        this.is_any_time = is_any_time;
        this.start_time = start_time;
        this.end_time = end_time;
        this.show_text = show_text;
    }

    /**
     * Leaves all strings null and show_text false.
     */
    public JobText() {
    }
}
