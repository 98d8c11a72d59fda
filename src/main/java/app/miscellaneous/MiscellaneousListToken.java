package app.miscellaneous;

import norrizo.app.Fragments.Miscellaneous.MiscellaneousFragment;
import norrizo.app.Models.Miscellaneous.MiscellaneousModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Json token for converting json into java class
public class MiscellaneousListToken extends TypeToken<ArrayList<MiscellaneousModel>> {
    // @formatter:off
    public MiscellaneousListToken(MiscellaneousFragment miscellaneousFragment) {
    }
}
