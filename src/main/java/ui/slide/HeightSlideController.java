/*
 * Moves a view's height between startHeight and endHeight as the slide fraction changes. When the
 * slide settles, it either shows the view at wrap-content height or hides it with GONE. It uses
 * the view field inherited from SlideController, which must be set before any call.
 */
package ui.slide;

import android.view.View;
import android.view.ViewGroup;

public class HeightSlideController extends SlideController {

    public int startHeight;
    public int endHeight;

    public HeightSlideController(int startHeight, int endHeight) {
        this.startHeight = startHeight;
        this.endHeight = endHeight;
    }

    public int getHeightDelta() {
        return endHeight - startHeight;
    }

    @Override
    public void applyFraction(float fraction) {
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, start 0, end 200 and fraction 0.25 give a height of 50; the int cast drops
        // any fractional part.
        params.height = (int) (startHeight + getHeightDelta() * fraction);
        view.requestLayout();
    }

    @Override
    public void setExpanded(boolean expanded) {
        if (expanded) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.VISIBLE);
            view.requestLayout();
        } else {
            // Resetting the height to wrap-content before hiding means the next expand does not
            // keep a partial height left by a slide.
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setVisibility(View.GONE);
        }
    }
}
