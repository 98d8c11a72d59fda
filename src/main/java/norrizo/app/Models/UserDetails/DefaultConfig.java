/*
 * Gson model holding the default_supply_makrup and default_per_hour_labour_rate values as strings
 * read from snake_case JSON keys. Each value can be reached through its public field or through
 * its getter and setter.
 */
package norrizo.app.Models.UserDetails;

import com.google.gson.annotations.SerializedName;

public class DefaultConfig {
    /**
     * The JSON key is spelled default_supply_makrup, so a payload must use exactly that key for
     * Gson to fill this field.
     */
    @SerializedName("default_supply_makrup")
    public String defaultSupplyMakrup;

    @SerializedName("default_per_hour_labour_rate")
    public String defaultPerHourLabourRate;

    public String getDefaultPerHourLabourRate() {
        return defaultPerHourLabourRate;
    }

    public String getDefaultSupplyMakrup() {
        return defaultSupplyMakrup;
    }

    public void setDefaultPerHourLabourRate(String defaultPerHourLabourRate) {
        this.defaultPerHourLabourRate = defaultPerHourLabourRate;
    }

    public void setDefaultSupplyMakrup(String defaultSupplyMakrup) {
        this.defaultSupplyMakrup = defaultSupplyMakrup;
    }

    @Override
    public String toString() {
        // Labels each value with its JSON key. A null field prints as 'null' inside the quotes,
        // because string concatenation turns null into that text.
        return
                "DefaultConfig{" +
                        "default_supply_makrup = '" + defaultSupplyMakrup + '\'' +
                        ",default_per_hour_labour_rate = '" + defaultPerHourLabourRate + '\'' +
                        "}";
    }
}
