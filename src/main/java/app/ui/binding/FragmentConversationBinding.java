/*
 * Holds the conversation screen's views as passed to the constructor, with no lookups of its own.
 * noDataView is a nested EmptyScreenBinding, so its views are reached through that object.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_conversation: the lead's conversation list, its empty states and the add
 * button.
 */
public final class FragmentConversationBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat noConvoAdded;

    public final EmptyScreenBinding noDataView;

    public final RecyclerView recylerConvoResults;

    public final AppCompatTextView txtAddConvo;

    /**
     * Stores each argument unchanged and without null checks. The parameter order decides which
     * view fills which field.
     */
    public FragmentConversationBinding(ConstraintLayout rootView, LinearLayoutCompat noConvoAdded,
            EmptyScreenBinding noDataView, RecyclerView recylerConvoResults,
            AppCompatTextView txtAddConvo) {
        this.rootView = rootView;
        this.noConvoAdded = noConvoAdded;
        this.noDataView = noDataView;
        this.recylerConvoResults = recylerConvoResults;
        this.txtAddConvo = txtAddConvo;
    }
}

