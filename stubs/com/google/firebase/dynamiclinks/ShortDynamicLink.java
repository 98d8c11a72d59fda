/*
 * Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (firebase-dynamic-links, which the
 * package registry here does not serve). Keeps only what the app calls: the short link's address.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
