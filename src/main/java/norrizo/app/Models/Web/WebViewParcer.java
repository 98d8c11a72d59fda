/*
 * Gson model for a web view request: url, title, contrefresh and showHeader, all kept as strings
 * and reachable through fields or getters and setters.
 */
package norrizo.app.Models.Web;

import com.google.gson.annotations.SerializedName;

public class WebViewParcer {
    @SerializedName("url")
    public String url;

    @SerializedName("contrefresh")
    public String contrefresh;

    @SerializedName("title")
    public String title;

    /**
     * Unlike the other keys, showHeader is camelCase in the JSON and must match that spelling
     * exactly.
     */
    @SerializedName("showHeader")
    public String showHeader;

    public String getContrefresh() {
        return contrefresh;
    }

    public String getShowHeader() {
        return showHeader;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setContrefresh(String contrefresh) {
        this.contrefresh = contrefresh;
    }

    public void setShowHeader(String showHeader) {
        this.showHeader = showHeader;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
