package com.livedetect.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the face-check SDK's FileUtils (a device SDK, not served): decodes an image and
 * shrinks it by the given factor.
 */
public class FileUtils {
    public static Bitmap getBitmapByBytesAndScale(byte[] bytes, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(scale, 1);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
