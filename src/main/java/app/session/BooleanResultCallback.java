/*
 * Callback that hands a single true-or-false outcome back to its caller.
 */
package app.session;

public interface BooleanResultCallback {

    void onResult(boolean result);

}
