package app.network2;

import app.ui.helpers.UiHelper;

/**
 * Passes results to owner.callback with requestId; whoever started the request must hide any
 * progress dialog it showed.
 */
public class NotesListCallback implements retrofit2.Callback<String> {

    public final NotesCallerHolder owner;
    public final int requestId;

    public NotesListCallback(NotesCallerHolder owner, int requestId) {
        this.owner = owner;
        this.requestId = requestId;
    }

    // Called with the server's response; no progress dialog is dismissed here.
    @Override
    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
        UiHelper.appendAndLog(UiHelper.newBuilder("onResponse:response "),
                response.body(), owner.logTag);
        // A null response.body() produces no listener call at all.
        if (response.body() != null) {
            owner.callback.onMessage(response.body().toString(), requestId);
        }
    }

    // Called when the request fails.
    @Override
    public void onFailure(retrofit2.Call<String> call, Throwable t) {
        owner.callback.onError(t, requestId);
    }
}
