package app.media.picker

import android.content.DialogInterface
import app.media.callback.DismissCallback

/**
 * Forwards a dialog dismissal to the callback; a null listener makes dismissal do nothing.
 */
class DialogDismissListener(val listener: DismissCallback?) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        listener?.onDismiss()
    }
}
