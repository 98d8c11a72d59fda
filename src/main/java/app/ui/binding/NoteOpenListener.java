/*
 * Holds three references stored from the constructor: a root, a list and a nested
 * CancelHeaderBinding. It registers and implements no listener.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class NoteOpenListener {

    public final ConstraintLayout root;

    public final RecyclerView listView;

    public final CancelHeaderBinding sectionBinding;

    public NoteOpenListener(ConstraintLayout rootVal, RecyclerView listVal, CancelHeaderBinding departureLayoutVal) {
        root = rootVal;
        listView = listVal;
        sectionBinding = departureLayoutVal;
    }

}
