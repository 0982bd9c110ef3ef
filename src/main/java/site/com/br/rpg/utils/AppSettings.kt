package site.com.br.rpg.utils

import android.arch.lifecycle.o

/**
 * The unitSystem setter forwards every new value here.
 */
val unitSystemLiveData = o<UnitSystem>()

var unitSystem: UnitSystem = UnitSystem.METRIC
    set(value) {
        field = value
        unitSystemLiveData.a(value)
    }

/**
 * Matching ignores case. Unknown names fall back to index 0, the same as "en_layout".
 */
var layoutLanguage: String = "en_layout"
    set(value) {
        field = value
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

/**
 * The order is reversed from the layouts: "en" maps to 1, while "pt" and unknown values map to 0.
 */
var language: String = "en"
    set(value) {
        field = value
        languageIndex = when (value.toLowerCase()) {
            "en" -> 1
            "pt" -> 0
            else -> 0
        }
    }

var languageIndex = 1
    private set
