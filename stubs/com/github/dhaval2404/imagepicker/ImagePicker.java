package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

/**
 * Stand-in for com.github.dhaval2404:imagepicker (served only by JitPack, not by the registry): the
 * members the app calls. start() opens the system camera or image chooser instead of the library's
 * own picker screen; compress, crop and maxResultSize are remembered but not applied. The result
 * comes back to the caller's onActivityResult with REQUEST_CODE.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 2404;
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_FILE_PATH = "extra.file_path";
    public static final String EXTRA_ERROR = "extra.error";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The path the picker put in the result, else the path of the returned Uri.
     */
    public static String getFilePath(Intent data) {
        if (data == null)
            return null;
        String path = data.getStringExtra(EXTRA_FILE_PATH);
        if (path == null && data.getData() != null)
            path = data.getData().getPath();
        return path;
    }

    public static String getError(Intent data) {
        String error = data != null ? data.getStringExtra(EXTRA_ERROR) : null;
        return error != null ? error : "Unknown Error";
    }

    public static class Builder {
        public final Activity activity;
        public ImageProvider imageProvider = ImageProvider.BOTH;
        public boolean crop;
        public long maxSize;
        public int maxWidth, maxHeight;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider imageProvider) {
            this.imageProvider = imageProvider;
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder compress(int maxSize) {
            this.maxSize = maxSize * 1024L;
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
            return this;
        }

        public void start() {
            Intent intent;
            if (imageProvider == ImageProvider.CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                if (imageProvider == ImageProvider.BOTH)
                    intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS,
                            new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
