/*
 * Stand-in for com.google.firebase.dynamiclinks.PendingDynamicLinkData (firebase-dynamic-links, which
 * the package registry here does not serve). Keeps only what the app calls: the data of a link that
 * opened the app. The stand-in FirebaseDynamicLinks never finds such a link, so none is made.
 */
package com.google.firebase.dynamiclinks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {

    private final Uri link;
    private final long clickTimestamp;
    private final Bundle extensions;

    PendingDynamicLinkData(Uri link, long clickTimestamp, Bundle extensions) {
        this.link = link;
        this.clickTimestamp = clickTimestamp;
        this.extensions = extensions;
    }

    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    /** Null: the link asks for no newer app version. */
    public Intent getUpdateAppIntent(Context context) {
        return null;
    }

    public Bundle getExtensions() {
        return extensions;
    }
}
