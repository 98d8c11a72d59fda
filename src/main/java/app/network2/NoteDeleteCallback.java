/*
 * Delivers the reply to a note-delete request to the NotesCallerHolder's callback with requestId,
 * then closes the progress dialog. The holder's logTag and callback are read only when the reply
 * arrives.
 */
package app.network2;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

public class NoteDeleteCallback implements retrofit2.Callback<String> {

    public final NotesCallerHolder owner;
    public final int requestId;

    public NoteDeleteCallback(NotesCallerHolder owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response.
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.body(), owner.logTag);
        // Retrofit leaves body() null for non-2xx statuses, so a refused delete calls neither
        // onMessage nor onError.
        if (response.body() != null) {
            owner.callback.onMessage(response.body().toString(), requestId);
        }
        // Closes the dialog for null and non-null response.body() alike.
        CommonUtils.dismissProgressDialog();
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        // Transport and conversion errors come here, with requestId so the listener can match
        // them.
        owner.callback.onError(t, requestId);
        CommonUtils.dismissProgressDialog();
    }
}
