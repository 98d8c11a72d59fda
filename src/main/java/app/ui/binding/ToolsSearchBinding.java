/*
 * Inflates the tools search layout and looks up its views once into final fields. Because the
 * constructor is private, inflate is how callers get an instance, and getRoot returns the same
 * root each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

/**
 * Views of the tools search screens (activity_tools_search): title bar, search box and the list.
 */
public final class ToolsSearchBinding {
    public final LinearLayout rootView;
    public final TitleBarBinding includedBinding;
    public final EditText searchInput;
    public final RecyclerView recyclerTools;

    private ToolsSearchBinding(View root) {
        rootView = (LinearLayout) root;
        // The included title bar is found by the include id and wrapped with TitleBarBinding.bind
        // before the other views are looked up.
        includedBinding = TitleBarBinding.bind(root.findViewById(R.id.include));
        searchInput = root.findViewById(R.id.edit_search);
        recyclerTools = root.findViewById(R.id.recycler_tools);
    }

    public static ToolsSearchBinding inflate(LayoutInflater inflater) {
        return new ToolsSearchBinding(inflater.inflate(R.layout.activity_tools_search, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
