/*
 * Job that MyFirebaseMessagingService schedules. It only logs; false from onStartJob marks the
 * work done at once, and false from onStopJob asks for no retry.
 */
package site.com.br.rpg.services

import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import timber.log.Timber

class MyJobService : JobService()  {

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        Timber.tag(TAG).d("Performing long running task in scheduled job")
        return false
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    companion object {

        private val TAG = "notification"
    }
}
