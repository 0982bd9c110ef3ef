/*
 * Binds one race to a selectable row and lets that row select, edit, copy or delete the race for
 * the character held by the shared RaceViewModel. bind must run first: it gives the holder to the
 * layout binding, sets the race and subscribes to raceNameLiveData. Selection is stored as the
 * race uuid on viewModel.character. When any row changes it, the posted value makes every bound
 * row recheck raceSelected. Toggling and copying run in GlobalScope coroutines.
 */
package site.com.br.rpg.adapters.viewholders

import android.arch.lifecycle.Observer
import android.support.v7.app.AppCompatActivity
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.AddEditRaceActivity
import site.com.br.rpg.binding.RaceRadioBinding
import site.com.br.rpg.datasources.RaceDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Race
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.viewmodels.RaceViewModel

class RaceViewHolder(val viewModel: RaceViewModel,
                     private val binding: RaceRadioBinding) : BindingViewHolder(binding) {
    private var race: Race? = null
    /**
     * One observer instance per holder, so removeObserver in bind finds the same object and a
     * recycled holder is never subscribed twice.
     */
    private val observer = Observer<String> {
        notifyPropertyChanged(BR.raceSelected)
    }

    fun getRace() = race

    fun setRace(race: Race?) {
        this.race = race
        notifyPropertyChanged(BR.race)
        notifyPropertyChanged(BR.raceSelected)
        notifyPropertyChanged(BR.customized)
    }

    /**
     * Compares uuids, not objects. With no character loaded, the left side is null, so it matches
     * only a race whose uuid is also null.
     */
    fun isRaceSelected() = viewModel.character?.race == race?.uuid

    fun isCustomized() = race?.customized

    /**
     * Tapping the already selected race clears the selection. reloadStatus runs before the post,
     * and postValue is used because this runs off the main thread.
     */
    fun updateCharacterRace() = GlobalScope.launch {
        if (viewModel.character?.race != race?.uuid){
            viewModel.character?.race = race?.uuid
        }else{
            viewModel.character?.race = null
        }

        viewModel.reloadStatus()
        viewModel.raceNameLiveData.postValue(viewModel.character?.race)
    }

    fun bind(item: Race) {
        binding.race = this
        setRace(item)
        viewModel.raceNameLiveData.removeObserver(observer)
        viewModel.raceNameLiveData.observe(context as AppCompatActivity, observer)
    }

    fun openEditor() {

        // isCustomized returns Boolean?, so a null flag counts as not customized and nothing
        // opens.
        if (isCustomized() == true) AppUtils.startActivityWithOptions(context,
                AddEditRaceActivity::class.java, {
            it.putExtra("site.com.br.rpg.activities.AddEditRaceActivity.UUID", race!!.uuid)
        })
    }

    fun makeCopyAndEdit() = GlobalScope.launch {
        // A copy takes the new uuid and name, so the bound race stays as it is.
        val newRace = Gson().let { it.fromJson(it.toJson(this@RaceViewHolder.getRace()!!), Race::class.java) }
        newRace.uuid = Util.randomToken()
        newRace.name = newRace.name + "_" + AppUtils.getString(R.string.copy)
        // The save is awaited so the copy is stored before the editor is asked to open it by uuid.
        RaceDataSource.save(newRace).await()
        val context = this@RaceViewHolder.baseBinding.root.context
        AppUtils.startActivityWithOptions(context,
                AddEditRaceActivity::class.java, {
            it.putExtra("site.com.br.rpg.activities.AddEditRaceActivity.UUID", newRace.uuid)
        })
    }

    /**
     * Only customized races can be deleted; the others are left alone.
     */
    fun deleteRace() {
        if (isCustomized() == true) {
            RaceDataSource.delete(race!!)
        }
    }
}
