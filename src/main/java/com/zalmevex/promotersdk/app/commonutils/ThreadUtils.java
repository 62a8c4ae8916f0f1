/*
 * Hands out one lazily created cached thread pool, shared by all callers and guarded by the class
 * lock.
 */
package com.zalmevex.promotersdk.app.commonutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor the request tasks are submitted to.
 */
public final class ThreadUtils {

    private static ExecutorService executorService;

    private ThreadUtils() {
    }

    public static synchronized ExecutorService getDefaultExecutorService() {
        // A pool that was shut down is replaced, so a caller never receives one already shut down
        // at the time of the call.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newCachedThreadPool();
        }
        return executorService;
    }
}
