/*
 * Gives Gson the full generic type ArrayList<GalleryFile> through getType(), which a plain class
 * literal cannot carry, so gallery lists can be deserialized.
 */
package app.logo.upload;

import norrizo.app.Activities.WebCallableActivity.MyBusinessGalleryActivity;
import norrizo.app.Models.BusinessGallery.GalleryFile;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GalleryListType extends TypeToken<ArrayList<GalleryFile>> {

    public GalleryListType(MyBusinessGalleryActivity activity) {
        super();
    }
}
