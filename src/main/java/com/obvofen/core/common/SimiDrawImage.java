/*
 * Downloads an image from a URL on a new thread and sets it on the ImageView through a main-thread
 * Handler, scaling it to a fixed size if one is given. An invalid URL returns before any thread
 * starts. Download and decode errors are only logged.
 */
package com.obvofen.core.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class SimiDrawImage {

    public void drawImage(ImageView imageView, String url) {
        drawImage(imageView, url, 0, 0);
    }

    /**
     * A width and height above 0 scale the image to that size.
     */
    public void drawImage(final ImageView imageView, final String url, final int width, final int height) {
        if (!Utils.validateString(url)) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // Scaling needs both sizes above 0; the two-argument overload passes 0 and 0,
                    // so the bitmap keeps its own size.
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    final Bitmap image = bitmap;
                    // Views may only be changed on the main thread, hence the post. A stream that
                    // fails to decode gives a null image, which clears the view.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(image);
                        }
                    });
                } catch (Exception e) {
                    Log.w("SimiDrawImage", url + ": " + e);
                }
            }
        }).start();
    }
}
