// Stand-in for PictureSelector 2.x (com.luck.picture.lib): the option chain that ends in forResult.
// Holds only what the project calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The device's gallery, without its screen: forResult hands back the newest files of the device's
 * Pictures folder (Movies for ofVideo()), subfolders included, up to the requested count (one in
 * SINGLE mode, maxSelectNum otherwise). The result arrives on the main thread after the caller's
 * current task, as when the picker screen closes. An empty folder reports onCancel, since the
 * picker can't be confirmed with nothing picked. Display, crop and compress options are accepted
 * and have no effect.
 */
public class PictureSelectionModel {
    private static final String[] IMAGE_EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp", ".gif", ".bmp"};
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".3gp", ".mkv", ".webm"};

    private final Activity activity;
    private final int chooseMode;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(Activity activity, int chooseMode) {
        this.activity = activity;
        this.chooseMode = chooseMode;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelectionModel isWithVideoImage(boolean b) {
        return this;
    }

    public PictureSelectionModel isReturnEmpty(boolean b) {
        return this;
    }

    public PictureSelectionModel isAndroidQTransform(boolean b) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int orientation) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean b) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean b) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean b) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean b) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean b) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean b) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean b) {
        return this;
    }

    public PictureSelectionModel compressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean b) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean b) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean b) {
        return this;
    }

    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        boolean video = chooseMode == PictureMimeType.ofVideo();
        File dir = Environment.getExternalStoragePublicDirectory(
                video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        List<File> files = new ArrayList<>();
        collect(dir, video ? VIDEO_EXTENSIONS : IMAGE_EXTENSIONS, files);
        // Newest first; the path breaks ties so the order is always the same.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getPath().compareTo(b.getPath());
            }
        });
        int count = selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        final List<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < files.size() && i < count; i++) {
            result.add(new LocalMedia(files.get(i).getAbsolutePath()));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) {
                    return;
                }
                if (result.isEmpty()) {
                    listener.onCancel();
                } else {
                    listener.onResult(result);
                }
            }
        });
    }

    private static void collect(File dir, String[] extensions, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, extensions, out);
            } else {
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String ext : extensions) {
                    if (name.endsWith(ext) && f.length() > 0) {
                        out.add(f);
                        break;
                    }
                }
            }
        }
    }
}
