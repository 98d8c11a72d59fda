package norrizo.app.Models.Dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of a dashboard summary card (invoices or estimates) as delivered in JSON: a headline
 * text and a subtitle, both kept as raw strings.
 */
public class DashboardBottomCardData implements Serializable {

    @SerializedName("text")
    public String text;
    @SerializedName("subtitle")
    public String subtitle;

    public String getText() {
        return text;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
