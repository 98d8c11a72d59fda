package norrizo.app.Models.Supplies;

/**
 * One entry of the supplies filter (a supply type or a category): the id sent to the server, the
 * name shown in the checklist, and whether the user ticked it.
 */
public class FilterModel {
    private String id;
    private String name;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
