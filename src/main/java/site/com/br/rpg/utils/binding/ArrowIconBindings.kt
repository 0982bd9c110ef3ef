/*
 * Sets a button's right-hand compound drawable to a down or up arrow, choosing the light or dark
 * variant from the current app theme. A minimized state shows the down arrow and an expanded state
 * shows the up arrow.
 */
package site.com.br.rpg.utils.binding

import android.widget.Button
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Theme

object ArrowIconBindings {

    /**
     * JvmStatic exposes this as a static method, so Java and data binding code can call it without
     * the object instance.
     */
    @JvmStatic
    fun setArrowIcon(isMinimized: Boolean, button: Button) {
        if (isMinimized) {
            // Any theme other than LIGHT or DARK reaches the empty else branch and leaves the
            // button's current drawable as it is.
            when (AppSettings.theme) {
                Theme.LIGHT -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_accent_light, 0
                    )
                }

                Theme.DARK -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_down_accent_dark, 0
                    )
                }

                else -> {}
            }
        } else {
            when (AppSettings.theme) {
                Theme.LIGHT -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_up_accent_light, 0
                    )
                }

                Theme.DARK -> {
                    button.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_keyboard_arrow_up_accent_dark, 0
                    )
                }

                else -> {}
            }
        }
    }
}
