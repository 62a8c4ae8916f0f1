// Stand-in for ExoPlayer 2.x (not served by Maven): an HTTP data source with its request headers.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

public class DefaultHttpDataSource implements HttpDataSource {
    private final Map<String, String> requestProperties;

    public DefaultHttpDataSource(Map<String, String> requestProperties) {
        this.requestProperties = requestProperties;
    }

    @Override
    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }
}
