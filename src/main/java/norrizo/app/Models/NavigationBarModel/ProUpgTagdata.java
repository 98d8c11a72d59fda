package norrizo.app.Models.NavigationBarModel;

import h.j.c.y.b;

/**
 * Not Parcelable. Every value, including both colors and showTag, is kept as a raw string and is
 * null until set.
 */
public class ProUpgTagdata {
    @b("show_tag")
    public String showTag;

    @b("text")
    public String text;

    @b("bgcolor")
    public String bgcolor;

    @b("textcolor")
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
