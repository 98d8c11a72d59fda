/*
 * Shows the details of one tool read from the Tool_details argument: its name, type, current
 * holder, the start of its use and a note. onCreate takes the parcelable from the arguments, and
 * onCreateView builds the binding by looking up each required view. onViewCreated fills each text
 * view, pairing a data style with real values and a no-data style with a formatted placeholder.
 * The holder and since rows are hidden when the tool's status is in_stock.
 */
package app.tools.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.R;

import app.ui.binding.ToolDetailsBinding;

public class ToolDetailsFragment extends Fragment implements View.OnClickListener {

    public Context context;
    public ToolDetailsBinding binding;
    /**
     * Stays null when the fragment has no arguments or no Tool_details entry, in which case
     * onViewCreated leaves every view as inflated.
     */
    public ToolDetailModel toolDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root must be a NestedScrollView for the cast when the
        // binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_details_tools, null, false);
        // Same stepwise lookup as the other screens: the first missing view sets missingId and all
        // later lookups are skipped.
        int id = R.id.inuse_with_ll;
        LinearLayout inuseWithLl = (LinearLayout) view.findViewById(id);
        String missingId;
        if (inuseWithLl != null) {
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                if (linearLayout2 != null) {
                    id = R.id.linearLayout4;
                    LinearLayout linearLayout4 = (LinearLayout) view.findViewById(id);
                    if (linearLayout4 != null) {
                        id = R.id.linearLayout5;
                        LinearLayout linearLayout5 = (LinearLayout) view.findViewById(id);
                        if (linearLayout5 != null) {
                            id = R.id.since_ll;
                            LinearLayout sinceLl = (LinearLayout) view.findViewById(id);
                            if (sinceLl != null) {
                                id = R.id.tool_name;
                                TextView toolName = (TextView) view.findViewById(id);
                                if (toolName != null) {
                                    id = R.id.txt_note;
                                    TextView txtNote = (TextView) view.findViewById(id);
                                    if (txtNote != null) {
                                        id = R.id.txt_since;
                                        TextView txtSince = (TextView) view.findViewById(id);
                                        if (txtSince != null) {
                                            id = R.id.txt_tool_type;
                                            TextView txtToolType = (TextView) view.findViewById(id);
                                            if (txtToolType != null) {
                                                id = R.id.txt_use_with;
                                                TextView txtUseWith = (TextView) view.findViewById(id);
                                                if (txtUseWith != null) {
                                                    // All ten child views were found, so the binding is
                                                    // complete.
                                                    binding = new ToolDetailsBinding((NestedScrollView) view, inuseWithLl, linearLayout2,
                                                            linearLayout4, linearLayout5, sinceLl, toolName, txtNote, txtSince, txtToolType, txtUseWith);
                                                    return binding.root;
                                                }
                                                missingId = "txtUseWith";
                                            } else {
                                                missingId = "txtToolType";
                                            }
                                        } else {
                                            missingId = "txtSince";
                                        }
                                    } else {
                                        missingId = "txtNote";
                                    }
                                } else {
                                    missingId = "toolName";
                                }
                            } else {
                                missingId = "sinceLl";
                            }
                        } else {
                            missingId = "linearLayout5";
                        }
                    } else {
                        missingId = "linearLayout4";
                    }
            }  else {
                missingId = "linearLayout2";
            }
        } else {
            missingId = "inuseWithLl";
        }
        // Reached only when a lookup failed, naming the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelable returns null for an absent key, leaving toolDetails null.
            toolDetails = (ToolDetailModel) bundle.getParcelable("Tool_details");
        }
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();

        if (toolDetails != null) {
            // A null or empty name shows the fixed text "Tool Type".
            binding.toolName.setText(!TextUtils.isEmpty(toolDetails.getName()) ? toolDetails.getName() : "Tool Type");

            if (!TextUtils.isEmpty(toolDetails.getToolType())) {
                // setTextAppearance(Context, int) sets the style before the text; each field below
                // follows the same pattern.
                binding.txtToolType.setTextAppearance(context, R.style.data_available_style);
                // Any non-empty type other than tool_set (ignoring case) shows as Single Tool,
                // e.g. "TOOL_SET" gives Toolset and "drill" gives Single Tool.
                binding.txtToolType.setText(toolDetails.getToolType().equalsIgnoreCase("tool_set") ? "Toolset" : "Single Tool");

            } else {
                binding.txtToolType.setTextAppearance(context, R.style.no_data_available_style);
                // The placeholder is the therisNo format string filled with "Type" and "Tool"; the
                // later fields use therisNoAdded with their own two words.
                binding.txtToolType.setText(String.format(getString(R.string.therisNo), "Type", "Tool"));
            }

            if (!TextUtils.isEmpty(toolDetails.getInUseWith())) {
                binding.txtUseWith.setTextAppearance(context, R.style.data_available_style);
                binding.txtUseWith.setText(toolDetails.getInUseWith());
            } else {
                binding.txtUseWith.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtUseWith.setText(String.format(getString(R.string.therisNoAdded), "User", "Tools"));
            }

            if (!TextUtils.isEmpty(toolDetails.getInUseSince())) {
                binding.txtSince.setTextAppearance(context, R.style.data_available_style);
                binding.txtSince.setText(toolDetails.getInUseSince());
            } else {
                binding.txtSince.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtSince.setText(String.format(getString(R.string.therisNoAdded), "duration", "Tool"));
            }

            if (!TextUtils.isEmpty(toolDetails.getNote())) {
                binding.txtNote.setTextAppearance(context, R.style.data_available_style);
                binding.txtNote.setText(toolDetails.getNote());
            } else {
                binding.txtNote.setTextAppearance(context, R.style.no_data_available_style);
                binding.txtNote.setText(String.format(getString(R.string.therisNoAdded), "Note", "Tool"));
            }

            // Both rows hide only for in_stock in any case, and every other status shows them. The
            // status code must be non-null here because it is dereferenced directly.
            binding.inuseWithLl.setVisibility(toolDetails.getAvailabilityStatusCode().equalsIgnoreCase("in_stock") ? View.GONE : View.VISIBLE);
            binding.sinceLl.setVisibility(toolDetails.getAvailabilityStatusCode().equalsIgnoreCase("in_stock") ? View.GONE : View.VISIBLE);
        }
    }
}
