/*
 * Generic one-method callback that passes a single item of type T.
 */
package app.callbacks;

public interface GenericItemCallback<T> {
    void onItem(T item);
}
