package app.tasks;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkerFactoryTest {
    @Test
    public void noOpFactoryLeavesWorkerCreationToTheDefault() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, NoOpWorkerFactory.INSTANCE, null, null);
        ListenableWorker worker = NoOpWorkerFactory.INSTANCE.createWorkerWithDefaultFallback(
                ApplicationProvider.getApplicationContext(), TestWorker.class.getName(), params);
        assertTrue(worker instanceof TestWorker);
    }
}
