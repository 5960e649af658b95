/*
 * Streams one URL into a file named after the URL's last path segment inside the given folder,
 * using one OkHttp client shared by all instances. The request and the copy run on OkHttp's
 * threads. save, error and post carry the results to the listener, while cancelDownload stops the
 * copy loop through a flag and cancels the HTTP call.
 */
package com.syteno.stencil.component.download;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads with OkHttp and calls the listener on the main thread. After cancelDownload the
 * listener hears nothing more.
 */
public class OkHttpDownloader implements Downloader {

    private static final int ERROR_CALL_FAILED = -1;
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler mHandler;
    private OnDownloaderListener mListener;
    /**
     * Set on the caller's thread by cancelDownload and read by the copy loop on OkHttp's thread;
     * volatile makes the change visible there without a lock.
     */
    private volatile boolean mCanceled;
    private Call mCall;

    public OkHttpDownloader(Context context) {
        mHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void setListener(OnDownloaderListener listener) {
        mListener = listener;
    }

    @Override
    public void download(String url, final String folder, final long size) {
        mCanceled = false;
        String name = Uri.parse(url).getLastPathSegment();
        // A URL with no path segment, such as a bare host, saves as a file named download.
        final File file = new File(folder, name == null ? "download" : name);
        mCall = CLIENT.newCall(new Request.Builder().url(url).build());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(ERROR_CALL_FAILED, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        error(response.code(), response.message());
                        return;
                    }
                    save(response, file, size);
                    // Finish is posted only after save returns. If a cancel ended the copy early,
                    // post drops it, so a partial file is not reported as done.
                    post(() -> mListener.onDownloadFinish(file.getAbsolutePath()));
                } catch (IOException e) {
                    error(ERROR_CALL_FAILED, e.getMessage());
                } finally {
                    response.close();
                }
            }
        });
    }

    private void save(Response response, File file, long size) throws IOException {
        file.getParentFile().mkdirs();
        byte[] buffer = new byte[8192];
        long read = 0;
        int percent = -1;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            // The flag is checked after each read, so a cancel stops the copy before the next
            // write.
            for (int n; (n = in.read(buffer)) != -1 && !mCanceled; ) {
                out.write(buffer, 0, n);
                read += n;
                // Example: size 1000 with 250 bytes read gives 25. A body longer than size stays
                // at 100, and a size of 0 or less reports 0 throughout.
                final int now = size > 0 ? (int) Math.min(100, read * 100 / size) : 0;
                // Reports only when the whole percent changes, so there are at most 101 progress
                // calls however many chunks arrive.
                if (now != percent) {
                    percent = now;
                    post(() -> mListener.onDownloadProgress(now));
                }
            }
        }
    }

    private void error(final int code, final String msg) {
        post(() -> mListener.onDownloadError(code, msg));
    }

    private void post(final Runnable callback) {
        mHandler.post(() -> {
            // Checked when the runnable runs, not when it was posted, so a cancel in between still
            // silences it.
            if (!mCanceled && mListener != null) {
                callback.run();
            }
        });
    }

    @Override
    public void cancelDownload() {
        // The flag goes up before the call is cancelled, so post silences the onFailure that
        // OkHttp then reports.
        mCanceled = true;
        if (mCall != null) {
            mCall.cancel();
        }
    }
}
