/*
 * Stores the AreasTasksManagerFragment given to its constructor in a private final field.
 */
package app.estimate.areas;

public final class DelegateHolder {
    private final AreasTasksManagerFragment target;

    public DelegateHolder(AreasTasksManagerFragment areasTasksManagerFragment) {
        this.target = areasTasksManagerFragment;
    }
}
