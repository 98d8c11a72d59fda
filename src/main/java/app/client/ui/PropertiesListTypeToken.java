package app.client.ui;

import norrizo.app.Models.ClientModel.PropertiesList;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<PropertiesList>; its b is used when parsing properties.
 */
public class PropertiesListTypeToken extends a<ArrayList<PropertiesList>> {
  public PropertiesListTypeToken(PropertiesFragment fragment) {}
}
