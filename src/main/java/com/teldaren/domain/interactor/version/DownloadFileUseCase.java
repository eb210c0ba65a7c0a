/*
 * Streams a remote file to disk inside an RxJava Observable.create block, so nothing is fetched
 * until a subscriber arrives, and the work runs on the thread that subscribes. Each subscription
 * opens its own connection and output file, writes the body chunk by chunk, and emits percentages
 * when the size is known. It ends with onComplete, with onError, or with a silent stop on
 * disposal.
 */
package com.teldaren.domain.interactor.version;

import android.util.Log;

import com.teldaren.domain.interactor.BaseUseCase;
import com.teldaren.domain.interactor.BusinessContractor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file from a URL to a local path, emitting the progress in percent.
 */
public class DownloadFileUseCase extends BaseUseCase<Integer, DownloadFileUseCase.Params> {

    private static final String LOG_TAG = DownloadFileUseCase.class.getSimpleName();
    private static final int MAX_PROGRESS = 100;

    public DownloadFileUseCase(BusinessContractor business) {
        super(business);
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Params params) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    URL url = new URL(params.mUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // getContentLength returns -1 when the server sends no length. In that case no
                    // progress is emitted at all, and the subscriber sees only completion.
                    final int length = conn.getContentLength();
                    in = conn.getInputStream();
                    // FileOutputStream creates the file at mPath or truncates it, so any existing
                    // file there is replaced.
                    out = new FileOutputStream(params.mPath);
                    // Reads in 1 KB chunks and emits one progress value per chunk when the length
                    // is known, so the same percentage can repeat.
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = in.read(data)) != -1) {
                        total += count;
                        if (length > 0) {
                            // The 1.0 factor forces floating-point division. For example, 512 of
                            // 2048 bytes gives 0.25, times 100, cast to 25; integer division would
                            // give 0 until the last chunk.
                            int progress = (int) (MAX_PROGRESS * (1.0 * total / length));
                            emitter.onNext(progress);
                        }
                        out.write(data, 0, count);
                        if (emitter.isDisposed()) {
                            // Stop without completing once the subscriber is gone
                            Log.v(LOG_TAG, "buildUseCaseObservable(): Disposed");
                            out.close();
                            in.close();
                            conn.disconnect();
                            return;
                        }
                    }

                    out.flush();
                    out.close();
                    in.close();
                    conn.disconnect();
                    emitter.onComplete();
                } catch (Exception e) {
                    // Closing quietly keeps a failing close from replacing the original exception,
                    // so the error the subscriber gets is the one from the transfer.
                    closeQuietly(out);
                    closeQuietly(in);
                    if (conn != null) {
                        conn.disconnect();
                    }
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * A close that is safe to call with null, used only on the error path, where either stream may
     * not have been opened yet.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
            // Nothing more to do
        }
    }

    public static class Params {
        private final String mUrl;
        private final String mPath;

        private Params(String url, String path) {
            mUrl = url;
            mPath = path;
        }

        public static Params forFile(String url, String path) {
            return new Params(url, path);
        }
    }
}
