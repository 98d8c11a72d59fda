package norrizo.app.Models.Supplies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One product or service of the company's catalogue, as "get-products-services" lists it. The rate
 * stays the text the server sends. Serializable so it can travel as the "product" extra.
 */
public class ProductServiceModel implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("rate")
    public String rate;

    @SerializedName("image_url")
    public String imageUrl;

    /** "product" or "service". */
    @SerializedName("type")
    public String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRate() {
        return rate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }
}
