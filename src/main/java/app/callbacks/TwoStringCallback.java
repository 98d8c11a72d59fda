/*
 * Callback that passes two String values together in one call.
 */
package app.callbacks;

public interface TwoStringCallback {
    void onPair(String first, String second);
}
