/*
 * Holds a detail panel's root, its title bar binding, a button list and a footer text view, all
 * taken as finished references from the caller. No lookup or inflation happens here.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class DetailPanelBinding {
  public final LinearLayoutCompat rootView;

  public final TitleBarBinding actionBar;

  public final RecyclerView btnRecyclerview;

  public final AppCompatTextView footerTxt;

  /**
   * Of the eleven arguments only rootView, actionBar, btnRecyclerview and footerTxt are stored;
   * the other seven are dropped once the call returns.
   */
  public DetailPanelBinding(LinearLayoutCompat rootView, AppCompatTextView game, RecyclerView userRecyclerview, ConstraintLayout topLayout, TextInputEditText unconfirmedBtn, TitleBarBinding actionBar, LinearLayoutCompat linMainLayout, RecyclerView btnRecyclerview, LinearLayout linSecondLayout, ScrollView scView, AppCompatTextView footerTxt) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnRecyclerview = btnRecyclerview;
    this.footerTxt = footerTxt;
  }

}
