/*
 * Runs one of two jobs chosen by kind. Kind 0 runs a block inside an optional trace section. It
 * posts the outcome to a LiveData and then completes the completer with the same outcome. Every
 * other kind passes its five context values to ql$a.c.
 */
package app.tasks;

import android.content.Context;
import android.os.Trace;

import com.ironsource.fb;
import com.ironsource.gr;
import com.ironsource.ql$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object context0;
    public final Object context1;
    public final Object context2;
    public final Object context3;
    public final Object context4;

    /**
     * kind is the last argument. For kind 0, the contexts must be the tracer, label, block, state
     * and completer, in that order.
     */
    public TaskRunnable(Object context0, Object context1, Object context2, Object context3, Object context4, int kind) {
        this.kind = kind;
        this.context0 = context0;
        this.context1 = context1;
        this.context2 = context2;
        this.context3 = context3;
        this.context4 = context4;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                androidx.work.Tracer tracer = (androidx.work.Tracer) context0;
                java.lang.String label = (java.lang.String) context1;
                kotlin.jvm.functions.Function0 block = (kotlin.jvm.functions.Function0) context2;
                androidx.lifecycle.MutableLiveData operationState = (androidx.lifecycle.MutableLiveData) context3;
                futures.FutureAdapter.Completer callback = (futures.FutureAdapter.Completer) context4;

                // Tracing is checked once, so the begin and end calls stay paired even if tracing
                // changes while the block runs.
                boolean isTracingEnabled = androidx.tracing.Trace.isEnabled();
                try {
                    if (isTracingEnabled) {
                        tracer.beginSection(label);
                    }
                    // Any Throwable from the block is caught, so the completer is always
                    // finished, either with the success result or with the failure.
                    try {
                        block.invoke();
                        WorkResult.ResultState.Success result = WorkResult.SUCCESS_RESULT;
                        
                        // The operation state receives the result before the completer is set.
                        operationState.postValue(result);
                        callback.set(result);
                    } catch (Throwable th) {
                        WorkResult.ResultState.Failure failure = new WorkResult.ResultState.Failure(th);
                        
                        // Observers receive a Failure that wraps the same throwable the completer
                        // is given.
                        operationState.postValue(failure);
                        callback.setException(th);
                    }
                } finally {
                    if (isTracingEnabled) {
                        // Closes the section with android.os.Trace rather than through the tracer.
                        Trace.endSection();
                    }
                }
                break;
            default:
                // Any kind other than 0 takes this path.
                ql$a.c((LevelPlayInitRequest) context0, (gr) context1, (Context) context2, (fb) context3, (LevelPlayInitListener) context4);
                break;
        }
    }
}
