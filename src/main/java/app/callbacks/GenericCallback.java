/*
 * Generic one-method callback that passes a single value of type T.
 */
package app.callbacks;

public interface GenericCallback<T> {
    void onValue(T value);
}
