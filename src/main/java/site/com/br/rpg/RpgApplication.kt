/*
 * Runs process-wide setup at startup: it publishes the Application through a static field, enables
 * Firebase offline persistence, runs the UtilFirebase calls, and starts Stetho and Joda time;
 * multidex is installed earlier, when the base context attaches.
 */
package site.com.br.rpg

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import com.facebook.stetho.Stetho
import com.google.firebase.database.FirebaseDatabase
import net.danlew.android.joda.JodaTimeAndroid
import site.com.br.rpg.utils.UtilFirebase

class RpgApplication :  Application() {

    override fun onCreate() {
        super.onCreate()

        instance = this

        // Persistence must be enabled before any other use of the database instance, so it comes
        // before the UtilFirebase calls.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        UtilFirebase.registerNotificationToken()

        Stetho.initializeWithDefaults(this)
        // Initializes a bundled third-party library with the application context
        JodaTimeAndroid.init(this)

        UtilFirebase.getCurrentUser()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before that throws.
         */
        lateinit var instance: RpgApplication
    }
}
