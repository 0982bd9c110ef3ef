/*
 * Process-wide settings held in memory: unit system, layout language, theme and language. Setting
 * either language string also recomputes its index.
 */
package site.com.br.rpg.utils

import android.arch.lifecycle.MutableLiveData

object AppSettings {
val unitSystemLiveData = MutableLiveData<UnitSystem>()

var unitSystem: UnitSystem = UnitSystem.METRIC
    set(value) {
        field = value
        // postValue hands the value to LiveData observers on the main thread, so this setter may
        // be called from any thread.
        unitSystemLiveData.postValue(value)
    }

var layoutLanguage: String = "en_layout"
    set(value) {
        field = value
        // Case-insensitive match; an unknown value maps to 0, the same as "en_layout".
        layoutIndex = when (value.toLowerCase()) {
            "en_layout" -> 0
            "pt_layout" -> 1
            else -> 0
        }
    }

var layoutIndex = 0
    private set

var theme: Theme = Theme.DARK

fun isDarkTheme(): Boolean {
    return theme == Theme.DARK
}

var language: String = "en"
    set(value) {
        field = value
        // The order is the reverse of layoutIndex: "en" gives 1 and "pt" gives 0, and an unknown
        // value falls back to 0. The initial 1 matches the default "en".
        languageIndex = when (value.toLowerCase()) {
            "en" -> 1
            "pt" -> 0
            else -> 0
        }
    }

var languageIndex = 1
    private set

// Function forms of the properties above, as many callers use them (@JvmName keeps them apart
// from the property getters on the JVM).
@JvmName("unitSystemOf") fun getUnitSystem() = unitSystem
@JvmName("unitSystemLiveDataOf") fun getUnitSystemLiveData() = unitSystemLiveData
@JvmName("themeOf") fun getTheme() = theme
@JvmName("languageOf") fun getLanguage() = language
@JvmName("languageIndexOf") fun getLanguageIndex() = languageIndex
}
