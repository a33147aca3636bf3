/*
 * Each start runs fetch on a new thread, and any status outside 200 to 299 or any I/O failure
 * becomes onDownloadError. The body is copied to name.part and renamed to name only after the
 * whole copy ends, so the final name appears only through that rename.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadResultListener;
import network.DownloadError;

/**
 * Stand-in for the file downloader library (not served): fetches the request's URL on a background
 * thread into dir/name and reports to the listener on the main thread.
 */
public final class DownloadTask {
    public static final class DownloadRequest {
        public final String url;
        public final String dir;
        public final String name;

        public DownloadRequest(String url, String dir, String name) {
            this.url = url;
            this.dir = dir;
            this.name = name;
        }
    }

    private final DownloadRequest request;

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    public void start(DownloadResultListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                fetch();
                main.post(listener::onDownloadComplete);
            } catch (IOException e) {
                main.post(() -> listener.onDownloadError(new DownloadError(e)));
            }
        }).start();
    }

    private void fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
            }
            File dir = new File(request.dir);
            dir.mkdirs();
            File part = new File(dir, request.name + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                in.transferTo(out);
            }
            if (!part.renameTo(new File(dir, request.name))) {
                throw new IOException("Cannot write " + request.name);
            }
        } finally {
            connection.disconnect();
        }
    }
}
