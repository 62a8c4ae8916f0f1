// Stand-in for PRDownloader (com.mindorks.android:prdownloader, not served by Maven): downloads a URL
// into a file with HttpURLConnection on a background thread and reports to the listener on the main
// thread. Only the members the callers use.
package com.downloader;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
