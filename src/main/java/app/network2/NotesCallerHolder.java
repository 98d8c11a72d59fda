/*
 * Holds the context, listener and log tag that the note callbacks read through their owner field
 * when a reply arrives.
 */
package app.network2;

import android.content.Context;

import app.events.ErrorListener;

public class NotesCallerHolder {
    public String logTag = "NetworkCaller";

    public Context context;
    public ErrorListener callback;


    public NotesCallerHolder(Context context, ErrorListener callback) {
        this.context = context;
        this.callback = callback;
    }

}
