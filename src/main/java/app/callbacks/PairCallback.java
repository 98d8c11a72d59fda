/*
 * Callback that passes two String values together in one call.
 */
package app.callbacks;

public interface PairCallback {
    void onPair(String first, String second);
}
