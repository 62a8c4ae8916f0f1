// Stand-in for ExoPlayer 2.x (not served by Maven): a piece of media to play, its URI and the headers
// its requests carry.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import java.util.Map;

public interface MediaSource {
    Uri getUri();

    Map<String, String> getRequestHeaders();
}
