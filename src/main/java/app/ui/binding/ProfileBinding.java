/*
 * Holds a profile screen's views: root, submit button, a container, the signature image, the
 * circular user image, the included cancel header and a progress bar.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ProfileBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final CircularImageView avatar;
    @NonNull
    public final CancelHeaderBinding included;

    @NonNull
    public final ProgressBar progress;

    /**
     * Mapping: fab is btnSubmit, layout is constraintLayout2 (not constraintLayout), image is
     * ivSignatureImage rather than ivEdit, included is header and progress is process. textView3,
     * constraintLayout and ivEdit are not kept. No runtime null checks.
     */
    public ProfileBinding(@NonNull ConstraintLayout root,
                           @NonNull FloatingActionButton btnSubmit, @NonNull AppCompatTextView textView3, @NonNull ConstraintLayout constraintLayout,
                           @NonNull ConstraintLayout constraintLayout2,
                           @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivSignatureImage, @NonNull com.mikhaellopez.circularimageview.CircularImageView ivUserImage,
                           @NonNull CancelHeaderBinding header, @NonNull ProgressBar process) {
        this.root = root;
        this.fab = btnSubmit;
        this.layout = constraintLayout2;
        this.image = ivSignatureImage;
        this.avatar = ivUserImage;
        this.included = header;
        this.progress = process;
    }
}
