package app.session;

public class PreferenceFlags {
    /**
     * Created on the first call and reused afterwards; all four flags start false.
     */
    public static PreferenceFlags getInstance() {
        if (instance == null)
            instance = new PreferenceFlags();

        return instance;
    }

    public static PreferenceFlags instance;
    public boolean flagA = false;
    public boolean flagB = false;
    public boolean flagC = false;
    public boolean flagD = false;

    public void setFlagD(boolean flagD) {
        this.flagD = flagD;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public void setFlagA(boolean flagA) {
        this.flagA = flagA;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }
}
