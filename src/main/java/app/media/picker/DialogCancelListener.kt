/*
 * Reports a cancelled dialog to the callback as a null result.
 */
package app.media.picker

import android.content.DialogInterface
import app.media.callback.ResultCallback

class DialogCancelListener(val callback: ResultCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        callback.onResult(null)
    }
}
