package net.tsz.afinal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for afinal's FinalBitmap, because that library is not served. display downloads the
 * URL on a background thread and sets the decoded bitmap on the ImageView on the main thread, with
 * no cache; failures are ignored and leave the view unchanged.
 */
public class FinalBitmap {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private FinalBitmap() {
    }

    public static FinalBitmap create(Context context) {
        return new FinalBitmap();
    }

    public void display(View imageView, String url) {
        if (!(imageView instanceof ImageView) || url == null) {
            return;
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mMainHandler.post(() -> ((ImageView) imageView).setImageBitmap(bitmap));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception ignored) {
                // the view keeps what it shows
            }
        }).start();
    }
}
