package app.session;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import h.e.a.m.b;
import h.e.a.m.c;
import h.e.a.q.a;
import h.e.a.q.d;

/**
 * Every override calls the parent and casts the result to this class, so chained calls stay typed
 * as GlideRequestOptions. The casts succeed only while the parent returns an instance of this
 * class.
 */
public final class GlideRequestOptions extends d implements Cloneable {
    @Override
    public a a(float sizeMultiplier) {
        return (GlideRequestOptions) super.a(sizeMultiplier);
    }

    @Override
    public a b(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.b(isMemoryCacheable);
    }

    @Override
    public a c() {
        // Sets w directly and returns this without calling the parent.
        w = true;
        return this;
    }

    @Override
    public a clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public a d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public a e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public a f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public a a(h.e.a.m.i.i_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.a(diskCacheStrategy);
    }

    @Override
    public a b(Drawable errorDrawable) {
        return (GlideRequestOptions) super.b(errorDrawable);
    }

    @Override
    public a a(Priority priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public a b(int errorId) {
        return (GlideRequestOptions) super.b(errorId);
    }

    @Override
    public a a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public a b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public a a(int errorId) {
        return (GlideRequestOptions) super.a(errorId);
    }

    @Override
    public a a(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.a(onlyRetrieveFromCache);
    }

    @Override
    public a a(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.a(overrideWidth, overrideHeight);
    }

    @Override
    public a a(b key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public a a(c option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public a a(Class resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public a a(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    /**
     * Not marked as an override, and declares GlideRequestOptions as its return type.
     */
    public GlideRequestOptions a(a<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @Override
    public a a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public a a(h.e.a.m.g_2 transformation) {
        // Passes true as the second argument instead of delegating to the parent one-argument
        // method.
        return (GlideRequestOptions) a(transformation, true);
    }
}
