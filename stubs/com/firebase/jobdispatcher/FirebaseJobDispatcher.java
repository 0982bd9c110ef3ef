// Stand-in for com.firebase.jobdispatcher.FirebaseJobDispatcher (firebase-jobdispatcher, not served here):
// builds jobs and hands them to its driver to run.
package com.firebase.jobdispatcher;

public final class FirebaseJobDispatcher {

    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int SCHEDULE_RESULT_UNKNOWN_ERROR = 1;

    private final Driver driver;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    public int schedule(Job job) {
        return driver.schedule(job);
    }
}
