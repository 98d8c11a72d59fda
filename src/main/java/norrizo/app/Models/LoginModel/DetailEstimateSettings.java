/*
 * Wraps the default_config object of a JSON response in a DefaultConfig.
 */
package norrizo.app.Models.LoginModel;

import norrizo.app.Models.UserDetails.DefaultConfig;

import com.google.gson.annotations.SerializedName;

public class DetailEstimateSettings {

    @SerializedName("default_config")
    public DefaultConfig defaultConfig;


    public DefaultConfig getDefaultConfig() {
        return defaultConfig;
    }

    public void setDefaultConfig(DefaultConfig defaultConfig) {
        this.defaultConfig = defaultConfig;
    }

    /**
     * Prints the field through DefaultConfig's own toString, or the text null when it is unset.
     */
    @Override
    public String toString() {
        return "Response{" +
                "default_config = '" + defaultConfig + '\'' +
                '}';
    }

}
