/*
 * Collects stateless helpers for a tabletop RPG character app: rule arithmetic (ability modifiers,
 * skill bonuses, armor class, coin denominations, weights), dice notation and rolling into notes,
 * settings kept in default SharedPreferences and mirrored into AppSettings, file work under the
 * app's RPG folder, cursor readers and themed icon lookup. Nearly every Android call goes through
 * getApplicationContext from AppUtils. Shared state is AppSettings, whose unitSystem and theme are
 * read by calculateWeight, getDiceIconRes and getIconResId, so the setLanguage, setMeasureSystem
 * and setLayoutSystem setters should run before those helpers. Another piece of shared state is
 * the filesDir/RPG folder, which saveImageFileAsync writes, getRpgFile reads and importZip fills.
 * The async helpers run in GlobalScope and are not tied to any screen's lifecycle.
 */
package site.com.br.rpg.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.support.v4.content.ContextCompat
import android.support.v4.content.FileProvider
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

import kotlin.math.round

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.datasources.RpgDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.CostType
import site.com.br.rpg.models.Dice
import site.com.br.rpg.models.Equipment
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.Note
import site.com.br.rpg.models.NoteType
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.models.virtualobjects.CharacterEquipmentVO
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.models.virtualobjects.RpgVO
import site.com.br.rpg.models.virtualobjects.SkillVO
import site.com.br.rpg.utils.AppUtils.getApplicationContext
import site.com.br.rpg.utils.AppUtils.getString

object Util {
/**
 * Keys in the default SharedPreferences; each setter below writes its key and copies the value
 * into AppSettings.
 */
private const val LANGUAGE_DEFAULT_KEY = "site.com.br.rpg.utils.Util.LANGUAGE_DEFAULT"
private const val MEASURE_SYSTEM_DEFAULT_KEY = "site.com.br.rpg.utils.Util.MEASURE_SYSTEM_DEFAULT"
private const val LAYOUT_SYSTEM_DEFAULT_KEY = "site.com.br.rpg.utils.Util.LAYOUT_SYSTEM_DEFAULT"
private const val PDF_LAYOUT_DEFAULT_KEY = "site.com.br.rpg.utils.Util.PDF_LAYOUT_DEFAULT"

/**
 * Draws 130 random bits and prints them in base 32, giving at most 26 characters from digits and
 * lowercase letters.
 */
fun randomToken(): String {
    val random = SecureRandom()
    return BigInteger(130, random).toString(32).replace("( )|([.\$#\\[\\]/])".toRegex(), "a")
}

/**
 * ContextCompat picks the right color lookup for the running API level, so callers need no version
 * check.
 */
fun Context.getColorCompat(resId: Int): Int{
    return ContextCompat.getColor(this, resId)
}

fun getAppColor(resId: Int): Int{
    return getApplicationContext().getColorCompat(resId)
}

/**
 * Returns null when the resource does not resolve to a color state list.
 */
fun getAppColorStateList(resId: Int): ColorStateList?{
    return ContextCompat.getColorStateList(getApplicationContext(), resId)
}

/**
 * Kotlin integer division truncates toward zero, so 15 gives 7 - 5 = 2, 9 gives 4 - 5 = -1, 8
 * gives -1 as well, and null gives 0.
 */
fun abilityModifier(value: Int?): Int {
    return if (value != null) value / 2 - 5 else 0
}

/**
 * The combined types DEXANDCON and DEXORSTR stand for two abilities, so they have no single
 * display name and yield an empty string.
 */
fun getAbilityName(type: AbilityType): String =
        when(type){
            AbilityType.STRENGTH     -> getApplicationContext().resources.getString(R.string.strength)
            AbilityType.DEXTERITY    -> getApplicationContext().resources.getString(R.string.dexterity)
            AbilityType.CONSTITUTION -> getApplicationContext().resources.getString(R.string.constitution)
            AbilityType.INTELLIGENCE -> getApplicationContext().resources.getString(R.string.intelligence)
            AbilityType.WISDOM       -> getApplicationContext().resources.getString(R.string.wisdom)
            AbilityType.CHARISMA     -> getApplicationContext().resources.getString(R.string.charisma)
            AbilityType.DEXANDCON    -> ""
            AbilityType.DEXORSTR     -> ""
        }

/**
 * A null or unlisted type falls to the else branch and yields an empty string.
 */
fun getSkillName(type: SkillType?): String =
        when(type){
            SkillType.ATHLETICS      -> getApplicationContext().resources.getString(R.string.athletics)
            SkillType.ACROBATICS     -> getApplicationContext().resources.getString(R.string.acrobatics)
            SkillType.STEALTH        -> getApplicationContext().resources.getString(R.string.stealth)
            SkillType.SLEIGHT_OF_HAND-> getApplicationContext().resources.getString(R.string.sleight_of_hand)
            SkillType.ARCANA         -> getApplicationContext().resources.getString(R.string.arcana)
            SkillType.HISTORY        -> getApplicationContext().resources.getString(R.string.history)
            SkillType.INVESTIGATION  -> getApplicationContext().resources.getString(R.string.investigation)
            SkillType.NATURE         -> getApplicationContext().resources.getString(R.string.nature)
            SkillType.RELIGION       -> getApplicationContext().resources.getString(R.string.religion)
            SkillType.INSIGHT        -> getApplicationContext().resources.getString(R.string.insight)
            SkillType.ANIMAL_HANDLING-> getApplicationContext().resources.getString(R.string.animal_handling)
            SkillType.MEDICINE       -> getApplicationContext().resources.getString(R.string.medicine)
            SkillType.PERCEPTION     -> getApplicationContext().resources.getString(R.string.perception)
            SkillType.SURVIVAL       -> getApplicationContext().resources.getString(R.string.survival)
            SkillType.PERFORMANCE    -> getApplicationContext().resources.getString(R.string.performance)
            SkillType.DECEPTION      -> getApplicationContext().resources.getString(R.string.deception)
            SkillType.INTIMIDATION   -> getApplicationContext().resources.getString(R.string.intimidation)
            SkillType.PERSUASION     -> getApplicationContext().resources.getString(R.string.persuasion)
            else -> ""
        }

/**
 * The integer argument is the proficiency bonus: proficient adds it, proficientX2 adds it again,
 * and proficientD2 adds half of it, rounded down. Ability 14 (modifier 2), bonus 3, proficient and
 * proficientX2 gives 2 + 3 + 3 = 8. A null SkillVO or bonus returns 0.
 */
fun calculateSkillBonus(vo: SkillVO?, integer: Int?): Int {
    if (vo != null && integer != null) {
        val skill = vo.skill
        return abilityModifier(vo.ability?.value) + (if (skill.proficient) integer else 0) + (if (skill.proficientX2) integer else 0) + (if (skill.proficientD2) integer / 2 else 0)
    }else return 0
}

// converts the price to copper and picks the largest coin that divides it evenly
fun convertCoins(i1: Int, i2: Int, i3: Int, costTypeDefault: CostType, z: Boolean = false, z1: Boolean = false): Int{
    // Platinum is a possible result only when the price is in PP or z is set, and electrum only
    // when it is in EP or z1 is set.
    val i = if(costTypeDefault == CostType.PP || z) 1 else 0
    val i4 = if(costTypeDefault == CostType.EP || z1) 1 else 0
    // The copper total is per-unit price times quantity: i1 / i2 rounded, times the coin's copper
    // value, times i3. GP, i1 = 5, i2 = 1, i3 = 2 gives 100 * 5 * 2 = 1000 copper.
    val f = when(costTypeDefault){
        CostType.PP -> 1000 * round(i1 / i2.toFloat()) * i3
        CostType.GP -> 100 * round(i1 / i2.toFloat()) * i3
        CostType.EP -> 50 * round(i1 / i2.toFloat()) * i3
        CostType.SP -> 10 * round(i1 / i2.toFloat()) * i3
        CostType.CP -> 1 * round(i1 / i2.toFloat()) * i3
    }
    // Larger coins are tried first. 1000 copper with platinum disabled skips the first branch and
    // returns 10 from the gold branch; the same 1000 with platinum allowed returns 1.
    return when{
        f % 1000 == 0f && i != 0 -> round(f / 1000f).toInt()
        f % 100  == 0f           -> round(f / 100f).toInt()
        f % 50   == 0f && i4 != 0-> round(f / 50f).toInt()
        f % 10   == 0f           -> round(f / 10f).toInt()
        else -> f.toInt()
    }
}

/**
 * Repeats convertCoins step for step and returns the coin label instead of the amount, so the two
 * must be called with the same arguments and changed together for the label to match the number.
 */
fun formatCoins(i1: Int, i2: Int, i3: Int, costTypeDefault: CostType, z: Boolean = false, z1: Boolean = false): String{
    val i = if(costTypeDefault == CostType.PP || z) 1 else 0
    val i4 = if(costTypeDefault == CostType.EP || z1) 1 else 0
    val f = when(costTypeDefault){
        CostType.PP -> 1000 * round(i1 / i2.toFloat()) * i3
        CostType.GP -> 100 * round(i1 / i2.toFloat()) * i3
        CostType.EP -> 50 * round(i1 / i2.toFloat()) * i3
        CostType.SP -> 10 * round(i1 / i2.toFloat()) * i3
        CostType.CP -> 1 * round(i1 / i2.toFloat()) * i3
    }
    return when {
        f % 1000 == 0f && i != 0 -> getString(R.string.pp)
        f % 100 == 0f            -> getString(R.string.gp)
        f % 50 == 0f && i4 != 0  -> getString(R.string.ep)
        f % 10 == 0f             -> getString(R.string.sp)
        else -> getString(R.string.cp)
    }
}

fun getCostTypeName(type: CostType?): String =
        when(type){
            CostType.PP         -> getString(R.string.pp)
            CostType.GP         -> getString(R.string.gp)
            CostType.EP         -> getString(R.string.ep)
            CostType.SP         -> getString(R.string.sp)
            CostType.CP         -> getString(R.string.cp)
            else -> ""
        }

/**
 * DEXORSTR returns the higher of dexterity and strength, with ties going to strength, and needs
 * both in the list or the !! throws. DEXANDCON returns null because it names two abilities;
 * getArmorBonus handles it directly.
 */
fun findAbility(list: List<Ability>, type: AbilityType): Ability? =
        when(type){
            AbilityType.DEXORSTR -> {
                val d = list.firstOrNull{it.type == AbilityType.DEXTERITY}!!
                val s = list.firstOrNull{it.type == AbilityType.STRENGTH}!!
                if(d.value > s.value) d else s
            }
            AbilityType.DEXANDCON -> null
            else -> list.firstOrNull{it.type == type}
        }

/**
 * i1 / i2 is a fraction of the item, scaled by f1 under the metric system and by f2 otherwise. 3,
 * 2 with f2 = 4 gives 6. A zero i2 returns 0 rather than dividing.
 */
fun calculateWeight(i1: Int, i2: Int, f1: Float, f2: Float): Float {
    return if(AppSettings.unitSystem == UnitSystem.METRIC && i2 != 0) (i1 / i2.toFloat()) * f1
    else if (i2 != 0) (i1 / i2.toFloat()) * f2
    else 0f
}

fun formatDiceRoll(i1: Int, list: List<Dice>?): String {

    // Turns the modifier into a signed suffix: 3 gives " + 3", -2 gives " - 2", 0 gives nothing.
    val integer = if(i1 > 0) " + $i1" else if(i1 < 0) " - ${Math.abs(i1)}" else ""

    return formatDice(list) + integer
}

/**
 * Groups dice by number of sides and prints each group as count d sides, in ascending order of
 * sides. [d6, d20, d6] with modifier -2 gives "2d6 + 1d20 - 2". The separator goes only between
 * groups; the modifier always uses plus or minus. A null list yields only the modifier's plain
 * number, or an empty string when it is 0.
 */
fun formatDice(list: List<Dice>?, separator: String = " + ", i1: Int = 0): String {
    return if(list != null){

        val map: MutableMap<Int, MutableList<Dice>> = mutableMapOf()

        list.forEach { map.getOrPut(it.type) { mutableListOf() }.add(it)}

        map.keys.sorted().joinToString(separator) { "${map[it]!!.count()}d${map[it]!!.first().type}"
        } +
        when {
        i1 == 0 -> ""
        i1 < 0  -> " - ${i1 * -1}"
        else    -> " + $i1"
        }

    }else if (i1 == 0) "" else i1.toString()
}

/**
 * DEXANDCON adds the dexterity and constitution modifiers, and both must be in the list or the !!
 * throws. Any other bonus type uses that ability's modifier, or 0 when no ability matches.
 */
fun getArmorBonus(armor: Equipment, abilities: List<Ability>): Int{
    return if(armor.armorBonusType == AbilityType.DEXANDCON){
            abilities.firstOrNull{it.type == AbilityType.DEXTERITY}!!.modifier + abilities.firstOrNull{it.type == AbilityType.CONSTITUTION}!!.modifier
        }else
            abilities.firstOrNull{it.type == armor.armorBonusType}?.modifier ?: 0
}

/**
 * Joins "name - level" pairs with "/ ", for example "Fighter - 3/ Wizard - 1".
 */
fun formatClasses(characterClassVOList: List<CharacterClassVO>): String =
        characterClassVOList.joinToString("/ "){"${it.classe?.name} - ${it.characterClass.level}"}

fun calculateArmorClass(list: List<CharacterEquipmentVO>, abilities: List<Ability>): Int{

    // Only the first prepared armor counts, while every prepared shield adds its bonus.
    val equipment = list.firstOrNull{it.equipment?.equipmentType == EquipmentType.ARMOR && it.characterEquipment.prepared}?.equipment
    val shield = list.filter{it.equipment?.equipmentType == EquipmentType.SHIELD && it.characterEquipment.prepared}

    // With no armor the base is 10 and the dexterity bonus applies uncapped. That branch needs a
    // dexterity entry whenever the ability list is non-empty.
    val base = equipment?.armorClassBase ?: 10
    val charBonus =
            if(equipment != null) {
                getArmorBonus(equipment, abilities)
            }else if (abilities.isNotEmpty())
                abilities.firstOrNull { it.type == AbilityType.DEXTERITY }!!.modifier
            else 0
    // A max of 0 means no cap, because sumWithCap only applies a cap between 1 and the bonus.
    val max = equipment?.armorBonusMax ?: 0
    val sh = if(shield.isEmpty()) {
        0
    }else{
        var bonus = 0
        shield.forEach{ bonus += it.equipment!!.shieldBonus}
        bonus
    }

    // Armor base 14, dexterity modifier 3, max 2 and one +2 shield give 14 + 2 + 2 = 18.
    return sumWithCap(base, charBonus, max, sh)
}

/**
 * Resolves the language in order: the argument, then the stored preference, then the device
 * locale. Portuguese locales map to "pt" and all others to "en". An argument or a locale-derived
 * value is saved; a stored value is used as is.
 */
fun setLanguage(definedLang:String = ""){

    var lang = definedLang

    val prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())

    if(lang.isBlank()){
        lang = prefs.getString(LANGUAGE_DEFAULT_KEY, "") ?: ""
        if(lang.isBlank()){
            val loc = Locale.getDefault().language.toLowerCase()
            lang = when(loc){
                "pt", "pt_br", "pt_pt" -> "pt"
                else -> "en"
            }

            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            prefs.edit().also{
                it.putString(LANGUAGE_DEFAULT_KEY, lang)
            }.apply()
        }
    }else{
        prefs.edit().also{
            it.putString(LANGUAGE_DEFAULT_KEY, lang)
        }.apply()
    }

    AppSettings.language = lang
}

/**
 * 0 selects the English layout, 1 the Portuguese one, and any other number falls back to English.
 * The choice is always saved.
 */
fun setPdfLayout(i1: Int){

    val result = when(i1){
        0 -> "en_layout"
        1 -> "pt_layout"
        else -> "en_layout"
    }

    val prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
    prefs.edit().also{
        it.putString(PDF_LAYOUT_DEFAULT_KEY, result)
    }.apply()
    AppSettings.layoutLanguage = result
}

/**
 * The value must be a UnitSystem name, whether passed in or stored, or valueOf throws
 * IllegalArgumentException. Without either, an English device locale picks IMPERIAL and every
 * other locale METRIC.
 */
fun setMeasureSystem(definedType: String = ""){

    var type = definedType

    val prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())

    if(type.isBlank()) {
        type = prefs.getString(MEASURE_SYSTEM_DEFAULT_KEY, "") ?: ""
        if (type.isBlank()) {
            val measureSystem = Locale.getDefault().language.toLowerCase()
            type = if(measureSystem == "en"){
                UnitSystem.IMPERIAL.name
            }else{
                UnitSystem.METRIC.name
            }

            prefs.edit().also {
                it.putString(MEASURE_SYSTEM_DEFAULT_KEY, type)
            }.apply()
        }
    }else{
        prefs.edit().also {
            it.putString(MEASURE_SYSTEM_DEFAULT_KEY, type)
        }.apply()
    }

    AppSettings.unitSystem = UnitSystem.valueOf(type)
}

/**
 * Uses DARK when nothing is stored. The value, passed or stored, must name a Theme constant or
 * valueOf throws.
 */
fun setLayoutSystem(definedType: String = ""){

    var type = definedType

    val prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())

    if(type.isBlank()) {
        type = prefs.getString(LAYOUT_SYSTEM_DEFAULT_KEY, Theme.DARK.name) ?: Theme.DARK.name
        prefs.edit().also {
            it.putString(LAYOUT_SYSTEM_DEFAULT_KEY, type)
        }.apply()
    }else{
        prefs.edit().also {
            it.putString(LAYOUT_SYSTEM_DEFAULT_KEY, type)
        }.apply()
    }

    AppSettings.theme = Theme.valueOf(type)
}

fun isExternalStorageMounted() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

/**
 * Decodes the picked image from the Intent's content Uri and writes it as PNG into filesDir/RPG
 * under pathRef, creating the folder first. PNG is lossless, so the quality of 100 has no effect.
 * An IOException is printed and the returned Deferred still completes.
 */
fun saveImageFileAsync(pathRef: String, data: Intent) = GlobalScope.async{
    var fileOutputStream: FileOutputStream? = null
    try {

        val dir = File(getApplicationContext().filesDir.path + "/RPG/")

        if(!dir.exists()) dir.mkdirs()

        val file = File(dir.path + "/" + pathRef)

        val imageStream = data.data

        // get bitmap from the picked image uri
        val imageBitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().contentResolver, imageStream)

        fileOutputStream = FileOutputStream(file)

        imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Closing in finally releases the file handle even when decoding or compressing fails.
        fileOutputStream?.close()
    }
}

/**
 * Resolves a name against the same filesDir/RPG folder that saveImageFileAsync and importZip write
 * to.
 */
fun getRpgFile(s: String?): File {
    return File(getApplicationContext().filesDir.path + "/RPG/" + s)
}

/**
 * Keeps only regular files that pass every filter given: the extension, compared
 * case-insensitively; a name fragment, matched case-insensitively against the name without
 * extension; and a regex, searched in the full path. Blank or null filters are skipped. The
 * directory is created if missing.
 */
fun listFiles(parentDirectory: File, extension: String = "", contains: String = "", f1: Regex? = null): List<FileVO> {

    if(!parentDirectory.exists()) parentDirectory.mkdirs()

    return parentDirectory.listFiles().filter {
        when{
            it.isDirectory -> false
            extension.isNotBlank() && it.extension.toLowerCase() != extension.toLowerCase() -> false
            contains.isNotBlank() && !it.nameWithoutExtension.contains(contains, true) -> false
            f1 != null && !f1.containsMatchIn(it.path) -> false
            else -> true
        }
    }.sorted().reversed().map {
        FileVO(it.nameWithoutExtension, it.extension, it.path)
    }
}

/**
 * Asks the media scanner to index the path so that files added or deleted show up in media
 * listings.
 */
fun scanMediaFile(path: String){
    MediaScannerConnection.scanFile(getApplicationContext(), arrayOf(path), null, null)
}

/**
 * Replaces any existing file and writes the text with the platform default charset. Returns the
 * path on success or null after an IOException.
 */
fun writeTextFile(path: String, data: String): String?{
    var writer: OutputStreamWriter? = null
    try {
        val file = File(path)

        if(file.exists()) file.delete()

        writer = OutputStreamWriter(FileOutputStream(file))
        writer.write(data)
        writer.flush()
        return path
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        try {
            writer?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return null
}

fun zipFiles(path: String, files: List<String>, deleteAfterZip: Boolean = false){

    // Each entry takes only the file's name, so sources in different folders that share a name
    // collide. ZipOutputStream reports that as a ZipException, which is an IOException, and it
    // ends the loop.
    val zipOutputStream = ZipOutputStream(FileOutputStream(path))

    val buffer = ByteArray(1024)

    try{

        files.forEach{

            val file = File(it)
            val fileInputStream = FileInputStream(it)
            try {

            zipOutputStream.putNextEntry(ZipEntry(file.name))

            val buf = BufferedInputStream(fileInputStream, 1024)

            // Copies in 1 KB chunks until read returns -1 at end of stream.
            var i = buf.read(buffer, 0, 1024)

            while (i != -1) {
                zipOutputStream.write(buffer, 0, i)
                i = buf.read(buffer, 0, 1024)
            }
            zipOutputStream.closeEntry()
            } finally {
                fileInputStream.close()
            }

            // The source is deleted only after its entry is fully written, and rescanned so the
            // media index drops it.
            if(deleteAfterZip){
                file.delete()
                scanMediaFile(file.path)
            }
        }
    }catch(e: IOException){
        e.printStackTrace()
    }finally{
        // Closing the zip stream writes the central directory; without it the archive cannot be
        // read.
        zipOutputStream.close()
    }

}

/**
 * Replaces characters that file systems reject with underscores, and substitutes a placeholder for
 * a blank name.
 */
fun createUniqueFileName(fileName: String, extension: String, buckupOption: Boolean): String{

    var validName = if(fileName.isBlank()) getString(R.string.no_name) else fileName

    validName = validName.replace("[.:\\\\/*\"<>|?]".toRegex(), "_")

    var fileNameRaw = ""
    var i = 0

    // A backup goes to the public Documents/RPG folder when external storage is mounted; anything
    // else goes to internal filesDir.
    val pathDir = when {
         buckupOption && isExternalStorageMounted() ->
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/RPG/"
            else
                Environment.getExternalStorageDirectory().path + "/Documents/RPG/"
        else -> getApplicationContext().filesDir.path
    }

    // Adds _1, _2 and so on until the name is free. With "Hero.json" taken the result is
    // "Hero_1.json", and with that taken too, "Hero_2.json". Only the folder is created, not the
    // file.
    do {
        val path = "$pathDir/$validName$fileNameRaw.$extension"
        val file = File(path)

        if (file.exists()){
            i++
            fileNameRaw = "_$i"
        }
        else{
            File(pathDir).mkdirs()
            return path
        }
    } while (true)

}

/**
 * Does nothing when the file is missing. Otherwise it exposes the file through FileProvider,
 * grants the receiving app read access to that Uri, and opens a chooser with the given MIME type.
 */
fun shareFile(fileVO: FileVO, activity: Activity, type: String) {

    val file = File(fileVO.filePath)

    if(file.exists()) {
        val fileUri = FileProvider.getUriForFile(activity, "site.com.br.rpg.provider.", file)

        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, fileVO.fileName)
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = type
        activity.startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
    }
}

/**
 * Extracts every entry into filesDir/RPG/TEMPORARY. A png entry is then copied into the RPG
 * folder, and a json entry is parsed as an RpgVO and inserted through RpgDataSource. Other
 * extensions are only extracted. An IOException stops the import; entries already handled stay in
 * place.
 */
fun importZip(uri: Uri) {

    try{

        // use closes the zip stream, and with it the Uri stream, even when an entry fails.
        ZipInputStream(openUriStream(uri)).use { zipFile ->
        var entry = zipFile.nextEntry
        var entryName: String
        var size: Int
        val buffer = ByteArray(1024)
        val path = getApplicationContext().filesDir.path + "/RPG/TEMPORARY/"
        File(path).mkdirs()

        while (entry != null) {

            entryName = path + entry.name
            val file = File(entryName)
            // skip entries whose names would place them outside the temporary folder
            if (!file.canonicalPath.startsWith(File(path).canonicalPath + File.separator)) {
                zipFile.closeEntry()
                entry = zipFile.nextEntry
                continue
            }
            file.createNewFile()
            val fileoutputstream = FileOutputStream(file)
            try {
            // Reading a ZipInputStream returns -1 at the end of the current entry, so this loop
            // copies exactly one entry.
            size = zipFile.read(buffer)
            while (size >= 0) {
                fileoutputstream.write(buffer, 0, size)
                size = zipFile.read(buffer)
            }
            zipFile.closeEntry()
            } finally {
                fileoutputstream.close()
            }
            if(file.exists()){
                when(file.extension){
                    "png" -> copyFile(file, "${getApplicationContext().filesDir.path}/RPG/${file.name}")
                    "json" -> {
                        val chars = readFileText(file)

                        // The TypeToken supplies the full generic type of RpgVO to Gson.
                        val type = object : TypeToken<RpgVO>() {
                        }.type
                        val gson = Gson()
                        val rpgVO = gson.fromJson<RpgVO>(chars, type)
                        RpgDataSource.insert(rpgVO)
                    }
                }
            }
            scanMediaFile(entryName)
            entry = zipFile.nextEntry
        }
        }
    }catch (e: IOException){
        e.printStackTrace()
    }
}

private fun openUriStream(uri: Uri): InputStream?{
    return getApplicationContext().contentResolver.openInputStream(uri)
}

/**
 * Appends a newline after every line, so line endings become "\n" and non-empty output always ends
 * with one. Returns an empty string after an IOException.
 */
private fun readFileText(file: File?): String {
    val fileInputStream = FileInputStream(file)
    val reader = BufferedReader(InputStreamReader(fileInputStream))
    try {
        val result = StringBuilder()
        var line: String?
        do {
            line = reader.readLine()
            if (line != null) {
                result.append(line)
                result.append("\n")
            }
        } while (line != null)
        return result.toString()
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    }finally {
        try {
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            fileInputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

/**
 * Creates the destination's folders and copies in 1 KB chunks. Does nothing when the source is
 * missing. The input is closed in finally and the output by use.
 */
fun copyFile(file: File, destinationPath: String){
    if(file.exists()) {
        File(destinationPath).parentFile.mkdirs()
        val input = FileInputStream(file.path)
        try {
            FileOutputStream(destinationPath).use { output ->
                val buffer = ByteArray(1024)
                var read = input.read(buffer)
                while (read >= 0) {
                    output.write(buffer, 0, read)
                    read = input.read(buffer)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            input.close()
        }
    }
}

/**
 * nextInt(type) yields 0 to type - 1, so adding 1 gives 1 to type; the die type must be positive.
 */
private fun rollDieValue(dice: Dice): Int = Random().nextInt(dice.type) + 1

/**
 * Wraps a single die of the given number of sides and delegates to rollDicesAsync.
 */
fun rollDiceNoteAsync(modifier: Int, dieType: Int, title: String): Deferred<Note> = GlobalScope.async{
    rollDicesAsync(modifier, listOf(Dice(dieType)), title).await()
}

/**
 * Builds an unsaved DICE note. textContent holds the notation, valueContent the total, and
 * secondTextContent each roll. Two d6 with modifier 2 rolling 3 and 5 give "2d6 + 2", 10 and "3 +
 * 5 + 2".
 */
fun rollDicesAsync(modifier: Int, dices: List<Dice>, title: String): Deferred<Note> = GlobalScope.async{

    val n = Note()
    n.type              = NoteType.DICE
    n.title             = title
    n.textContent       = formatDice(dices, " + ", modifier)
    val rolls = dices.map{rollDieValue(it)}
    n.valueContent      = rolls.sum() + modifier
    n.secondTextContent = rolls.joinToString(" + ") + (if(modifier == 0) "" else if (modifier < 0) " - ${modifier * -1}" else " + $modifier")
    // Suspends until NoteDataSource supplies the next sequence number, so the note is complete
    // only after this await.
    n.diceSequenceOrder = NoteDataSource.newDiceSequence().await()

    return@async n
}

/**
 * Die sizes outside 4, 6, 8, 10, 12 and 20, and null, fall back to the d20 icon of the current
 * theme.
 */
fun getDiceIconRes(integer: Int?): Int{
    return when(AppSettings.theme){
        Theme.LIGHT ->
            when(integer){
                4  -> R.drawable.ic_d4_accent_light
                6  -> R.drawable.ic_d6_accent_light
                8  -> R.drawable.ic_d8_accent_light
                10 -> R.drawable.ic_d10_accent_light
                12 -> R.drawable.ic_d12_accent_light
                20 -> R.drawable.ic_d20_accent_light
                else -> R.drawable.ic_d20_accent_light
            }
        Theme.DARK ->
            when(integer){
                4  -> R.drawable.ic_d4_accent_dark
                6  -> R.drawable.ic_d6_accent_dark
                8  -> R.drawable.ic_d8_accent_dark
                10 -> R.drawable.ic_d10_accent_dark
                12 -> R.drawable.ic_d12_accent_dark
                20 -> R.drawable.ic_d20_accent_dark
                else -> R.drawable.ic_d20_accent_dark
            }
    }
}

/**
 * Tries to open the database read-only and closes it at once. The result is true only if the open
 * succeeded, because a failure leaves checkDB null.
 */
fun databaseExists(dbPath: String): Boolean {

    var checkDB: SQLiteDatabase? = null

    try {
        checkDB = SQLiteDatabase.openDatabase(getApplicationContext().getDatabasePath(dbPath).path, null, SQLiteDatabase.OPEN_READONLY)
        checkDB.close()
    } catch (ignored: SQLiteException) {
    }

    return checkDB != null
}

/**
 * The literal text "null" is treated as missing and replaced by the default; an empty string,
 * which getStringColumn returns for a missing column, is passed through.
 */
fun getStringOrDefault(cursor: Cursor, index: String, default: String = ""): String {
    val result = cursor.getStringColumn(index)
    return if(result != "null") result else default
}

/**
 * Uses Date.toString, which formats in the device's default time zone.
 */
fun getCurrentDateString(): String {
    return Calendar.getInstance().time.toString()
}

/**
 * Adds the year number to the day of the year (1 to 366), giving a value that changes once a day.
 */
fun getDayOfYearSum(): Int {
    return DateTime.now().year + DateTime.now().dayOfYear
}

/**
 * A missing column throws inside getColumnIndexOrThrow; that is printed and turned into an empty
 * string.
 */
fun Cursor.getStringColumn(index: String): String{

    return try{
        getString(getColumnIndexOrThrow(index))
    }catch (e: Exception){
        e.printStackTrace()
        ""
    }
}

/**
 * A missing column yields 0, which callers cannot tell apart from a stored 0.
 */
fun getIntColumn(cursor: Cursor, index: String): Int{

    return try{
        cursor.getInt(cursor.getColumnIndexOrThrow(index))
    }catch (e: Exception){
        e.printStackTrace()
        0
    }
}

/**
 * A missing column yields 0f, which callers cannot tell apart from a stored 0f.
 */
fun getFloatColumn(cursor: Cursor, index: String): Float{

    return try{
        cursor.getFloat(cursor.getColumnIndexOrThrow(index))
    }catch (e: Exception){
        e.printStackTrace()
        0f
    }
}

fun getDefaultPreferences(): SharedPreferences{
    return PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
}

/**
 * Each call returns a new editor, and its changes persist only after the caller runs apply or
 * commit.
 */
fun getPreferencesEditor(): SharedPreferences.Editor{
    return PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
}

/**
 * Runs on the Main dispatcher, so background coroutines can call it without switching threads.
 */
fun showToastAsync(resId: Int, duration: Int) = GlobalScope.launch(Dispatchers.Main){
    Toast.makeText(getApplicationContext(), resId, duration).show()
}

/**
 * Maps a base icon name to its light or dark drawable. Any theme other than LIGHT gets the dark
 * variant, and a null or unknown name returns null.
 */
fun getIconResId(s: String?): Int? {

    if(s == null) return null

    val light = AppSettings.theme == Theme.LIGHT
    return when (s) {
        "ic_assignment_accent" -> if(light) R.drawable.ic_assignment_accent_light else R.drawable.ic_assignment_accent_dark

        "ic_d6_accent" -> if(light) R.drawable.ic_d6_accent_light else R.drawable.ic_d6_accent_dark

        "ic_share_accent" -> if(light) R.drawable.ic_share_accent_light else R.drawable.ic_share_accent_dark

        "ic_d10_accent" -> if(light) R.drawable.ic_d10_accent_light else R.drawable.ic_d10_accent_dark

        "ic_d4_accent" -> if(light) R.drawable.ic_d4_accent_light else R.drawable.ic_d4_accent_dark

        "ic_person_accent" -> if(light) R.drawable.ic_person_accent_light else R.drawable.ic_person_accent_dark

        "ic_people_accent" -> if(light) R.drawable.ic_people_accent_light else R.drawable.ic_people_accent_dark

        "ic_save_accent" -> if(light) R.drawable.ic_save_accent_light else R.drawable.ic_save_accent_dark

        "ic_security_accent" -> if(light) R.drawable.ic_security_accent_light else R.drawable.ic_security_accent_dark

        "ic_playlist_add_accent" -> if(light) R.drawable.ic_playlist_add_accent_light else R.drawable.ic_playlist_add_accent_dark

        "ic_keyboard_arrow_down_accent" -> if(light) R.drawable.ic_keyboard_arrow_down_accent_light else R.drawable.ic_keyboard_arrow_down_accent_dark

        "ic_keyboard_arrow_up_accent" -> if(light) R.drawable.ic_keyboard_arrow_up_accent_light else R.drawable.ic_keyboard_arrow_up_accent_dark

        "ic_fire_spell" -> if(light) R.drawable.ic_fire_spell_accent_light else R.drawable.ic_fire_spell_accent_dark

        "ic_language_accent" -> if(light) R.drawable.ic_language_accent_light else R.drawable.ic_language_accent_dark

        "ic_d20_accent" -> if(light) R.drawable.ic_d20_accent_light else R.drawable.ic_d20_accent_dark

        "ic_d8_accent" -> if(light) R.drawable.ic_d8_accent_light else R.drawable.ic_d8_accent_dark

        "ic_equalizer_accent" -> if(light) R.drawable.ic_equalizer_accent_light else R.drawable.ic_equalizer_accent_dark

        "ic_bagpack_accent" -> if(light) R.drawable.ic_bagpack_accent_light else R.drawable.ic_bagpack_accent_dark

        "ic_spell_accent" -> if(light) R.drawable.ic_spell_accent_light else R.drawable.ic_spell_accent_dark

        "ic_thumbs_up_down_accent" -> if(light) R.drawable.ic_thumbs_up_down_accent_light else R.drawable.ic_thumbs_up_down_accent_dark

        "ic_add_accent" -> if(light) R.drawable.ic_add_accent_light else R.drawable.ic_add_accent_dark

        "ic_d12_accent" -> if(light) R.drawable.ic_d12_accent_light else R.drawable.ic_d12_accent_dark

        else -> null
    }
}

// the bonus i2 is capped at i3 when i3 is a positive maximum
fun sumWithCap(i1: Int, i2: Int, i3: Int, i4: Int = 0): Int{
    // The cap applies only when 1 <= i3 <= i2. sumWithCap(14, 3, 2, 2) gives 14 + 2 + 2 = 18,
    // while a bonus of 1 under the same cap stays 1 and gives 17. i4 is added after the cap.
    return (i1 + if(i3 in 1..i2) i3 else i2) + i4
}

/**
 * Adds i2 to i1 only when z is true, so (5, false, 3) gives 5 and (5, true, 3) gives 8.
 */
fun addIfTrue(i1: Int, z: Boolean, i2: Int) = i1 + if(z) i2 else 0
}
