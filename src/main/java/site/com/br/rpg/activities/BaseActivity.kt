/*
 * Gives each screen a shared base that picks the light or dark theme from AppSettings before the
 * framework builds the activity, and makes a BaseLinearLayoutManager for subclasses to use.
 * Subclasses call setContentView(Int) so the layout's toolbar becomes the support action bar, then
 * call setToolbarTitle to label it. The up arrow is routed to the back press.
 */
package site.com.br.rpg.activities

import android.os.Bundle
import android.os.PersistableBundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import site.com.br.rpg.demo.R
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager

abstract class BaseActivity : AppCompatActivity() {
    lateinit var layoutManager: BaseLinearLayoutManager
    var toolbar: Toolbar? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        // The theme is set before super.onCreate so the window and the views created from it pick
        // up the chosen style.
        setTheme(if (AppSettings.isDarkTheme())
            R.style.AppThemeDark
        else
            R.style.AppTheme)

        super.onCreate(savedInstanceState, persistentState)

        // layoutManager is lateinit, so subclasses may read it only after super.onCreate returns;
        // an earlier read throws UninitializedPropertyAccessException.
        layoutManager = BaseLinearLayoutManager(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(if (AppSettings.isDarkTheme())
            R.style.AppThemeDark
        else
            R.style.AppTheme)

        super.onCreate(savedInstanceState)

        // Both onCreate overloads assign it, so it is ready whichever one the framework calls.
        layoutManager = BaseLinearLayoutManager(this)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Only this Int overload looks up R.id.toolbar, so the toolbar is wired only for layouts
        // set through it.
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    /**
     * Does nothing when no action bar is set; for example, ("", R.string.account, true) shows the
     * account string with an up arrow.
     */
    fun setToolbarTitle(title: String, titleResId: Int? = null, homeEnabled: Boolean = false) {
        supportActionBar?.run {
            // A blank title falls back to the given resource, then to the app's default title
            setTitle(
                if (title.isNotBlank())
                    title
                else if(titleResId != null)
                    getString(titleResId)
                else
                    getString(R.string.rpg_character_sheet))
            setDisplayHomeAsUpEnabled(homeEnabled)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the up arrow reports; it is handled as a back press and
        // consumed by returning true.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
