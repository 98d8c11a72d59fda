/*
 * Inflates the QR scanner layout and looks up its four working views once, so callers get them as
 * fields. Because the constructor is private, callers outside the class get an instance only
 * through inflate. getRoot returns the same RelativeLayout each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.widget.ContentLoadingProgressBar;

import norrizo.app.R;

/**
 * Views of the QR scanner (activity_qr_scanner): camera preview, hint, torch switch and the
 * progress shown while a scanned code is looked up.
 */
public final class QrScannerBinding {
    public final RelativeLayout rootView;
    public final SurfaceView cameraPreview;
    public final TextView scanHint;
    public final ToggleButton torchSwitch;
    public final ContentLoadingProgressBar loadingView;

    private QrScannerBinding(View root) {
        // The layout's root must be a RelativeLayout or this cast throws. The lookups below are
        // not null-checked, so a missing id leaves its field null.
        rootView = (RelativeLayout) root;
        cameraPreview = root.findViewById(R.id.camera_preview);
        scanHint = root.findViewById(R.id.txt_scan_hint);
        torchSwitch = root.findViewById(R.id.torch_switch);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public static QrScannerBinding inflate(LayoutInflater inflater) {
        return new QrScannerBinding(inflater.inflate(R.layout.activity_qr_scanner, null, false));
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
