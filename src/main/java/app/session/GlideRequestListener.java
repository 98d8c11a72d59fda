/*
 * Glide request listener that limits a loaded GIF to one playback; the resource must be a
 * GifDrawable, or the cast throws.
 */
package app.session;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestListener implements RequestListener {

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

        // Play the GIF only once
        ((GifDrawable)resource).setLoopCount(1);
        // Returning false leaves it to Glide to put the resource into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {

        // Returning false means the failure is not consumed here and Glide handles it as usual.
        return false;
    }
}
