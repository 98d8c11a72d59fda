package norrizo.app.Models;

import com.google.gson.annotations.SerializedName;

/**
 * The reply shape every endpoint shares: {"success": ..., "message": ...}. Replies that carry a
 * payload under "data" are read through a subclass that maps it to its own type.
 */
public class CommonResponse {

    /**
     * Gson also reads the strings "true" and "false" into this flag.
     */
    @SerializedName("success")
    public boolean success;

    @SerializedName("message")
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
