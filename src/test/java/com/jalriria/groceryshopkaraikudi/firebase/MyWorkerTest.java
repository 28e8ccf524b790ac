/*
 * Runs MyWorker under Robolectric through WorkManager itself rather than calling doWork directly.
 * Each test builds a Data input and passes it to run(), which enqueues a one-time request, polls
 * until the work reaches a finished state and returns its WorkInfo. The tests then check the state
 * and the EXTRA_OUTPUT_MESSAGE output. They cover JSON input being echoed back unchanged, and
 * broken or missing input still succeeding with the string "null".
 */
package com.jalriria.groceryshopkaraikudi.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.jalriria.groceryshopkaraikudi.Screens;
import com.jalriria.groceryshopkaraikudi.ShopBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Runs MyWorker through WorkManager and returns its finished WorkInfo. */
    private WorkInfo run(Data input) throws Exception {
        Screens.installProviders();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class).setInputData(input).build();
        WorkManager workManager = WorkManager.getInstance(context);
        // Waiting on getResult() only confirms that the request was recorded, not that the worker
        // ran, so the polling below is still needed.
        workManager.enqueue(request).getResult().get();
        // A one-element array, because the lambda can only capture effectively final locals; each
        // poll overwrites it with the latest WorkInfo.
        WorkInfo[] info = new WorkInfo[1];
        ShopBackend.waitFor("the worker to finish", () -> {
            try {
                info[0] = workManager.getWorkInfoById(request.getId()).get();
            } catch (Exception e) {
                // Rewraps the future's checked exceptions as unchecked so that a lookup failure
                // surfaces through waitFor.
                throw new IllegalStateException(e);
            }
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so run returns on failure
            // too and the tests assert the state themselves.
            return info[0].getState().isFinished();
        });
        return info[0];
    }

    @Test
    public void jsonInputComesBackAsTheOutputMessage() throws Exception {
        WorkInfo info = run(new Data.Builder().putString(MyWorker.EXTRA_DATA, "{\"order\":\"RRORDERABC1\"}").build());
        assertEquals(WorkInfo.State.SUCCEEDED, info.getState());
        assertEquals("{\"order\":\"RRORDERABC1\"}", info.getOutputData().getString(MyWorker.EXTRA_OUTPUT_MESSAGE));
    }

    @Test
    public void brokenOrMissingInputStillSucceedsWithNull() throws Exception {
        WorkInfo broken = run(new Data.Builder().putString(MyWorker.EXTRA_DATA, "not json").build());
        assertEquals(WorkInfo.State.SUCCEEDED, broken.getState());
        // The worker writes the text "null" rather than leaving the output key absent.
        assertEquals("null", broken.getOutputData().getString(MyWorker.EXTRA_OUTPUT_MESSAGE));
        // Data.EMPTY has no EXTRA_DATA key at all, and it gives the same "null" output as
        // unparsable input.
        assertEquals("null", run(Data.EMPTY).getOutputData().getString(MyWorker.EXTRA_OUTPUT_MESSAGE));
    }
}
