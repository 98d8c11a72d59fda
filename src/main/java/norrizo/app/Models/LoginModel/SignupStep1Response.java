package norrizo.app.Models.LoginModel;

/**
 * The reply to the first sign-up step, kept in the preferences as JSON under "Signup_step1". No
 * screen reads its fields yet, so none are mapped.
 */
public class SignupStep1Response {
}
