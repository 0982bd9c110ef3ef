// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher, not served here): there is
// no Google Play scheduler here, so a scheduled job runs at once: its JobService is made on this process's
// main thread, given the application context, created and started (onStartJob), as the scheduler would.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GooglePlayDriver implements Driver {

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public int schedule(final Job job) {
        final JobService service;
        try {
            service = (JobService) Class.forName(job.getService()).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            return FirebaseJobDispatcher.SCHEDULE_RESULT_UNKNOWN_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service.start(context, job);
            }
        });
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
