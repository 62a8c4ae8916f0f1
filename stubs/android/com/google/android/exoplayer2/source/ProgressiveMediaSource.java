// Stand-in for ExoPlayer 2.x (not served by Maven): a single media file fetched through the data
// source that the factory makes.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

public class ProgressiveMediaSource implements MediaSource {
    private final Uri uri;
    private final Map<String, String> headers;

    ProgressiveMediaSource(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return headers;
    }

    public static class Factory {
        private final HttpDataSource.Factory dataSourceFactory;

        public Factory(HttpDataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public MediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory.createDataSource().getRequestProperties());
        }
    }
}
