package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Luban image compressor (top.zibin.luban), which no registry here serves. It
 * decodes each image scaled down so that its longer side is at most 1280 pixels, and re-encodes it
 * as a JPEG in the app's cache, in the order given.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(List<String> paths) {
        this.paths.addAll(paths);
        return this;
    }

    /** The compressed files; an IOException when a file is not an image. */
    public List<File> get() throws IOException {
        File dir = new File(context.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("无法创建目录 " + dir);
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(path, options);
            if (bitmap == null) throw new IOException("图片无法读取: " + path);
            File file = new File(dir, System.nanoTime() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            files.add(file);
        }
        return files;
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
