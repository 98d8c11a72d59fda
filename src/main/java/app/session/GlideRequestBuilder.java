package app.session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import h.e.a.c;
import h.e.a.m.b;
import h.e.a.q.a;
import h.e.a.q.d;

import java.io.File;

/**
 * Overrides cast the parent result back to this class, so chained calls keep the subclass type.
 * This holds only while the parent returns this instance or another GlideRequestBuilder.
 */
public class GlideRequestBuilder<TranscodeType> extends h.e.a.g_2<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(c loader, h.e.a.h_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(loader, requestManager, transcodeClass, context);
    }

    @Override
    public a a(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.a(sizeMultiplier);
    }

    @Override
    public a b(boolean isMemoryCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.b(isMemoryCacheable);
    }

    @Override
    public h.e.a.g_2 c(Drawable drawable) {
        I = drawable;
        M = true;
        return (GlideRequestBuilder<TranscodeType>) a_6(d.b(h.e.a.m.i.i_2.a));
    }

    @Override
    public a d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public a e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public a f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public a a(h.e.a.m.i.i_2 diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(diskCacheStrategy);
    }

    @Override
    public a b(Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.b(errorDrawable);
    }

    @Override
    public a a(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.a(priority);
    }

    @Override
    public a b(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.b(errorId);
    }

    @Override
    public a a(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.a(drawable);
    }

    @Override
    public h.e.a.g_2 b(h.e.a.q.c listener) {
        // Differs from a(listener) only in clearing J first.
        J = null;
        a(listener);
        return this;
    }

    @Override
    public a a(h.e.a.m.g_2 transformation) {
        return (GlideRequestBuilder<TranscodeType>) a(transformation, true);
    }

    @Override
    public a b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public a a(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(errorId);
    }

    @Override
    public a a(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.a(onlyRetrieveFromCache);
    }

    @Override
    public a a(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public h.e.a.g_2 b(float thumbSizeMultiplier) {
        // Returns this rather than the parent's result, so the return value is always this
        // builder.
        super.b(thumbSizeMultiplier);
        return this;
    }

    @Override
    public a a(b key) {
        return (GlideRequestBuilder<TranscodeType>) super.a(key);
    }

    @Override
    public a a(h.e.a.m.c option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.a(option, value);
    }

    @Override
    public a a(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public a a(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.a(strategy);
    }

    /**
     * The four model setters all store their argument in I, set M and return this; a later call
     * overwrites the earlier model.
     */
    @Override
    public h.e.a.g_2 a(Uri uri) {
        I = uri;
        M = true;
        return this;
    }

    @Override
    public h.e.a.g_2 a(File file) {
        I = file;
        M = true;
        return this;
    }

    @Override
    public h.e.a.g_2 a(Object model) {
        I = model;
        M = true;
        return this;
    }

    @Override
    public h.e.a.g_2 a(String string) {
        I = string;
        M = true;
        return this;
    }

    @Override
    public h.e.a.g_2 a_6(a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }

    /**
     * Delegates to a_6, not to the parent's a(a), so both overloads share one path.
     */
    @Override
    public a a(a requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a_6(requestOptions);
    }

    @Override
    public h.e.a.g_2 a(h.e.a.q.c listener) {
        super.a(listener);
        return this;
    }

    @Override
    public h.e.a.g_2 a(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.a(resourceId);
    }
}
