/*
 * A RequestOptions subclass whose setters call the parent and cast the result to
 * GlideRequestOptions, so chained option calls keep this type. GlideRequestManager stores its
 * default options as one of these. lock sets the locked flag itself instead of calling the parent,
 * and transform marks its transformation as required.
 */
package app.session;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions sizeMultiplier(float sizeMultiplier) {
        // Each cast like this relies on super returning this instance; a different runtime type
        // would fail at the cast with ClassCastException.
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean isMemoryCacheable) {
        return (GlideRequestOptions) super.skipMemoryCache(isMemoryCacheable);
    }

    @Override
    public RequestOptions lock() {
        // Sets isLocked directly and returns this without calling the parent.
        isLocked = true;
        return this;
    }

    @Override
    public RequestOptions clone() {
        // Returns the parent's clone under this type, so copies made from a GlideRequestOptions
        // can be used as one.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public RequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public RequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public RequestOptions f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions error(Drawable errorDrawable) {
        return (GlideRequestOptions) super.error(errorDrawable);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions error(int errorId) {
        return (GlideRequestOptions) super.error(errorId);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return (GlideRequestOptions) super.placeholder(drawable);
    }

    @Override
    public RequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public RequestOptions placeholder(int errorId) {
        return (GlideRequestOptions) super.placeholder(errorId);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public RequestOptions override(int overrideWidth, int overrideHeight) {
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public RequestOptions signature(Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions decode(Class resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    public GlideRequestOptions apply(BaseRequestOptions<?> other) {
        return (GlideRequestOptions) super.apply(other);
    }

    @Override
    public RequestOptions a() {
        return (GlideRequestOptions) super.a();
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        // Passing true marks the transformation as required, matching
        // GlideRequestBuilder.transform.
        return (GlideRequestOptions) transform(transformation, true);
    }
}
