/*
 * Resource and asset access plus zero-fallback parsers. The getString overload without a context
 * reads through the RpgApplication singleton; the other uses the caller's context.
 */
package site.com.br.rpg.utils

import android.content.Context
import android.text.Editable
import site.com.br.rpg.RpgApplication
import java.io.IOException
import java.nio.charset.Charset

/**
 * Holds resource lookups plus the same zero-fallback parsers found in the AppUtils object.
 */
object ResourceHelper {

    fun getString(context: Context, stringId: Int): String {
        return context.resources.getString(stringId)
    }

    fun getString(stringId: Int): String {
        return RpgApplication.instance.resources.getString(stringId)
    }

    /**
     * Returns null when the asset cannot be opened or read; the IOException is only printed.
     */
    fun readAssetText(context: Context, name: String): String? {
        var text: String? = null
        try {
            val mngr = context.assets
            val inputStream = mngr.open(name)
            // The buffer is sized by available() and filled with a single read; those bytes are
            // then decoded as UTF-8.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName("UTF-8")
            text = String(buffer, charset)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text
    }

    /**
     * Unparsable input yields 0, as in the AppUtils helpers.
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

    /**
     * toInt does not trim whitespace, so " 42" → 0, while "-7" → -7.
     */
    fun parseIntOrZero(s: String): Int {
        return try {
            s.toInt()
        } catch (e: java.lang.NumberFormatException) {
            0
        } catch (e: NullPointerException){
            0
        }
    }

    /**
     * toFloat uses Float.parseFloat, which trims whitespace and accepts forms such as "1e3" →
     * 1000f and "NaN"; only unparsable text gives 0f.
     */
    fun parseFloatOrZero(s: String): Float {
        return try {
            s.toFloat()
        } catch (e: java.lang.NumberFormatException) {
            0.0f
        } catch (e: NullPointerException){
            0.0f
        }
    }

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

}
