package app.widget.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mikhaellopez.circularimageview.CircularImageView

class CircleOutlineProvider(private val view: CircularImageView) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // The size comes from the constructor's view, not the argument, and the oval is square:
        // the library's canvas size, the smaller of the view's width and height.
        val size = minOf(this.view.width, this.view.height)
        outline?.setOval(0, 0, size, size)
    }
}
