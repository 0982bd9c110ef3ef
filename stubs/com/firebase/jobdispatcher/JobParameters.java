// Stand-in for com.firebase.jobdispatcher.JobParameters (firebase-jobdispatcher, not served here).
package com.firebase.jobdispatcher;

public interface JobParameters {
    String getService();

    String getTag();
}
