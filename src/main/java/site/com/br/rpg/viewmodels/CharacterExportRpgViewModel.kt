/*
 * Exports the bound character as a zipped archive with the "rpg" extension and then lists the
 * archives already on disk. exportRpg turns the character into a CharacterVO, writes it as
 * pretty-printed JSON, and gathers that file plus any character images that exist. It zips them,
 * deletes the temporary JSON and finally calls refresh. refresh fills files and posts to message.
 * Each bindable setter stores the value and then notifies data binding, so the UI follows progress
 * and status while the coroutine runs.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.os.Build
import android.os.Environment
import com.google.gson.GsonBuilder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.virtualobjects.CharacterVO
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.models.virtualobjects.RpgVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import java.io.File

open class CharacterExportRpgViewModel : BaseViewModel<ViewModel>() {
    /**
     * Assigned only inside exportRpg, so reading it before the first export throws
     * UninitializedPropertyAccessException.
     */
    lateinit var characterVO: CharacterVO

    /**
     * Must be set before exportRpg runs, because the export dereferences it with !! and would fail
     * inside the coroutine with a NullPointerException.
     */
    open var characterViewModel: CharacterViewModel? = null
    /**
     * refresh posts an empty string here after each listing; postValue is used because the
     * coroutine does not run on the main thread.
     */
    val message = MutableLiveData<String>()

    // Data-binding property ids are passed as raw numbers.
    var exporting = false
        set(value) {
            field = value
            notifyPropertyChanged(80)
        }

    /**
     * During one export this steps through 0, 40, 60, 75, 95 and 100.
     */
    var progress = 0
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }

    var statusText = AppUtils.getString(R.string.export_rpg_confirmation)
        set(value) {
            field = value
            notifyPropertyChanged(27)
        }

    /**
     * Holds the archives with the "rpg" extension that refresh found in the chosen directory.
     */
    var files = listOf<FileVO>()
        set(value) {
            field = value
            notifyPropertyChanged(135)
        }

    override fun getBoundModel(): ViewModel? = characterViewModel

    /**
     * Every export is launched as a child of this single SupervisorJob, so one failed export does
     * not cancel the shared parent.
     */
    private var job: Job = SupervisorJob()

    fun exportRpg(): Job {
        return GlobalScope.launch(job) {
            exporting = true
            progress = 0
            statusText = AppUtils.getString(R.string.exporting_rpg)

            // This snapshot is what gets serialized, so edits made to the character after this
            // line are not part of the export.
            characterVO = CharacterDataSource.toVo(characterViewModel!!.character)

            progress = 40
            val files = ArrayList<String>()

            val json = GsonBuilder()
                    .setPrettyPrinting()
                    .create()
                    .toJson(RpgVO(characterVO))

            val jsonFileName = Util.createUniqueFileName(characterVO.character.name, "json", false)
            Util.writeTextFile(jsonFileName, json)
            files.add(jsonFileName)

            progress = 60
            // Image paths are added only when the file exists, so the zip list holds only files
            // present on disk.
            var imgCharacterFile = Util.getRpgFile(characterVO.character.imgCharacter)
            if (imgCharacterFile.exists()) {
                files.add(imgCharacterFile.path)
            }

            var imgAlliesFile = Util.getRpgFile(characterVO.character.imgAlliesOrganizations)
            if (imgAlliesFile.exists()) {
                files.add(imgAlliesFile.path)
            }

            progress = 75
            val zipName = Util.createUniqueFileName(characterVO.character.name, "rpg", true)
            Util.zipFiles(zipName, files)
            Util.scanMediaFile(zipName)
            progress = 95
            // The JSON is needed only as a zip entry, so it is removed once the archive has been
            // written.
            File(jsonFileName).delete()
            Util.scanMediaFile(jsonFileName)
            progress = 100
            exporting = false
            statusText = AppUtils.getString(R.string.export_rpg_confirmation)
            // refresh launches its own coroutine, so this export's job finishes without waiting
            // for the listing.
            refresh()
        }
    }

    fun refresh(): Job {
        return GlobalScope.launch {
            // The directory is the public Documents/RPG folder when external storage is mounted on
            // KitKat or later, or the external root plus /Documents/RPG on older versions. Without
            // mounted storage it is the app's internal files directory.
            val file = File(
                    if (Util.isExternalStorageMounted())
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                            "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path}/RPG/"
                        else
                            "${Environment.getExternalStorageDirectory().path}/Documents/RPG/"
                    else
                        "${AppUtils.getApplicationContext().filesDir.path}")
            files = Util.listFiles(file, "rpg")
            message.postValue("")
        }
    }
}
