/*
 * Turns a vertical position into slide actions on a view. Inside the band from startPosition to
 * startPosition + length, it passes a 0-to-1 fraction to applyFraction. Outside the band, it
 * settles the subclass through setExpanded. view, startPosition and length must be set before
 * updatePosition is called, and inProgress records whether the previous update was inside the
 * band.
 */
package ui.slide;

import android.view.View;

public abstract class SlideController {
    public View view;
    public float startPosition;
    public float length;
    public boolean inProgress;

    public void updatePosition(float currentY) {
        if (isInDraggableArea(currentY)) {
            inProgress = true;
            applyFraction(getFactionForPosition(currentY));
        } else if (inProgress) {
            // left the draggable area while sliding: snap to the nearer end state
            inProgress = false;
            setExpanded(isExpanded(currentY));
        } else if (startPosition > currentY) {
            setExpanded(false);
        } else if (currentY > startPosition + length) {
            setExpanded(true);
        }
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void applyFraction(float fraction);

    private float getFactionForPosition(float currentY) {
        // With startPosition 100 and length 200, a y of 150 gives 0.25. If length is 0, this
        // division yields NaN.
        return (currentY - startPosition) * 1.0f / length;
    }

    private boolean isInDraggableArea(float currentY) {
        return startPosition <= currentY && currentY <= startPosition + length;
    }

    private boolean isExpanded(float currentY) {
        // Here currentY is outside the band, so the fraction is below 0 or above 1. With start 100
        // and length 200, y 320 gives 1.1, which rounds to 1 (expanded), and y 90 gives -0.05,
        // which rounds to 0 (collapsed).
        int fraction = Math.round(getFactionForPosition(currentY));
        return fraction >= 1;
    }
}
