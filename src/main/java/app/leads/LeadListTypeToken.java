/*
 * Captures the generic type ArrayList<ListLeadDataItem> for Gson; the activity argument is
 * accepted but neither stored nor used.
 */
package app.leads;

import norrizo.app.Activities.Leads.LeadsSearchActivity;
import norrizo.app.ResponseModels.ListLeads.ListLeadDataItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LeadListTypeToken extends TypeToken<ArrayList<ListLeadDataItem>> { // NOPMD
    public LeadListTypeToken(LeadsSearchActivity activity) {
    }
}
