/*
 * Holds a LinearLayoutCompat root and three LinearLayout panels. Each panel is reachable under two
 * names: leftPanel and markAsAvailable, rightPanel and markAsLost. The middle panel is reachable
 * only as markAsDamage. rootView and root are the same object, and tvSummary is not kept.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class ThreeColumnBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayout leftPanel;

  public final LinearLayout markAsDamage;

  public final LinearLayout rightPanel;

  public final LinearLayout markAsAvailable;

  public final LinearLayout markAsLost;

  public final LinearLayoutCompat root;

  public ThreeColumnBinding(LinearLayoutCompat rootView, LinearLayout leftPanel,
      LinearLayout middlePanel, LinearLayout rightPanel,
      TextView tvSummary) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    // The middle panel has no field of its own name.
    this.markAsDamage = middlePanel;
    this.rightPanel = rightPanel;
    // The same object as leftPanel.
    this.markAsAvailable = leftPanel;
    // The same object as rightPanel.
    this.markAsLost = rightPanel;
    this.root = rootView;
  }

}
