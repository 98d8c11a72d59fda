package app.media.picker

import android.content.DialogInterface
import app.media.callback.ResultCallback

/**
 * Any button click, whatever its index i, reaches the callback as a null result.
 */
class DialogClickListener(val callback: ResultCallback) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        callback.onResult(null)
    }
}
