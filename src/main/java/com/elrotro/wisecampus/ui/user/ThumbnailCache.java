/*
 * Keeps downloaded attachment images and their thumbnails as files in an "img" folder under the
 * external cache directory, naming each file after the URL's last path segment. saveImage writes
 * the full bytes and a 150x150 JPEG thumbnail, then returns the thumbnail decoded from those JPEG
 * bytes. getBitmap looks in an in-memory LRU cache first and otherwise decodes the thumbnail file.
 */
package com.elrotro.wisecampus.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVPersistenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ThumbnailCache {
    Context context;
    android.support.v4.util.LruCache<String, Bitmap> memoryCache;

    public ThumbnailCache(Context context) {
        this.context = context;
        // With the default entry size of 1, the cache holds at most 20 bitmaps.
        memoryCache = new android.support.v4.util.LruCache<String, Bitmap>(20);
    }

    /**
     * Only the last segment is used, so two URLs ending in the same segment share one file.
     */
    static String getFileName(String url) {
        Uri uri = Uri.parse(url);
        return uri.getLastPathSegment();
    }

    public static File getImageFile(String url) {
        File dir = new File(AVOSCloud.applicationContext.getExternalCacheDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getFileName(url));
    }

    // The thumbnail sits next to the full image, with a ".tn" suffix.
    static File getThumbnailFile(String url) {
        File dir = new File(AVOSCloud.applicationContext.getExternalCacheDir(), "img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, getFileName(url) + ".tn");
    }

    public Bitmap saveImage(String url, byte[] bytes) {
        OutputStream imageOut = null;
        OutputStream tnOut = null;
        Bitmap bm = null;
        try {
            // Scales to exactly 150 by 150 with no filtering and no kept aspect ratio; a 600x300
            // image becomes a squashed 150x150.
            Bitmap scaled =
                    Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), 150,
                            150, false);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] thumbnailBin = baos.toByteArray();

            // An existing file for the same name is replaced, not extended.
            imageOut = new FileOutputStream(getImageFile(url));
            imageOut.write(bytes);

            tnOut = new FileOutputStream(getThumbnailFile(url));
            tnOut.write(thumbnailBin);

            // Decoding the written JPEG bytes makes the returned bitmap match what getBitmap later
            // reads from the thumbnail file.
            bm = BitmapFactory.decodeByteArray(thumbnailBin, 0, thumbnailBin.length);
        } catch (FileNotFoundException e) {
            // On any write failure the method returns null, or a null bitmap if decoding failed
            // before.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            AVPersistenceUtils.closeQuietly(imageOut);
            AVPersistenceUtils.closeQuietly(tnOut);
        }
        return bm;
    }

    public Bitmap getBitmap(String url) {
        Bitmap bm = memoryCache.get(url);
        if (bm != null) {
            return bm;
        } else {
            File tnFile = getThumbnailFile(url);
            // A missing thumbnail file decodes to null, which makes the adapter start a download.
            return BitmapFactory.decodeFile(tnFile.getAbsolutePath());
        }
    }
}
