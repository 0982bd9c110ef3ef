/*
 * Runs the app's startup data refresh on a background coroutine. It prepares the PDFBox loader and
 * reads the default shared preferences. It then asks each data source in turn for its initial
 * update, passing the application context, a number and those preferences. Each update is awaited
 * before the next starts, so sources refresh strictly in the listed order, and the returned Job
 * reports when all have finished.
 */
package site.com.br.rpg.activities.delegates

import android.preference.PreferenceManager
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.MainActivity
import site.com.br.rpg.datasources.AlignmentDataSource
import site.com.br.rpg.datasources.ArmorProficiencyDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.datasources.ClassFeatureDataSource
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.DiceDataSource
import site.com.br.rpg.datasources.DiceRollDataSource
import site.com.br.rpg.datasources.EquipmentDataSource
import site.com.br.rpg.datasources.FeatDataSource
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.datasources.RaceFeatureDataSource
import site.com.br.rpg.datasources.SpeechDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.datasources.ToolProficiencyDataSource
import site.com.br.rpg.datasources.WeaponProficiencyDataSource

/**
 * Launched in GlobalScope, so the work is not cancelled when the activity is destroyed; callers
 * can join or cancel the returned Job themselves.
 */
fun MainActivity.updateAll(): Job = GlobalScope.launch {
    // PDFBox on Android must load its resources before any PDF work, so this runs first.
    PDFBoxResourceLoader.init(this@updateAll.applicationContext)
    val preferences = PreferenceManager.getDefaultSharedPreferences(this@updateAll.applicationContext)
    // await suspends until this source finishes; if it throws, the coroutine fails and no later
    // source is updated.
    SpeechDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    FeatDataSource.updateInitial(this@updateAll.applicationContext, 51, preferences).await()
    WeaponProficiencyDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    ArmorProficiencyDataSource.updateInitial(this@updateAll.applicationContext, 51, preferences).await()
    ToolProficiencyDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    // Equipment, dice roll and dice sources receive 52, while all others receive 51.
    EquipmentDataSource.initialUpdate(this@updateAll.applicationContext, 52, preferences).await()
    DiceRollDataSource.initialUpdate(this@updateAll.applicationContext, 52, preferences).await()
    DiceDataSource.initialUpdate(this@updateAll.applicationContext, 52, preferences).await()
    RaceDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    RaceFeatureDataSource.atualizacaoInicial(this@updateAll.applicationContext, 51, preferences).await()
    AlignmentDataSource.updateInitial(this@updateAll.applicationContext, 51, preferences).await()
    ClassDataSource.updateInitialClasses(this@updateAll.applicationContext, 51, preferences).await()
    ClassFeatureDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    SpellDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
    ClassSpellDataSource.initialUpdate(this@updateAll.applicationContext, 51, preferences).await()
}
