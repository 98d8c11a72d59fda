/*
 * Holds a list screen's views as passed in by the caller: a search input, a progress bar, a radio
 * group, two recycler views and three text fields. Nothing is looked up, and the constructor
 * copies nine of its eighteen references.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class ToolbarListBinding {
  public final LinearLayoutCompat rootView;

  public final TextInputEditText noBtnGameEditText;

  public final ProgressBar progressbar;

  /**
   * The group is stored but its completed and upcoming buttons are not, so the selected button has
   * to be found through the group, for example by its checked ID.
   */
  public final RadioGroup radioGroup;

  public final RecyclerView recyclerPrimary;

  public final RecyclerView recyclerSecondary;

  public final AppCompatTextView searchGameField;

  public final AppCompatTextView searchGameField1;

  public final AppCompatTextView searchGameField2;

  /**
   * appbar, toolbar, txtLabel, searchLayout, contentLayout, noData and txtNoData are dropped,
   * together with the two radio buttons, nine references in all.
   */
  public ToolbarListBinding(LinearLayoutCompat rootView, AppBarLayout appbar, AppCompatTextView txtLabel, TextInputEditText noBtnGameEditText, LinearLayoutCompat searchLayout, ConstraintLayout contentLayout, ConstraintLayout noData, ProgressBar progressbar, RadioGroup radioGroup, RadioButton completed, RadioButton upcoming, RecyclerView recyclerPrimary, RecyclerView recyclerSecondary, TextView txtNoData, Toolbar toolbar, AppCompatTextView searchGameField, AppCompatTextView searchGameField1, AppCompatTextView searchGameField2) {
    this.rootView = rootView;
    this.noBtnGameEditText = noBtnGameEditText;
    this.progressbar = progressbar;
    this.radioGroup = radioGroup;
    this.recyclerPrimary = recyclerPrimary;
    this.recyclerSecondary = recyclerSecondary;
    this.searchGameField = searchGameField;
    this.searchGameField1 = searchGameField1;
    this.searchGameField2 = searchGameField2;
  }

}
