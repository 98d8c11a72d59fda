/*
 * Gives the add/edit tool screen typed access to its views. inflate builds the layout detached and
 * passes the root to the private constructor, which looks up each view by id under it and binds
 * the included title bar through TitleBarBinding.bind. getRoot returns that root for the caller to
 * attach. The fields stay as found, so any id the layout lacks leaves its field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

/**
 * Views of the add/edit tool screen (activity_add_tool): title bar, photo, name, price, tag code,
 * tool type and, for a tool set, its tools.
 */
public final class AddToolBinding {
    public final LinearLayout rootView;
    public final TitleBarBinding includedBinding;
    public final ImageView toolImage;
    public final ImageView imgEdit;
    public final ImageView imgDelete;
    public final EditText textInput1;
    public final EditText editText;
    public final EditText editCode;
    public final ImageView clearCode;
    public final ImageView imgBarcode;
    public final RadioGroup radioGroup;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final LinearLayoutCompat layoutCompat;
    public final TextView txtAddTool;
    public final ImageView toolsetTooltip;
    public final TextView textView3;
    public final RecyclerView recyclerView;
    public final EditText textInput2;

    /**
     * The root must be a LinearLayout, otherwise the cast throws ClassCastException before any
     * lookup runs.
     */
    private AddToolBinding(View root) {
        rootView = (LinearLayout) root;
        // TitleBarBinding.bind receives only the view with id include, not the screen root.
        includedBinding = TitleBarBinding.bind(root.findViewById(R.id.include));
        toolImage = root.findViewById(R.id.toolImage);
        imgEdit = root.findViewById(R.id.img_edit);
        imgDelete = root.findViewById(R.id.img_delete);
        textInput1 = root.findViewById(R.id.text_input1);
        editText = root.findViewById(R.id.edit_text);
        editCode = root.findViewById(R.id.edit_code);
        clearCode = root.findViewById(R.id.clear_Code);
        imgBarcode = root.findViewById(R.id.img_barcode);
        radioGroup = root.findViewById(R.id.radioGroup);
        radioButton1 = root.findViewById(R.id.radioButton1);
        radioButton2 = root.findViewById(R.id.radioButton2);
        layoutCompat = root.findViewById(R.id.layoutCompat);
        txtAddTool = root.findViewById(R.id.txt_add_tool);
        toolsetTooltip = root.findViewById(R.id.toolset_tooltip);
        textView3 = root.findViewById(R.id.textView3);
        recyclerView = root.findViewById(R.id.recyclerView);
        textInput2 = root.findViewById(R.id.text_input2);
    }

    /**
     * No parent is given, so the root comes back unattached and the caller must add it, for
     * example with setContentView(binding.getRoot()).
     */
    public static AddToolBinding inflate(LayoutInflater inflater) {
        return new AddToolBinding(inflater.inflate(R.layout.activity_add_tool, null, false));
    }

    /**
     * Returns the LinearLayout stored at construction, which the final field keeps for the
     * binding's lifetime.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
