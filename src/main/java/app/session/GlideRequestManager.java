package app.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import h.e.a.c;
import h.e.a.q.d;

import java.io.File;

public class GlideRequestManager extends h.e.a.h_2 {
    public GlideRequestManager(c glide, h.e.a.n.h_2 lifecycle, h.e.a.n.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(d options) {
        // Options that are not already GlideRequestOptions are wrapped in a new
        // GlideRequestOptions first, so the stored options always have that type.
        if (options instanceof GlideRequestOptions) {
            super.a(options);
        } else {
            super.a(new GlideRequestOptions().a(options));
        }
    }

    @Override
    public h.e.a.g_2 a(Class resourceClass) {
        // Every builder from this manager is a GlideRequestBuilder; the casts in the other methods
        // depend on it.
        return new GlideRequestBuilder<>(this.a_5, this, resourceClass, this.b);
    }

    @Override
    public h.e.a.g_2 f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public h.e.a.g_2 d(Drawable drawable) {
        return (GlideRequestBuilder) f().c(drawable);
    }

    @Override
    public h.e.a.g_2 g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public h.e.a.g_2 e() {
        // Applies the static options h_2.o to a Bitmap builder.
        return (GlideRequestBuilder) a(Bitmap.class).a_6(h.e.a.h_2.o);
    }

    @Override
    public h.e.a.g_2 a(String string) {
        return (GlideRequestBuilder) f().a(string);
    }


    @Override
    public h.e.a.g_2 a(Uri uri) {
        return (GlideRequestBuilder) f().a(uri);
    }

    @Override
    public h.e.a.g_2 a(File file) {
        return (GlideRequestBuilder) f().a(file);
    }

    @Override
    public h.e.a.g_2 a(Integer resourceId) {
        return (GlideRequestBuilder) f().a(resourceId);
    }

}
