/*
 * Generic one-method callback that hands a single value of type T.
 */
package app.callbacks;

public interface GenericValueCallback<T> {
    void onValue(T value);
}
