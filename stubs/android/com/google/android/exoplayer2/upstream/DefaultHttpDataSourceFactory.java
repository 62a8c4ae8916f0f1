// Stand-in for ExoPlayer 2.x (not served by Maven): makes HTTP data sources that send the user agent
// and the factory's default request headers.
package com.google.android.exoplayer2.upstream;

import java.util.Map;

public class DefaultHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        Map<String, String> headers = defaultRequestProperties.getSnapshot();
        headers.put("User-Agent", userAgent);
        return new DefaultHttpDataSource(headers);
    }
}
