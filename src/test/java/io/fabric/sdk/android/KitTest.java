/*
 * Tests Kit's ordering by the DependsOn annotation and the lifecycle that startInitialization
 * drives through InitializationTask on the Fabric executor. The executor only adds Runnables to a
 * list, so the test chooses when background work runs and can check the steps recorded in between.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.fabric.sdk.android.services.common.IdManager;
import io.fabric.sdk.android.services.concurrency.DependsOn;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KitTest {

    /**
     * Records each lifecycle step in order; run is what shouldRun returns, which decides whether
     * the background part is queued at all.
     */
    static class CoreKit extends Kit<String> {
        final List<String> steps = new ArrayList<>();
        boolean run = true;

        @Override
        public void onPreExecute() {
            steps.add("pre");
        }

        @Override
        public String doInBackground() {
            steps.add("background");
            return "done";
        }

        @Override
        public void onPostExecute() {
            steps.add("post");
        }

        @Override
        public boolean shouldRun() {
            return run;
        }

        @Override
        public String getIdentifier() {
            return "core";
        }

        @Override
        public String getVersion() {
            return "1.0";
        }
    }

    /**
     * Depends on CoreKit, so sorting must place a CoreKit ahead of it.
     */
    @DependsOn(CoreKit.class)
    static class ReportsKit extends CoreKit {
    }

    @Test
    public void dependencySortsFirstAndUnrelatedKitsCompareEqual() {
        ReportsKit reports = new ReportsKit();
        CoreKit core = new CoreKit();
        List<Kit> kits = new ArrayList<>(Arrays.asList(reports, core));

        // A null comparator makes List.sort use Kit's natural order, that is, its compareTo.
        kits.sort(null);

        assertEquals(Arrays.asList(core, reports), kits);
        assertEquals(0, new CoreKit().compareTo(core));
    }

    @Test
    public void startRunsTheLifecycleOnTheExecutorAndReportsTheResult() {
        List<Runnable> queued = new ArrayList<>();
        List<String> results = new ArrayList<>();
        CoreKit kit = new CoreKit();
        // The executor is queued::add, so nothing runs until the test takes a Runnable out;
        // results::add is the callback that receives the kit's result.
        kit.initialize(RuntimeEnvironment.getApplication(), new Fabric(queued::add), results::add, new IdManager());
        // Expects the kit's files dir to end in .Fabric followed by the identifier core.
        assertTrue(kit.context.getFilesDir().getPath().endsWith(".Fabric" + File.separator + "core"));

        kit.startInitialization();
        // Only "pre" so far: onPreExecute runs on the calling thread, and the rest waits in the
        // queue.
        assertEquals(Arrays.asList("pre"), kit.steps);
        // Running the queued task records background and post, then passes "done" to the callback.
        queued.get(0).run();
        assertEquals(Arrays.asList("pre", "background", "post"), kit.steps);
        assertEquals(Arrays.asList("done"), results);

        // With shouldRun false, pre still runs but nothing new is queued, so the queue stays at
        // one task.
        kit.run = false;
        kit.startInitialization();
        assertEquals(1, queued.size());
        assertEquals(Arrays.asList("pre", "background", "post", "pre"), kit.steps);
    }
}
