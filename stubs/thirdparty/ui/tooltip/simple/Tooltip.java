package thirdparty.ui.tooltip.simple;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Stand-in for the simple-tooltip library the app imports under this name (not served by the
 * registries), with only the members the app sets: a popup bubble with the given text and colours,
 * shown below (or above, for Gravity.TOP) its anchor view and closed by a tap.
 */
public class Tooltip {

    private final PopupWindow popup;
    private final Builder builder;

    private Tooltip(Builder builder) {
        this.builder = builder;
        TextView bubble = new TextView(builder.context);
        int padding = (int) (10 * builder.context.getResources().getDisplayMetrics().density);
        bubble.setPadding(padding, padding, padding, padding);
        bubble.setText(builder.text);
        bubble.setTextColor(builder.textColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backgroundColor);
        background.setCornerRadius(padding / 2f);
        background.setStroke(padding / 5, builder.arrowColor);
        bubble.setBackground(background);
        popup = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!builder.animated) {
            popup.setAnimationStyle(0);
        }
        bubble.setOnClickListener(v -> popup.dismiss());
    }

    public void show() {
        View anchor = builder.anchorView;
        if ((builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + content.getMeasuredHeight()));
        } else {
            popup.showAsDropDown(anchor);
        }
    }

    public static class Builder {
        private final Context context;
        public View anchorView;
        public CharSequence text;
        public int backgroundColor = Color.DKGRAY;
        public int arrowColor = Color.DKGRAY;
        public int textColor = Color.WHITE;
        public int gravity = Gravity.BOTTOM;
        public boolean animated;
        /** Kept for the callers; the popup never dims what is behind it. */
        public boolean transparentOverlay = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
