/*
 * Callback that passes a PropertiesList to its listener when it is ready.
 */
package app.callbacks;

import norrizo.app.Models.ClientModel.PropertiesList;

public interface PropertiesListCallback {
    void onPropertiesList(PropertiesList propertiesList);
}
