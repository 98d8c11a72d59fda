package app.data;

/**
 * A record that UiHelper.concatEntity appends to a text through its toString().
 */
public interface Entity {
}
