package app.session;

import norrizo.app.Models.ClientModel.CountriesList;

import h.j.c.a0.TypeToken;

import java.util.ArrayList;

/**
 * Pins ArrayList<CountriesList> as the Gson target type; the argument is unused.
 */
public class CountryListTypeToken extends TypeToken<ArrayList<CountriesList>> {
    public CountryListTypeToken(CountryPickerDialog countryPickerDialog) {
    }
}
