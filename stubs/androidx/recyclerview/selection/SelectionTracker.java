package androidx.recyclerview.selection;

/**
 * Stand-in for androidx recyclerview-selection's tracker (not served by the registries): the
 * members that CalendarView calls. Keeps the selected keys of a list.
 */
public abstract class SelectionTracker<K> {
    public abstract boolean clearSelection();

    public abstract boolean select(K key);

    public abstract Selection<K> getSelection();
}
