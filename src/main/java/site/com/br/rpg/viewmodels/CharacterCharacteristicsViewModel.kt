/*
 * Backs the data-bound form for a character's descriptive fields, such as age, height, weight,
 * appearance, personality, backstory and images, all held in one Character object. Bindable
 * getters read from that object, and the setters write parsed input into it and then call
 * saveCharacter. saveCharacter waits two seconds, cancels any earlier wait, and then asks
 * parentViewModel to save. Replacing the whole character through characteristics sends change
 * notifications only for the fields that differ. The observers only re-notify labels or image URLs
 * so the views read them again.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.ResourceHelper
import site.com.br.rpg.utils.UnitSystem
import timber.log.Timber

open class CharacterCharacteristicsViewModel : BaseViewModel<ViewModel>() {

    /**
     * Backing field for parentViewModel; while it is null, getBoundModel returns null and saves do
     * nothing, because the parent is only reached through safe calls.
     */
    var characterViewModel: CharacterViewModel? = null
    open var parentViewModel: CharacterViewModel?
        get() = characterViewModel
        set(characterViewModel) {
            this.characterViewModel = characterViewModel
        }

    /**
     * The bound model is the parent CharacterViewModel cast to ViewModel, or null when no parent
     * has been set.
     */
    override fun getBoundModel(): ViewModel? {
        return (parentViewModel as ViewModel?)
    }

    /**
     * Holds the most recent delayed-save job; it starts as a fresh Job so the first saveCharacter
     * call has something to cancel, and it is only replaced inside the synchronized block in
     * saveCharacter.
     */
    private var job: Job = Job()

    /**
     * The setter is private, so only the characteristics setter replaces the object, while the
     * field setters below change it in place.
     */
    var character = Character()
        private set

    /**
     * Always notifies BR.character, then compares each field of the old and new objects with !=
     * (equals), so changing only age from 30 to 31 fires just BR.character and BR.age; weight maps
     * to BR.weightText and the image fields map to the URL properties; nothing is saved here.
     */
    var characteristics: Character
        get() = character
        set(character) {
            val oldCharacter = this.character
            this.character = character
            notifyPropertyChanged(BR.character)
            if (oldCharacter.age != character.age) notifyPropertyChanged(BR.age)
            if (oldCharacter.height != character.height) notifyPropertyChanged(BR.height)
            if (oldCharacter.weight != character.weight) notifyPropertyChanged(BR.weightText)
            if (oldCharacter.eyes != character.eyes) notifyPropertyChanged(BR.eyes)
            if (oldCharacter.skin != character.skin) notifyPropertyChanged(BR.skin)
            if (oldCharacter.hair != character.hair) notifyPropertyChanged(BR.hair)
            if (oldCharacter.additionalFeatures != character.additionalFeatures) notifyPropertyChanged(
                BR.additionalFeatures
            )
            if (oldCharacter.personalityTraits != character.personalityTraits) notifyPropertyChanged(
                BR.personalityTraits
            )
            if (oldCharacter.ideals != character.ideals) notifyPropertyChanged(BR.ideals)
            if (oldCharacter.bonds != character.bonds) notifyPropertyChanged(BR.bonds)
            if (oldCharacter.flaws != character.flaws) notifyPropertyChanged(BR.flaws)
            if (oldCharacter.alliesOrganizations != character.alliesOrganizations) notifyPropertyChanged(
                BR.alliesOrganizations
            )
            if (oldCharacter.treasure != character.treasure) notifyPropertyChanged(BR.treasure)
            if (oldCharacter.backstory != character.backstory) notifyPropertyChanged(BR.backstory)
            if (oldCharacter.imgCharacter != character.imgCharacter) notifyPropertyChanged(BR.characterImgUrl)
            if (oldCharacter.imgAlliesOrganizations != character.imgAlliesOrganizations) notifyPropertyChanged(
                BR.allyImgUrl
            )
        }

    /**
     * Reacts to a unit system change by refreshing only the two labels; the stored height and
     * weight numbers are not converted.
     */
    private val characterChangedObserver: Observer<UnitSystem> = object : Observer<UnitSystem> {
        override fun onChanged(unitSystem: UnitSystem?) {
            notifyPropertyChanged(BR.heightLabel)
            notifyPropertyChanged(BR.weightLabel)
        }
    }

    /**
     * Exposes the single observer instance so a caller can register it and later remove the same
     * object.
     */
    fun getCharacterChangedObserver(): Observer<UnitSystem> {
        return characterChangedObserver
    }

    /**
     * Ignores the value it receives; characterImgUrl re-reads the URL from character when the
     * binding asks for it.
     */
    private val imgCharacterObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(s: String?) {
            notifyPropertyChanged(BR.characterImgUrl)
        }

    }

    fun getImgCharacterObserver(): Observer<String?> {
        return imgCharacterObserver
    }

    private val imgAlliesObserver: Observer<String?> = object : Observer<String?> {
        override fun onChanged(s: String?) {
            notifyPropertyChanged(BR.allyImgUrl)
        }

    }

    fun getImgAlliesObserver(): Observer<String?> {
        return imgAlliesObserver
    }

    /*
    *   Character Images and Avatars
    * */
    val characterImgUrl: String
        @Bindable get() {
            return character.imgCharacter
        }

    val allyImgUrl: String
        @Bindable get() {
            return character.imgAlliesOrganizations
        }

    /*
    * Physical Characteristics
    * */
    var age: String
        /**
         * Age is stored as an Int and shown as its decimal text.
         */
        @Bindable get() {
            return character!!.age.toString()
        }
        set(age) {
            // The typed text goes through ResourceHelper.parseIntOrZero, and no BR.age
            // notification follows, so the view keeps what the user typed.
            character!!.age = ResourceHelper.parseIntOrZero(age)
            saveCharacter()
        }

    val heightLabel: String
        /**
         * Built as the localized height label, the " - " separator and the unit string chosen by
         * the current unit system; because this when is an expression with no else branch, a new
         * UnitSystem value would need its own branch to compile.
         */
        @Bindable get() {
            val height = AppUtils.getString(R.string.height) + " - "
            val unit: String = when (AppSettings.getUnitSystem()) {
                UnitSystem.METRIC -> AppUtils.getString(R.string.m)
                UnitSystem.IMPERIAL -> AppUtils.getString(R.string.ft)
            }
            return height + unit
        }

    @Bindable
    fun getHeight(): String {
        return character!!.height.toString()
    }

    fun setHeight(height: String) {
        character!!.height = ResourceHelper.parseFloatOrZero(height)
        saveCharacter()
    }

    /**
     * Read-only under the name weightText, which the characteristics setter notifies; setWeight is
     * the matching write path.
     */
    val weightText: String
        @Bindable get() {
            return character!!.weight.toString()
        }

    fun setWeight(weight: String) {
        character!!.weight = ResourceHelper.parseFloatOrZero(weight)
        saveCharacter()
    }

    val weightLabel: String
        /**
         * Same pattern as heightLabel, with kilogram or pound units.
         */
        @Bindable get() {
            val weight = AppUtils.getString(R.string.weight) + " - "
            val unit: String = when (AppSettings.getUnitSystem()) {
                UnitSystem.METRIC -> AppUtils.getString(R.string.kg)
                UnitSystem.IMPERIAL -> AppUtils.getString(R.string.lb_)
            }
            return weight + unit
        }

    val eyes: String
        @Bindable get() {
            return character.eyes
        }

    /**
     * Each text setter stores the value unchanged, sends no notification and schedules the
     * debounced save.
     */
    fun setEyes(eyes: String) {
        character!!.eyes = eyes
        saveCharacter()
    }

    val skin: String
        @Bindable get() {
            return character.skin
        }

    fun setSkin(skin: String) {
        character!!.skin = skin
        saveCharacter()
    }

    val hair: String
        @Bindable get() {
            return character.hair
        }

    fun setHair(hair: String) {
        character!!.hair = hair
        saveCharacter()
    }

    val additionalFeatures: String
        @Bindable get() {
            return character.additionalFeatures
        }

    fun setAdditionalFeatures(additionalFeatures: String) {
        character!!.additionalFeatures = additionalFeatures
        saveCharacter()
    }

    /*
    * Traits and Backstory
    * */
    val personalityTraits: String
        @Bindable get() {
            return character.personalityTraits
        }

    fun setPersonalityTraits(personalityTraits: String) {
        character!!.personalityTraits = personalityTraits
        saveCharacter()
    }

    val ideals: String
        @Bindable get() {
            return character.ideals
        }

    fun setIdeals(ideals: String) {
        character!!.ideals = ideals
        saveCharacter()
    }

    val bonds: String
        @Bindable get() {
            return character.bonds
        }

    fun setBonds(bonds: String) {
        character!!.bonds = bonds
        saveCharacter()
    }

    val flaws: String
        @Bindable get() {
            return character.flaws
        }

    fun setFlaws(flaws: String) {
        character!!.flaws = flaws
        saveCharacter()
    }

    val alliesOrganizations: String
        @Bindable get() {
            return character.alliesOrganizations
        }

    fun setAlliesOrganizations(alliesOrganizations: String) {
        character!!.alliesOrganizations = alliesOrganizations
        saveCharacter()
    }

    val treasure: String
        @Bindable get() {
            return character.treasure
        }

    fun setTreasure(treasure: String) {
        character!!.treasure = treasure
        saveCharacter()
    }

    val backstory: String
        @Bindable get() {
            return character.backstory
        }

    fun setBackstory(backstory: String) {
        character!!.backstory = backstory
        saveCharacter()
    }

    /**
     * Used only by saveCharacter, under the lock, to swap the pending-save job.
     */
    fun setJob(job: Job) {
        this.job = job
    }

    fun getJob(): Job {
        return job
    }

    // Cancels any pending save and schedules a new one after a 2 second delay.
    fun saveCharacter(): Deferred<Unit?> = GlobalScope.async {
        // Replaces the previous save job in one step, then waits until it has fully cancelled,
        // including its finally block. This keeps at most one delayed save pending, so edits made
        // 500 ms apart trigger a single parent save 2000 ms after the last one.
        val newJob = Job()
        val oldJob = synchronized(this@CharacterCharacteristicsViewModel) {
            getJob().also { setJob(newJob) }
        }
        oldJob.cancelAndJoin()
        // Passing newJob as the context makes it the parent of this coroutine, so the next
        // saveCharacter call can cancel the pending delay through oldJob.
        async(newJob) {
            try {
                // The delay is where a cancellation takes effect, so a cancelled save never
                // reaches the parent save call.
                delay(2000)
                parentViewModel?.saveCharacter()
            } finally {
                // Runs both when the save completes and when it is cancelled.
                Timber.tag("cancelation").d("Coroutines function closed")
            }
        }.await()
    }

}
