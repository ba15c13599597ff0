package io.fabric.sdk.android;

import java.util.concurrent.Executor;

/**
 * Stand-in for the crash-reporting SDK's core: it holds the executor that kits start on.
 */
public class Fabric {
    public final Executor executorService;

    /**
     * Built from an executor alone here, whereas the SDK's Fabric is made through Fabric.with.
     */
    public Fabric(Executor executorService) {
        this.executorService = executorService;
    }
}
