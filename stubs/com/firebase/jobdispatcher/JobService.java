// Stand-in for com.firebase.jobdispatcher.JobService (firebase-jobdispatcher, not served here): the service a
// job runs in; subclasses implement onStartJob and onStopJob.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    /** True while work goes on after returning. */
    public abstract boolean onStartJob(JobParameters job);

    /** True to run the job again later. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    /** How GooglePlayDriver runs a job: the service is created with the context, started, and ended when done. */
    final void start(Context context, JobParameters job) {
        attachBaseContext(context);
        onCreate();
        if (!onStartJob(job)) onDestroy();
    }
}
