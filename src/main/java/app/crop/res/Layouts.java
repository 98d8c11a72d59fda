/*
 * Holds a single identifier that the static block sets, so callers read it from the field at run
 * time instead of copying it in at compile time.
 */
package app.crop.res;

public final class Layouts {
    public static final int ucrop_menu_activity;

    static {
        ucrop_menu_activity = 2131558414;
    }
}
