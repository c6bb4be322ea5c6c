/*
 * Shows a placeholder in an ImageView, then either sets a cached bitmap at once or downloads and
 * decodes the URL on a two-thread pool. A downloaded bitmap is cached and then set on the main
 * thread. The view's tag holds the URL it last asked for, so a late download for an earlier URL is
 * not shown. The listener's finish runs once per request, whether it is a cache hit, a success or
 * a failure.
 */
package branevel.com.lmzx_android_sdk_v10.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import branevel.com.lmzx_android_sdk_v10.commom.IDataLoadOver;

/**
 * Loads an image from its URL off the main thread into an ImageView, showing the placeholder until
 * then (and when it fails); loaded images are kept. The listener hears when each load ends.
 */
public class AsynImageLoader {
    /**
     * Shared by all loader instances, keyed by URL and guarded by locking the map itself; entries
     * are never removed.
     */
    private static final Map<String, Bitmap> cache = new HashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void showImageAsyn(final ImageView imageView, final String url, int placeholder, final IDataLoadOver over) {
        imageView.setImageResource(placeholder);
        imageView.setTag(url);
        synchronized (cache) {
            if (cache.containsKey(url)) {
                imageView.setImageBitmap(cache.get(url));
                over.finish();
                return;
            }
        }
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap loaded = bitmap;
                if (loaded != null) {
                    synchronized (cache) {
                        cache.put(url, loaded);
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failed download leaves the placeholder in place, but finish is still
                        // called.
                        if (loaded != null && url.equals(imageView.getTag())) imageView.setImageBitmap(loaded);
                        over.finish();
                    }
                });
            }
        });
    }
}
