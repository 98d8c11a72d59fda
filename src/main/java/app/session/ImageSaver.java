/*
 * Saves a bitmap as a PNG in the shared public Pictures folder and asks the media scanner to index
 * it so it is listed with other media. INSTANCE is a ready-made shared object.
 */
package app.session;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import app.ui.helpers.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageSaver {
    public static final ImageSaver INSTANCE = new ImageSaver();

    /**
     * Store given Bitmap in a file.
     *
     * @param image:       Bitmap to store
     * @param considerName: Prefix of the file name
     * @return Stored file
     */

    public File saveBitmap(Context context, Bitmap image, String considerName) throws IOException {

        File pictureFile = null;

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator);

        // pictureFile stays null only when the folder is missing and can't be created; that case
        // becomes the exception below.
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            pictureFile = null;
        } else {
            // Names are prefix, then ddMMyyyy_HHmmss, then ".png"; two saves with one prefix in
            // the same second get one name, and the later write replaces the earlier file.
            String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
            String mImageName = UiHelper.concatThreeStrings(considerName, timeStamp, ".png");

            pictureFile = new File(UiHelper.appendTwoStrings(new StringBuilder().append(mediaStorageDir.getPath()), File.separator, mImageName));
        }
        if (pictureFile == null) {
            throw new NullPointerException("Error creating media file, check storage permissions!");
        }
        // Every image is resized to exactly 1080 by 512 pixels without filtering, whatever its
        // original aspect ratio.
        Bitmap scaledImage = Bitmap.createScaledBitmap(image, 1080, 512, false);
        FileOutputStream fos = new FileOutputStream(pictureFile);
        // PNG is lossless, so the quality value of 100 is ignored.
        scaledImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        fos.close();

        MediaScannerConnection.scanFile(context, new String[]{pictureFile.getPath()}, new String[]{"image/png"}, null);
        return pictureFile;
    }


}
