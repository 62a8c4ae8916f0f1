package com.zalmevex.ihelp.util;

import java.io.IOException;

/**
 * IOException thrown by ConnectivityInterceptor when the device is offline, carrying a fixed
 * message.
 */
public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "No connectivity exception";
    }

}
