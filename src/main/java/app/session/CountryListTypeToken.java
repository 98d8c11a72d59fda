/*
 * Gson type token for an ArrayList of CountriesList, used when parsing the country reply.
 */
package app.session;

import norrizo.app.Models.ClientModel.CountriesList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CountryListTypeToken extends TypeToken<ArrayList<CountriesList>> {
    public CountryListTypeToken(CountryPickerDialog countryPickerDialog) {
    }
}
