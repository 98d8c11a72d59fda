/*
 * Implements both slide callbacks as empty bodies, so SlideController updates change nothing.
 */
package ui.slide;

public class NoOpSlideController extends SlideController {
    @Override
    public void setExpanded(boolean expanded) {

    }

    @Override
    public void applyFraction(float fraction) {

    }
}
