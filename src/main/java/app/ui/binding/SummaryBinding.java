/*
 * Keeps a summary layout's root, two of its row layouts and a nested sync binding, all supplied by
 * the caller.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class SummaryBinding {
  public final LinearLayoutCompat rootView;

  public final LinearLayout leftLayer;

  public final LinearLayout rightLayer;

  public final StopSyncBinding stopSyncDetail;

  /**
   * leftLayer and rightLayer take areaLl and companyNameLl; the other five LinearLayouts and
   * textCompany are not stored.
   */
  public SummaryBinding(LinearLayoutCompat rootView, LinearLayout jobOwner, LinearLayout jobType, LinearLayout line, LinearLayout lin1, LinearLayout areaLl, LinearLayout companyNameLl, LinearLayout sizeLl, StopSyncBinding stopSyncDetail, TextView textCompany) {
    this.rootView = rootView;
    this.leftLayer = areaLl;
    this.rightLayer = companyNameLl;
    this.stopSyncDetail = stopSyncDetail;
  }

}
