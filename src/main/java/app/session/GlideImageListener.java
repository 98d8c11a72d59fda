/*
 * Glide request listener that makes a loaded animated GIF play a single time; it assumes the
 * request loads a GIF, since any other resource type fails the cast.
 */
package app.session;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideImageListener implements RequestListener {

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        // Play the GIF only once
        ((GifDrawable)resource).setLoopCount(1);
        // Returning false lets Glide go on and set the resource on the target itself.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

        // Returning false lets Glide carry on with its default failure handling.
        return false;
    }
}
