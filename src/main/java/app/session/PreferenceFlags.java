/*
 * Holds client permission flags in one lazily created shared instance; each starts false until its
 * setter is called, and setClientViewGlobal controls clientSearchEnabled.
 */
package app.session;

public class PreferenceFlags {
    public static PreferenceFlags getInstance() {
        // Created on first use; later calls return the same object, so flags set in one place are
        // read everywhere.
        if (instance == null)
            instance = new PreferenceFlags();

        return instance;
    }

    public static PreferenceFlags instance;
    public boolean clientSearchEnabled = false;
    public boolean clientAddEnabled = false;
    public boolean canEdit = false;
    public boolean canDelete = false;

    public void setClientDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setClientEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setClientViewGlobal(boolean clientSearchEnabled) {
        this.clientSearchEnabled = clientSearchEnabled;
    }

    public void setClientAdd(boolean clientAddEnabled) {
        this.clientAddEnabled = clientAddEnabled;
    }
}
