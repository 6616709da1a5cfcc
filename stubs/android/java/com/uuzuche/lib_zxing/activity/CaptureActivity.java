// Stand-in for zxing-library (com.uuzuche.lib_zxing): the QR scanner screen. Holds only what the
// project calls.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

/**
 * There is no camera here: the newest image in the device's Pictures folder (subfolders included)
 * stands in for the camera's frame. It is decoded with zxing core as soon as the screen opens, and
 * the screen finishes with RESULT_OK and the extras "result_type" 1 and "result_string" (the
 * decoded text), or "result_type" 2 when there is no image or nothing decodes.
 */
public class CaptureActivity extends Activity {
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    /** Frames are scaled down to at most this many pixels a side, as a camera preview would be. */
    private static final int MAX_SIDE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File frame = newest(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), null);
        String text = frame == null ? null : decode(frame);
        Bundle extras = new Bundle();
        if (text != null) {
            extras.putInt(RESULT_TYPE, RESULT_SUCCESS);
            extras.putString(RESULT_STRING, text);
        } else {
            extras.putInt(RESULT_TYPE, RESULT_FAILED);
            extras.putString(RESULT_STRING, "");
        }
        setResult(RESULT_OK, new Intent().putExtras(extras));
        finish();
    }

    private static File newest(File dir, File best) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return best;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                best = newest(f, best);
            } else if (isImage(f) && (best == null || f.lastModified() > best.lastModified()
                    || (f.lastModified() == best.lastModified() && f.getPath().compareTo(best.getPath()) < 0))) {
                best = f;
            }
        }
        return best;
    }

    private static boolean isImage(File f) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String ext : IMAGE_EXTENSIONS) {
            if (name.endsWith(ext)) {
                return f.length() > 0;
            }
        }
        return false;
    }

    private static Bitmap read(File file, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /** The text of the first code found in the image, or null. */
    private static String decode(File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        read(file, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = read(file, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
