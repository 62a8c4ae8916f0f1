// Stand-in for PRDownloader (not served by Maven): one download, run on its own thread; the file is
// written under a temporary name and renamed when complete. The listener hears on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    private final DownloadRequestBuilder request;

    DownloadRequest(DownloadRequestBuilder request) {
        this.request = request;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Error error = null;
            File dir = new File(request.dirPath), target = new File(dir, request.fileName), part = new File(dir, request.fileName + ".temp");
            HttpURLConnection connection = null;
            try {
                dir.mkdirs();
                connection = (HttpURLConnection) new URL(request.url).openConnection();
                for (Map.Entry<String, String> header : request.headers.entrySet())
                    if (header.getValue() != null) connection.setRequestProperty(header.getKey(), header.getValue());
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    error = new Error(new IOException("HTTP " + code + " " + connection.getResponseMessage()));
                } else {
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                        in.transferTo(out);
                    }
                    if (!part.renameTo(target)) throw new IOException("cannot write " + target);
                }
            } catch (Exception e) {
                error = new Error(e);
            } finally {
                if (connection != null) connection.disconnect();
                part.delete();
            }
            Error result = error;
            main.post(() -> {
                if (result == null) listener.onDownloadComplete();
                else listener.onError(result);
            });
        }, "PRDownloader").start();
        // Returns a new counter value on every call, so starting the same URL, directory and file
        // twice gives two ids, whereas PRDownloader derives the id from those three values.
        return IDS.incrementAndGet();
    }
}
