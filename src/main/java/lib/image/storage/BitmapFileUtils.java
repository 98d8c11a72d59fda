package lib.image.storage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files in the app's cache folder. Callers reach it through Companion.
 */
public final class BitmapFileUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** Writes bitmap as fileName.png in the cache folder, replacing any earlier file of that name. */
        public File saveBitmap(Context context, Bitmap bitmap, String fileName) throws IOException {
            File file = new File(context.getCacheDir(), fileName + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        }
    }
}
