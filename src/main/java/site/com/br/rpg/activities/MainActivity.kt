/*
 * Hosts the main character sheet screen: a tabbed pager, a navigation drawer, a top options menu
 * and a bottom sheet holding a paged notes list. It shares one CharacterViewModel with the content
 * layout, the drawer header and the notes sheet. onCreate follows a fixed order: it applies
 * settings, inflates the binding, builds the view model, starts loading a character on a
 * coroutine, then wires LiveData observers, the drawer and the pager. Drawer and menu choices open
 * dialogs or other activities. Activities started with request code 11 send a character UUID back,
 * which onActivityResult loads into the view model.
 */
package site.com.br.rpg.activities

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import io.fabric.sdk.android.Fabric
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.delegates.updateAll
import site.com.br.rpg.adapters.CharacterAdapter
import site.com.br.rpg.adapters.SectionsPagerAdapter
import site.com.br.rpg.binding.ContentMainBinding
import site.com.br.rpg.binding.AbstractCharacterBinding
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.dialogs.ChooseCharacterDialogFragment
import site.com.br.rpg.dialogs.ExportCharacterDialogFragment
import site.com.br.rpg.dialogs.ExportPdfDialogFragment
import site.com.br.rpg.dialogs.ShareCharacterDialog
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.Theme
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.UtilFirebase
import site.com.br.rpg.utils.customs.BaseLinearLayoutManager
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterViewModel

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * The [android.support.v4.view.PagerAdapter] that will manage the sections of this Activity.
     */
    private lateinit var pagerAdapter: SectionsPagerAdapter
    
    /**
     * Nullable because it is only assigned part-way through onCreate; later callers go through ?.
     * so they skip their work rather than crash if it is still unset.
     */
    private var viewModel: CharacterViewModel? = null

    private lateinit var binding : ContentMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Runs before super.onCreate and before the layout is inflated, so whatever it applies is
        // in place when the views are built; recreate() from the theme dialog comes back through
        // this line.
        Util.setLayoutSystem()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        setSupportActionBar(toolbar)


        Util.setLanguage()

        Util.setMeasureSystem()

        // Must follow the binding assignment above, because it may remove an item from
        // binding.navigationView's menu.
        checkRecoverDataOption()
        val crashlyticsKit = Crashlytics.Builder()
                .core(CrashlyticsCore.Builder().disabled(false).build())
                .build()

        Fabric.with(this, crashlyticsKit)

        // ViewModelProviders scopes the instance to this activity, so a configuration change gets
        // the same view model back instead of a new one.
        viewModel = ViewModelProviders.of(this).get(CharacterViewModel::class.java)
        
        binding.viewModel = viewModel

        updateAll()

        // Placed after the view model is created; setupNotes only attaches the bottom sheet and
        // the notes LiveData when viewModel is non-null.
        setupNotes()

        viewModel?.apply {
            // GlobalScope.launch runs on the default dispatcher and is not cancelled with the
            // activity. If the launch intent has no UUID extra, the ?: turns the null into "".
            // That fails isNotBlank, so the last saved UUID from AppUtils is awaited and loaded
            // instead.
            GlobalScope.launch {
                val savedCharacterUUID: String = intent.getStringExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID")?:""
                if (savedCharacterUUID.isNotBlank()){
                    loadCharacter(savedCharacterUUID)
                } else {
                    AppUtils.loadLastCharacterUuid().await().let(this@apply::loadCharacter)
                }
            }
            
            // Each observer copies a non-null emission into the matching view model property,
            // which the bound layouts read; null emissions are ignored and the previous value
            // stays.
            characterLiveData.observe(this@MainActivity, Observer { character ->
                character?.let {
                    this@apply.character = it
                    this@MainActivity.setToolbarTitle(it.name)
                }
            })
            classesLiveData.observe(this@MainActivity, Observer { list ->
                list?.let { this@apply.classes = it }
            })
            abilitiesLiveData.observe(this@MainActivity, Observer { abilities ->
                abilities?.let { this@apply.abilities = ArrayList(it) }
            })
            raceLiveData.observe(this@MainActivity, Observer { race ->
                race?.let { this@apply.race = it }
            })
            characterImage.observe(this@MainActivity, getCharacterImageObserver())
            alliesImage.observe(this@MainActivity, getAlliesImageObserver())

            // Every non-null premium value sets up ads again and passes the value to refreshState;
            // this activity does not filter out repeated values.
            UtilFirebase.premiumLiveData.observe(this@MainActivity, Observer {
                it?.let {
                    UtilFirebase.initializeAds(this@MainActivity, binding)
                    this@apply.refreshState(it)
                }
            })
            UtilFirebase.userIdLiveData.observe(this@MainActivity, levelObserver)

            // A change of user id rebuilds the options menu, so onCreateOptionsMenu swaps the
            // logged-in and logged-out items.
            UtilFirebase.userIdLiveData.observe(this@MainActivity, Observer {
                invalidateOptionsMenu()
            })
        }

        val drawerToggle = ActionBarDrawerToggle(
                this, binding.drawerLayout, toolbar, R.string.app_name, R.string.app_name)
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // The drawer header gets its own binding with attachToRoot false, is added by
        // addHeaderView, and is given the same view model as the main content.
        val bindingNavHeader = DataBindingUtil.inflate<AbstractCharacterBinding>(layoutInflater, R.layout.nav_header_main, binding.navigationView, false)
        binding.navigationView.addHeaderView(bindingNavHeader.root)
        bindingNavHeader.viewModel = viewModel

        binding.navigationView.setNavigationItemSelectedListener(this)

        // Create the adapter that will return a fragment for each of the
        // sections of the activity.
        pagerAdapter = SectionsPagerAdapter(supportFragmentManager, this)

        // Set up the ViewPager with the sections adapter.
        binding.includedAppMain.let {
            it.pager.adapter = pagerAdapter
            // Opens on index 1, the second section, rather than the first.
            it.pager.setCurrentItem(1, true)
            // Keeps up to six pages on each side of the current one alive, so moving between
            // sections does not destroy and rebuild their fragments.
            it.pager.offscreenPageLimit = 6
            val tabs = findViewById<TabLayout>(R.id.tabLayout)
            tabs.setupWithViewPager(it.pager)
        }
    }

    /**
     * Login state can change in other activities, such as UserActivity, so the menu is rebuilt
     * each time this screen returns to the foreground, and ads are set up again.
     */
    override fun onResume() {
        invalidateOptionsMenu()
        UtilFirebase.initializeAds(this, binding)
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 11 is the one passed when starting the backup, shared-with-me and
        // sharing-with-others screens. A blank or missing UUID in their result is ignored, and the
        // current character stays loaded.
        if ((requestCode == 11)){
            if (resultCode == Activity.RESULT_OK){
                data?.getStringExtra("site.com.br.rpg.activities.MainActivity.MAIN_CHARACTER_UUID")?.let {
                    if (it.isNotBlank()){
                        viewModel?.loadCharacter(it)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Only the data URI of the new intent is used, for a zip import; the character UUID extra
        // read in onCreate is not read again here.
        intent.data?.let { Util.importZip(it) }
        super.onNewIntent(intent)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(GravityCompat.START)
        //Wait till the drawer is closed before handling the menu item
        Handler().postDelayed({
            handleMenuItem(item.itemId)
        }, 400)
        return true
    }

    /**
     * Backup, share, shared-with-me and sharing-with-others need a login; when the user is logged
     * out, each of them opens UserActivity instead.
     */
    private fun handleMenuItem(itemId: Int) {
        when (itemId) {
            R.id.itemAccount -> AppUtils.startActivityWithOptions(this, UserActivity::class.java)
            R.id.itemRecoverOldData -> AppUtils.startActivityWithOptions(this, RecoverDataActivity::class.java)
            R.id.itemBackup -> {
                if (UtilFirebase.isLoggedIn()){
                    AppUtils.startActivityWithOptions(this, BackupActivity::class.java, requestCode = 11)
                } else {
                    AppUtils.startActivityWithOptions(this, UserActivity::class.java)
                }
            }
            R.id.itemShare -> {
                if (UtilFirebase.isLoggedIn()){
                    ShareCharacterDialog().show(supportFragmentManager, "dialog")
                } else {
                    AppUtils.startActivityWithOptions(this, UserActivity::class.java)
                }
            }
            R.id.itemSharedWithMe -> {
                if (UtilFirebase.isLoggedIn()){
                    AppUtils.startActivityWithOptions(this, SharedWithMeActivity::class.java, requestCode = 11)
                } else {
                    AppUtils.startActivityWithOptions(this, UserActivity::class.java)
                }
            }
            R.id.itemSharedWithOthers -> {
                if (UtilFirebase.isLoggedIn()){
                    AppUtils.startActivityWithOptions(this, SharingWithOthersActivity::class.java, requestCode = 11)
                } else {
                    AppUtils.startActivityWithOptions(this, UserActivity::class.java)
                }
            }
            R.id.itemInformations -> AppUtils.startActivityWithOptions(this, InformationsActivity::class.java)

            R.id.item_open_character -> ChooseCharacterDialogFragment().show(supportFragmentManager, "Choose Character")
            R.id.item_export_rpg -> {
               // The permission is read once. If it is missing, it is requested with code 10 and
               // nothing else happens on this tap; the export dialog opens only if the permission
               // was already granted when the item was chosen.
               val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (permission != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
                }
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    ExportCharacterDialogFragment().show(supportFragmentManager, "dialog")
                }
            }
            R.id.item_export_pdf -> {
                val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (permission != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
                }
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    ExportPdfDialogFragment().show(supportFragmentManager, "dialog")
                }
            }
            else -> return
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_superior, menu)
        // The items come in logged-in and logged-out pairs, and exactly one item of each pair is
        // shown, based on the current login state.
        menu.findItem(R.id.itemShareLogged).isVisible = UtilFirebase.isLoggedIn()
        menu.findItem(R.id.itemAccountLogged).isVisible = UtilFirebase.isLoggedIn()
        menu.findItem(R.id.itemShareNotLogged).isVisible = !UtilFirebase.isLoggedIn()
        menu.findItem(R.id.itemAccountNotLogged).isVisible = !UtilFirebase.isLoggedIn()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Handle action bar item clicks here.
        val id = item.itemId

        when (id) {
            R.id.item_layout -> {
                val themeDialog = ThemedAlertDialog(this)
                themeDialog.setTitle(ResourceHelper.getString(this, R.string.choose_layout))
                // The checked row comes from AppSettings.theme.ordinal. Row 1 stores DARK and any
                // other row stores LIGHT. recreate() then rebuilds the activity so onCreate
                // applies the choice.
                themeDialog.setSingleChoiceItems(arrayOf(getString(R.string.light), getString(R.string.dark)), AppSettings.theme.ordinal, DialogInterface.OnClickListener { di, i ->
                    when (i){
                        1 -> Util.setLayoutSystem(Theme.DARK.name)
                        else -> Util.setLayoutSystem(Theme.LIGHT.name)
                    }
                    recreate()
                })
                themeDialog.setNegativeButton(R.string.close, null)
                (themeDialog).create().show()
            }
            R.id.itemMetricSystem -> {
                val measureSystemDialog = ThemedAlertDialog(this)
                measureSystemDialog.setTitle(ResourceHelper.getString(this, R.string.choose_your_default_measure_system))
                // The checked row is AppSettings.unitSystem.ordinal, and
                // MeasureSystemClickListener maps the rows back to unit systems; the activity is
                // not recreated here.
                measureSystemDialog.setSingleChoiceItems(arrayOf(getString(R.string.metric_system), getString(R.string.imperial_system)), AppSettings.unitSystem.ordinal, MeasureSystemClickListener)
                measureSystemDialog.setNegativeButton(R.string.close, null)
                (measureSystemDialog).create().show()
            }
            R.id.itemLanguage -> {
                val languageDialog = ThemedAlertDialog(this)
                languageDialog.setTitle(ResourceHelper.getString(this, R.string.choose_your_default_language))
                // setItems shows a plain list with no checked row; the choice is handed to
                // LanguageClickListener, which maps the row position to a language code.
                languageDialog.setItems(arrayOf("English - US", "Português - BR"), LanguageClickListener)
                languageDialog.setNegativeButton(R.string.close, null)
                (languageDialog).create().show()
            }
            // Opens the dice bottom sheet through the view model, which holds the
            // BottomSheetBehavior set up in setupNotes.
            R.id.itemDado -> viewModel?.setSheetExpanded(true)
            // Does nothing when the user is logged out; its logged-out twin sends the user to
            // UserActivity instead.
            R.id.itemShareLogged -> if (UtilFirebase.isLoggedIn()){
                ShareCharacterDialog().show(supportFragmentManager, "dialog")
            }
            R.id.itemShareNotLogged -> if (UtilFirebase.isLoggedIn()) {
                ShareCharacterDialog().show(supportFragmentManager, "dialog")
            } else {
                AppUtils.startActivityWithOptions(this, UserActivity::class.java)
            }
            R.id.itemAccountLogged -> AppUtils.startActivityWithOptions(this, UserActivity::class.java)
            R.id.itemAccountNotLogged -> AppUtils.startActivityWithOptions(this, UserActivity::class.java)

            else -> return super.onOptionsItemSelected(item)
        }


        return true
    }

    /**
     * Back first closes an open drawer, then collapses an expanded sheet, and only otherwise
     * leaves the screen. A RuntimeException from closing the drawer is printed and the press is
     * used up.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            try {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } else {
            // If viewModel is null, the ?: branch falls straight through to the default back
            // handling.
            viewModel?.let {
                if (it.isSheetExpanded()){
                    it.setSheetExpanded(false)
                } else {
                    super.onBackPressed()
                }
            } ?: super.onBackPressed()
        }
    }

    /**
     * Peek height 0 hides the sheet entirely when collapsed, so it shows only when expanded. Notes
     * are paged 30 at a time, and each non-null list replaces the adapter's contents.
     */
    fun setupNotes() {
        val rvNotesList = binding.includedAppMain.tabBinding.recyclerView
        val layoutManager = BaseLinearLayoutManager(this)
        rvNotesList.setLayoutManager(layoutManager)
        val adapter = CharacterAdapter(layoutInflater, this)
        rvNotesList.setAdapter(adapter)

        viewModel?.let {
            it.setBottomSheetBehavior(BottomSheetBehavior.from(binding.includedAppMain.container))
            it.getBottomSheetBehavior()?.setPeekHeight(0)
            it.setNotes(NoteDataSource.notesPaged(30))

            it.getNotes()?.observe(this@MainActivity, Observer { list ->
                list?.let { adapter.updateList(list) }
            })
        }
        // Any insertion, including the first page arriving, scrolls the list back to position 0.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                layoutManager.scrollToPosition(0)
            }
        })
    }

    /**
     * Both flags default to true, so the check runs on first launch. If the old database is
     * missing, NEED is saved as false and later launches skip the check; in both cases the drawer
     * item is removed. Choosing "don't bother" saves only SHOW as false. NEED stays true, so the
     * check is skipped on later launches but the drawer item remains.
     */
    private fun checkRecoverDataOption() {

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)

        var shouldShowRecover = prefs.getBoolean("site.com.br.rpg.activities.MainActivity.SHOW_DATABASE_RECOVER_OPTION", true)
        var needsRecover = prefs.getBoolean("site.com.br.rpg.activities.MainActivity.NEED_DATABASE_RECOVER_OPTION", true)

        if (needsRecover && shouldShowRecover) {
            // The file check replaces the stored flag for this launch only; the value is saved
            // only when the check finds no database.
            needsRecover = Util.databaseExists("sugar_rpg.db")
            if (needsRecover) {
                val recoverDialog = ThemedAlertDialog(this)
                with(recoverDialog) {
                    setTitle(R.string.recover_data)
                    setMessage(R.string.recover_data_explanation)
                    setNegativeButton(R.string.later, null)
                    setNeutralButton(R.string.dont_bother, DialogInterface.OnClickListener { _, _ ->
                        val editor = prefs.edit()
                        editor.putBoolean("site.com.br.rpg.activities.MainActivity.SHOW_DATABASE_RECOVER_OPTION", false)
                        editor.apply()
                    })
                    setPositiveButton(R.string.do_it, DialogInterface.OnClickListener { _, _ ->
                        AppUtils.startActivityWithOptions(this@MainActivity, RecoverDataActivity::class.java)
                    })
                }
                recoverDialog.create().show()
            } else {
                val editor = prefs.edit()
                editor.putBoolean("site.com.br.rpg.activities.MainActivity.NEED_DATABASE_RECOVER_OPTION", false)
                editor.apply()
            }
        }
        if (!needsRecover) {
            binding.navigationView.menu.removeItem(R.id.itemRecoverOldData)
        }
    }

    /**
     * Row 1 selects "PT" and any other row selects "EN". Util.setLanguage is called only when the
     * chosen code differs from AppSettings.language.
     */
    private object LanguageClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            when (i){
                1->{
                    if (AppSettings.language != "PT") Util.setLanguage("PT")
                }
                else->{
                    if (AppSettings.language != "EN") Util.setLanguage("EN")
                }
            }
        }
    }

    /**
     * Row 1 stores IMPERIAL and any other row stores METRIC; the name string is what gets passed
     * to Util.setMeasureSystem.
     */
    private object MeasureSystemClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            when (i){
                1->{
                    Util.setMeasureSystem(UnitSystem.IMPERIAL.name)
                }
                else->{
                    Util.setMeasureSystem(UnitSystem.METRIC.name)
                }
            }
        }
    }
}
