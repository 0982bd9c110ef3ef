package site.com.br.rpg.models

import android.support.annotation.StringRes
import site.com.br.rpg.demo.R

/*
    G -> g Gram
    KG -> kg Kilograms
    M -> m Meter
    L -> L Liter
    UN -> Unit
*/

enum class QuantityType(@StringRes stringRes: Int) {
    /**
     * Stored by ordinal, with UN as 0 and as Equipment's default; keep this order.
     */
    UN(R.string.un), KG(R.string.kg), G(R.string.g), M(R.string.m), L(R.string.l)
}
