/*
 * Shared helpers in one object. They store the last opened character's uuid in default shared
 * preferences, parse numbers with a zero fallback, look up resources through
 * RpgApplication.instance's context, and start or finish activities.
 */
package site.com.br.rpg.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import site.com.br.rpg.RpgApplication
import site.com.br.rpg.datasources.CharacterDataSource

object AppUtils {
/**
 * Runs in GlobalScope, so it is bound to no lifecycle. The Deferred yields what
 * CharacterDataSource.exist returns for the stored uuid; if none was saved, it is given the empty
 * string.
 */
fun loadLastCharacterUuid(): Deferred<String> = GlobalScope.async {
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
    val characterUuid = sharedPreferences.getString("site.com.br.rpg.RpgApplication.LAST_CHARACTER_UUID", "")
    CharacterDataSource.exist(characterUuid).await()
}

fun saveLastCharacterUuid(uuid: String) {
    val sharedPreferencesEditor = PreferenceManager.getDefaultSharedPreferences(appContext).edit()
    // Same key that loadLastCharacterUuid reads; apply writes to disk asynchronously.
    sharedPreferencesEditor.putString("site.com.br.rpg.RpgApplication.LAST_CHARACTER_UUID", uuid)
    sharedPreferencesEditor.apply()
}

/**
 * Unparsable text gives 0f, e.g. "3.5" → 3.5f and "abc" → 0f.
 */
fun parseFloatOrZero(s: Editable): Float {
    val convertString = s.toString()
    return try {
        convertString.toFloat()
    } catch (e: java.lang.NumberFormatException) {
        0.0f
    } catch (e: NullPointerException){
        0.0f
    }
}

fun parseFloatOrZero(string: String): Float {
    return try {
        string.toFloat()
    } catch (e: java.lang.NumberFormatException) {
        0.0f
    } catch (e: NullPointerException){
        0.0f
    }
}

/**
 * Text beyond Int range also throws NumberFormatException and yields 0, e.g. "3000000000" → 0;
 * "2.5" → 0 as well.
 */
fun parseIntOrZero(s: Editable): Int {
    val convertString = s.toString()
    return try {
        convertString.toInt()
    } catch (e: java.lang.NumberFormatException) {
        0
    } catch (e: NullPointerException){
        0
    }
}

fun parseIntOrZero(string: String): Int {
    return try {
        string.toInt()
    } catch (e: java.lang.NumberFormatException) {
        0
    } catch (e: NullPointerException){
        0
    }
}

val appContext: Context
    get() = RpgApplication.instance.applicationContext

fun getApplicationContext(): Context = appContext

fun getString(stringRes: Int): String {
    return RpgApplication.instance.applicationContext.resources.getString(stringRes)
}

fun getStringArray(arrayRes: Int): Array<String> {
    return RpgApplication.instance.applicationContext.resources.getStringArray(arrayRes)
}

/**
 * A requestCode of 0 starts the activity normally. Any other code casts context to
 * AppCompatActivity for startActivityForResult, so any other context throws ClassCastException.
 */
fun startActivityWithOptions(context: Context, cls: Class<*>, withIntentOptions: (Intent) -> Unit = {}, requestCode: Int = 0) {

    // Create intent to start destination activity
    val intent = Intent(context, cls)

    // Add extras from the 'withIntentOptions' block
    withIntentOptions(intent)

    // Request code provided? Start activity for result, else normal
    when (requestCode) {
        0 -> context.startActivity(intent)
        else -> (context as AppCompatActivity).startActivityForResult(intent, requestCode)
    }
}

fun startActivity(context: Context, intent: Intent){
    context.startActivity(intent)
}

fun finishWithOptions(activity: Activity, withIntentOptions: (Intent) -> Unit){
    val intent = Intent()

    withIntentOptions(intent)

    activity.finish()
}
}
