package norrizo.app.Models;

/**
 * A merge field a document template can hold: the name shown to the user and the key put into
 * the text.
 */
public class MergeFieldModule {

    public String name;
    public String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }
}
