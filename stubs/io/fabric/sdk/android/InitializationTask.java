package io.fabric.sdk.android;

import java.util.concurrent.Executor;

/**
 * Stand-in for the SDK's kit initialization task: runs a kit's lifecycle, its work on the given
 * executor, and hands the result to the kit's callback.
 */
public class InitializationTask<Result> {
    private final Kit<Result> kit;

    public InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    public void executeOnExecutor(Executor executor, Void... params) {
        kit.onPreExecute();
        if (kit.shouldRun()) {
            executor.execute(() -> {
                Result result = kit.doInBackground();
                // Runs on the executor here, not on the main thread as in the SDK's task.
                kit.onPostExecute();
                kit.callback.success(result);
            });
        }
    }
}
