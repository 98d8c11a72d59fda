/*
 * A RequestBuilder subclass whose option methods mostly pass to the parent and cast the result
 * back to GlideRequestBuilder, so a chain of calls stays on this type. GlideRequestManager creates
 * instances through its as method. The load overloads for Uri, File, Object and String write the
 * model fields directly, load(Drawable) also turns off disk caching for that request, and
 * load(Integer) goes through the parent. listener and addListener return this after changing the
 * listener list.
 */
package app.session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequestBuilder(Glide loader, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(loader, requestManager, transcodeClass, context);
    }

    @Override
    public RequestBuilder sizeMultiplier(float sizeMultiplier) {
        // Each cast like this one relies on super returning this same builder; any other runtime
        // type would fail at the cast with ClassCastException.
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public RequestBuilder skipMemoryCache(boolean isMemoryCacheable) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(isMemoryCacheable);
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        // Besides setting the model, a Drawable load applies DiskCacheStrategy.NONE, so this
        // request uses no disk cache.
        model = drawable;
        isModelSet = true;
        return (GlideRequestBuilder<TranscodeType>) apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
    }

    @Override
    public RequestBuilder d() {
        return (GlideRequestBuilder<TranscodeType>) super.d();
    }

    @Override
    public RequestBuilder e() {
        return (GlideRequestBuilder<TranscodeType>) super.e();
    }

    @Override
    public RequestBuilder f() {
        return (GlideRequestBuilder<TranscodeType>) super.f();
    }

    @Override
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestBuilder error(Drawable errorDrawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorDrawable);
    }

    @Override
    public RequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public RequestBuilder error(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorId);
    }

    @Override
    public RequestBuilder placeholder(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        // Differs from addListener(listener) only in clearing requestListeners first.
        requestListeners = null;
        addListener(listener);
        return this;
    }

    @Override
    public RequestBuilder transform(Transformation transformation) {
        // Passing true as the second argument marks the transformation as required for this
        // request.
        return (GlideRequestBuilder<TranscodeType>) transform(transformation, true);
    }

    @Override
    public RequestBuilder b() {
        return (GlideRequestBuilder<TranscodeType>) super.b();
    }

    @Override
    public RequestBuilder placeholder(int errorId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(errorId);
    }

    @Override
    public RequestBuilder onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    public RequestBuilder override(int overrideWidth, int overrideHeight) {
        return (GlideRequestBuilder<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public RequestBuilder thumbnail(float thumbSizeMultiplier) {
        // Returns this rather than the parent's result, keeping the builder type for further
        // chained calls.
        super.thumbnail(thumbSizeMultiplier);
        return this;
    }

    @Override
    public RequestBuilder signature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(key);
    }

    @Override
    public RequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public RequestBuilder decode(Class resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Returns the parent's clone under this type, so a copy can be changed without going back
        // to RequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public RequestBuilder downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * The four model setters all store their argument in model, set isModelSet and return this; a later call
     * overwrites the earlier model.
     */
    @Override
    public RequestBuilder load(Uri uri) {
        model = uri;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder load(File file) {
        model = file;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder load(Object model) {
        this.model = model;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder load(String string) {
        model = string;
        isModelSet = true;
        return this;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Delegates to RequestBuilder's apply, not to BaseRequestOptions' apply, so both overloads share one
     * path.
     */
    @Override
    public BaseRequestOptions apply(BaseRequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public RequestBuilder addListener(RequestListener listener) {
        // super.addListener adds to the existing listener list; returning this keeps the chain on
        // this type.
        super.addListener(listener);
        return this;
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        // Unlike the other load overloads, this one leaves setting the model to the parent's load.
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }
}
