package site.com.br.rpg.services

import c.a.a
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

/**
 * Both callbacks return false, so this job only logs and keeps no work open.
 */
class MyJobService : JobService()  {

    override fun a(jobParameters: JobParameters): Boolean {
        a.a(TAG).a("Performing long running task in scheduled job")
        return false
    }

    override fun b(jobParameters: JobParameters): Boolean {
        return false
    }

    companion object {

        private val TAG = "notification"
    }
}
