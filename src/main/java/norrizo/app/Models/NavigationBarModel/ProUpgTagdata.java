/*
 * Plain Gson-mapped holder for a tag's settings: a show_tag flag, its text, and background and
 * text colours. All four are kept as raw strings with no parsing or checks, so a missing JSON key
 * leaves its field null.
 */
package norrizo.app.Models.NavigationBarModel;

import com.google.gson.annotations.SerializedName;

public class ProUpgTagdata {
    @SerializedName("show_tag")
    public String showTag;

    @SerializedName("text")
    public String text;

    @SerializedName("bgcolor")
    public String bgcolor;

    @SerializedName("textcolor")
    public String textcolor;

    public String getBgcolor() {
        return bgcolor;
    }

    public String getShowTag() {
        return showTag;
    }

    public String getText() {
        return text;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public void setShowTag(String showTag) {
        this.showTag = showTag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }
}
