package norrizo.app.Models.LoginModel;

/**
 * One entry of the task defaults' "priorities" list. No screen reads its fields yet, so none are
 * mapped.
 */
public class PrioritiesItem {
}
