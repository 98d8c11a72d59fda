/*
 * Gson type token capturing ArrayList<PropertiesList>, used by PropertiesFragment to parse the
 * properties array.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.PropertiesList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PropertiesListTypeToken extends TypeToken<ArrayList<PropertiesList>> {
  public PropertiesListTypeToken(PropertiesFragment fragment) {}
}
