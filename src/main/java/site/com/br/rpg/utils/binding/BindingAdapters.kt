/*
 * Data binding adapters that push bound values into views: numbers as text, visibility and enabled
 * state, images loaded through Picasso, and drawables resolved from resource ids or icon names.
 * The binding framework calls each adapter when a layout sets its attribute. Several adapters do
 * nothing when the view has another type, the id is null or the icon name cannot be resolved.
 */
package site.com.br.rpg.utils.binding

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.databinding.BindingAdapter
import com.squareup.picasso.Picasso
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import site.com.br.rpg.utils.Util

// Moves the cursor to the end of the text after a short delay.
@BindingAdapter( "setEndSelection")
fun View.setEndSelection(isDialog: Boolean) {
    // Views that are not an EditText, and bindings with isDialog false, are ignored.
    if (this is EditText) {
        if (isDialog) {
            // The coroutine runs in GlobalScope on the main thread, so no lifecycle controls it.
            // After the 100 ms delay it reads the text length at that moment.
            GlobalScope.launch(Dispatchers.Main) {
                delay(100)
                this@setEndSelection.setSelection(
                    this@setEndSelection.text.length
                )
            }
        }
    }

}

@BindingAdapter("bind:textFromInt")
fun View.setTextFromInt(data: Int) {
    if (this is TextView) {
        this.text = data.toString()
    }

}

@BindingAdapter("bind:invisible")
fun View.setVisible(data: Boolean) {
    // True gives VISIBLE. False gives GONE, so the view takes no layout space, whereas
    // invisibleByDefault uses INVISIBLE and keeps the space.
    visibility = if (data) View.VISIBLE else View.GONE
}

@BindingAdapter("bind:invisibleByDefault")
fun View.setInvisible(data: Boolean) {
    visibility = if (data) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("enabled")
fun View.setEnabled(data: Boolean) {
    isEnabled = data
}

@BindingAdapter("android:src", "android:imageDefault")
fun ImageView.loadImage(source: String?, imageDefault: Drawable?) {
    // Util.getRpgFile resolves the source string to a file, and only an existing file is loaded.
    // Otherwise imageDefault is shown, and it must then be non-null or the !! throws.
    val file = Util.getRpgFile(source)

    if (file.exists()) {
        // The file's cache entry is invalidated first, so a file rewritten at the same path is
        // loaded again instead of being served from Picasso's cache.
        Picasso.get().invalidate(file)
        Picasso.get().load(file)
            .noFade()
            .fit()
            .into(this)
    } else {
        this.setImageDrawable(imageDefault!!)
    }
}

@BindingAdapter("android:src", "android:imageDefault", "android:circle")
fun ImageView.loadImageTransformed(
    source: String?, imageDefault: Drawable?, isCircle: Boolean
) {
    // A null or blank source shows imageDefault, which must then be non-null. Any other string is
    // parsed as a URI.
    if (!source.isNullOrBlank()) {
        val uri = Uri.parse(source)
        Picasso.get().invalidate(uri)

        // When isCircle is true, ImageTransformation is added to the request. Both branches use
        // noFade and fit, so the image is scaled to the view's bounds.
        if (isCircle) {
            Picasso.get().load(uri)
                .noFade()
                .fit()
                .transform(ImageTransformation())
                .into(this)
        } else {
            Picasso.get().load(uri)
                .noFade()
                .fit()
                .into(this)

        }
    } else {
        this.setImageDrawable(imageDefault!!)
    }

}

@BindingAdapter("android:drawableRight")
fun Button.setDrawableRight(iconRes: Int?) {
    // A null resource id leaves the button's drawables untouched.
    if (iconRes != null) {
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
    }
}

@BindingAdapter("android:drawableLeftName")
fun Button.setDrawableLeftByName(refLayoutResource: String) {
    // Util.getIconResId maps the name to a resource id, and a null result leaves the button
    // unchanged. The three ByName adapters differ only in which slot (left, top or right) gets the
    // icon, and each clears the other three slots.
    Util.getIconResId(refLayoutResource)?.let {
        this.setCompoundDrawablesWithIntrinsicBounds(
            it, 0, 0, 0
        )
    }
}

@BindingAdapter("android:drawableRightName")
fun Button.setDrawableRightByName(refLayoutResource: String) {
    Util.getIconResId(refLayoutResource)?.let {
        this.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, it, 0
        )
    }
}

@BindingAdapter("android:drawableTopName")
fun Button.setDrawableTopByName(refLayoutResource: String) {
    Util.getIconResId(refLayoutResource)?.let {
        this.setCompoundDrawablesWithIntrinsicBounds(
            0, it, 0, 0
        )
    }
}

@BindingAdapter("android:srcName")
fun ImageButton.setImageResourceByName(refLayoutResource: String) {
    Util.getIconResId(refLayoutResource)?.let { this.setImageResource(it) }
}

@BindingAdapter("icon")
fun ImageButton.setImageResource(iconRes: Int?) {
    // The id, even when null, is passed through Util.getDiceIconRes before being set.
    this.setImageResource(Util.getDiceIconRes(iconRes))
}
