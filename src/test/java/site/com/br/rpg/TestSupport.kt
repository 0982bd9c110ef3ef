package site.com.br.rpg

import android.os.Looper
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (LiveData, stand-in callbacks) until the condition holds; work on other threads goes on meanwhile. */
fun idleUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** Runs the main looper for a while, for work that shows nothing to wait on. */
fun settle(ms: Long = 300) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

fun <T> Deferred<T>.get(): T = runBlocking { await() }

/** Runs a synchronous database call off the main thread, as the app's own code does. */
fun <T> bg(block: () -> T): T = runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }
