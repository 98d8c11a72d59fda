package norrizo.app.Models.Email;

/**
 * The JSON body of ApiService.sendMail ("send-mail"). No screen of this tree builds one yet, so it
 * holds no fields.
 */
public class SendMailRequest {
}
