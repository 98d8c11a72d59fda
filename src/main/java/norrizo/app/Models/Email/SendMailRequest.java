package norrizo.app.Models.Email;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON body of ApiService.sendMail ("send-mail"), as EmailActivity sends it: the record the mail
 * is about (type and id, as get-mail-template named it) and the mail the user edited.
 */
public class SendMailRequest {

    @SerializedName("type")
    public String type;
    @SerializedName("id")
    public String id;
    @SerializedName("to")
    public String to;
    @SerializedName("cc")
    public String cc;
    @SerializedName("subject")
    public String subject;
    @SerializedName("message")
    public String message;
    @SerializedName("tenant_id")
    public String tenantId;
    @SerializedName("staff_id")
    public String staffId;
}
