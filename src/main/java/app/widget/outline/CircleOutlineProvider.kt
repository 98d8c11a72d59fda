package app.widget.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mikhaellopez.circularimageview.CircularImageView

class CircleOutlineProvider(private val view: CircularImageView) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        // The size comes from the constructor's view, not the argument, and the oval is square.
        outline?.setOval(0, 0, this.view.k, this.view.k)
    }
}
