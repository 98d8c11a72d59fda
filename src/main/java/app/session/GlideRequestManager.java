/*
 * A RequestManager subclass whose builders come from its as method, which constructs a
 * GlideRequestBuilder directly; asDrawable, asBitmap and the load overloads build on that and cast
 * the result, relying on as having made that type. setRequestOptions wraps plain RequestOptions in
 * a GlideRequestOptions before storing them, so the default options this method stores are of that
 * type.
 */
package app.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequestManager extends RequestManager {
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Example: a plain RequestOptions has its settings applied to a new GlideRequestOptions,
        // while a GlideRequestOptions passes through unchanged.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        return new GlideRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asDrawable() {
        return (GlideRequestBuilder) super.asDrawable();
    }

    @Override
    public RequestBuilder load(Drawable drawable) {
        // Each load overload starts from asDrawable, so these models load as Drawables unless a
        // caller uses as with another class.
        return (GlideRequestBuilder) asDrawable().load(drawable);
    }

    @Override
    public RequestBuilder g() {
        return (GlideRequestBuilder) super.g();
    }

    @Override
    public RequestBuilder asBitmap() {
        // Applies the static options RequestManager.DECODE_TYPE_BITMAP to a Bitmap builder.
        return (GlideRequestBuilder) as(Bitmap.class).apply(RequestManager.DECODE_TYPE_BITMAP);
    }

    @Override
    public RequestBuilder load(String string) {
        return (GlideRequestBuilder) asDrawable().load(string);
    }


    @Override
    public RequestBuilder load(Uri uri) {
        return (GlideRequestBuilder) asDrawable().load(uri);
    }

    @Override
    public RequestBuilder load(File file) {
        return (GlideRequestBuilder) asDrawable().load(file);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (GlideRequestBuilder) asDrawable().load(resourceId);
    }

}
