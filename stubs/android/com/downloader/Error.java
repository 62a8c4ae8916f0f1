// Stand-in for PRDownloader (not served by Maven): why a download failed (a connection failure or
// the server's error status, as an exception).
package com.downloader;

public class Error {
    private final Exception connectionException;

    Error(Exception connectionException) {
        this.connectionException = connectionException;
    }

    public Exception getConnectionException() { return connectionException; }
}
