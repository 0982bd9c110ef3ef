/*
 * Backs a data-bound screen for creating or editing a spell and the classes that can cast it, and
 * saves changes in the background. Setting uuidSource re-points the spellName and spellData
 * queries, and spellObserver then swaps the loaded spell into currentSpell. While the spell is a
 * draft (ready false), every setter saves it at once. commit() marks it ready and saves it one
 * last time. Class links come in through classSpellsObserver, are toggled with setClassSelected,
 * and are reconciled with storage by launchSave.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.databinding.Bindable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.ClassSpellDataSource
import site.com.br.rpg.datasources.SpellDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.Spell
import site.com.br.rpg.models.virtualobjects.SpellClassVO
import site.com.br.rpg.utils.AppUtils

class AddEditSpellViewModel : BaseViewModel<ViewModel>() {

    private var savedState: ViewModel? = null

    override fun getBoundModel(): ViewModel? {
        return savedState
    }

    /**
     * Setting a uuid here changes which spell spellName and spellData report, because both are
     * built from this LiveData.
     */
    val uuidSource: MutableLiveData<String> = MutableLiveData()
    val spellName: LiveData<String> = SpellDataSource.getSpellNameByUuid(uuidSource)
    val spellData: LiveData<Spell> = SpellDataSource.getSpellByUuid(uuidSource)
    val saveEvent: LiveData<String> = SpellDataSource.getSpellUuids()
    /**
     * Returns the same MutableLiveData object as uuidSource, so a value posted through it drives
     * the same queries.
     */
    val parentViewModel get() = uuidSource

    /**
     * Registered while a new spell is edited; commit() removes it. A non-null id feeds uuidSource,
     * which drives spellName and spellData. A null id resets ready and stores the spell again.
     */
    val nameObserver: Observer<String> = Observer { newId ->
        if (newId != null)
            uuidSource.setValue(newId)
        else {
            getCurrentSpell().ready = false
            SpellDataSource.saveIfAbsent(getCurrentSpell())
        }
    }

    /**
     * Null emissions are ignored, so currentSpell keeps the last spell that was loaded.
     */
    val spellObserver: Observer<Spell> = Observer { spell ->
        if (spell != null) {
            updateSpell(spell)
        }
    }

    /**
     * Starts as a customized draft, so isValid() is false until commit() and each edit is saved
     * through autoSave().
     */
    private var currentSpell = Spell().apply {
        this.customized = true
        this.ready = false
    }

    /**
     * Holds links read from storage. setClassSelected reuses these objects, and launchSave deletes
     * the ones whose class is no longer selected.
     */
    private val classSpells: MutableList<ClassSpell> = mutableListOf()
    private var selectedClassSpells: MutableList<ClassSpell> = mutableListOf()
    private var selectedClassNames: MutableList<String> = mutableListOf()

    private var classSpellsSource: LiveData<List<SpellClassVO>>? = null
    private val classSpellsObserver: Observer<List<SpellClassVO>>

    private var classes: List<Classe> = listOf()
    private var classNames: Array<String> = arrayOf()
    private var classChecked: BooleanArray = booleanArrayOf()

    init {
        // One emission holds one entry per class. The classes, classNames and classChecked indices
        // follow that entry order, and setClassSelected depends on it. For example, three entries
        // where only the first and third have a link give classChecked [true, false, true].
        // classSpells is appended to rather than replaced, so it keeps every link seen across
        // emissions.
        classSpellsObserver = Observer { classSpellVO ->
            if (classSpellVO != null) {
                selectedClassSpells = classSpellVO.filter { it.classSpell != null }.map { it.classSpell!! }.toMutableList()
                setSelectedClassNames(classSpellVO.filter { it.classSpell != null }.map { it.classe.name }.toMutableList())
                classSpells.addAll(selectedClassSpells)
                this.classes = classSpellVO.map { it.classe }
                this.classNames = classes.map { it.name }.toTypedArray()
                this.classChecked = classSpellVO.map { it.classSpell != null }.toBooleanArray()
            }
        }
    }

    @Bindable("mayCommit")
    fun getCurrentSpell(): Spell {
        return currentSpell
    }

    /**
     * When the new spell has the same uuid, only one property is notified. A different uuid
     * notifies the whole listed set as well.
     */
    fun updateSpell(newSpell: Spell) {
        val oldSpell = currentSpell
        currentSpell = newSpell
        // Another spell was loaded: refresh every bound field
        if (oldSpell.uuid != newSpell.uuid) {
            notifyPropertyChanged(94)
            notifyPropertyChanged(105)
            notifyPropertyChanged(205)
            notifyPropertyChanged(206)
            notifyPropertyChanged(237)
            notifyPropertyChanged(92)
            notifyPropertyChanged(231)
            notifyPropertyChanged(136)
            notifyPropertyChanged(34)
            notifyPropertyChanged(110)
            notifyPropertyChanged(11)
        }
        notifyPropertyChanged(93)
    }

    @Bindable("mayCommit")
    fun isValid(): Boolean {
        return currentSpell.ready && currentSpell.customized
    }

    @Bindable
    fun getName(): String {
        return currentSpell.name
    }

    fun setName(name: String) {
        currentSpell.name = name
        autoSave()
    }

    @Bindable
    fun getDescription(): String {
        return currentSpell.description
    }

    fun setDescription(spellDescription: String) {
        currentSpell.description = spellDescription
        autoSave()
    }

    @Bindable
    fun getLevelText(): String {
        return currentSpell.level.toString()
    }

    /**
     * Text the parser cannot read is stored as whatever AppUtils.parseIntOrZero returns, and
     * autoSave then persists that value.
     */
    fun setLevel(level: String) {
        currentSpell.level = AppUtils.parseIntOrZero(level)
        autoSave()
    }

    @Bindable
    fun isRitual(): Boolean {
        return currentSpell.ritual
    }

    fun setRitual(ritual: Boolean) {
        currentSpell.ritual = ritual
        autoSave()
    }

    @Bindable
    fun getMagicSchool(): String {
        return currentSpell.magicSchool
    }

    fun setMagicSchool(magicSchool: String) {
        currentSpell.magicSchool = magicSchool
        autoSave()
    }

    @Bindable
    fun getCastingTime(): String {
        return currentSpell.castingTime
    }

    fun setCastingTime(time: String) {
        currentSpell.castingTime = time
        autoSave()
    }

    @Bindable
    fun getRangeMetric(): String {
        return currentSpell.rangeMetric
    }

    fun setRangeMetric(rangeMetric: String) {
        currentSpell.rangeMetric = rangeMetric
        autoSave()
    }

    @Bindable
    fun getRangeImperial(): String {
        return currentSpell.rangeImperial
    }

    fun setRangeImperial(rangeImperial: String) {
        currentSpell.rangeImperial = rangeImperial
        autoSave()
    }

    @Bindable
    fun getComponents(): String {
        return currentSpell.components
    }

    fun setComponents(components: String) {
        currentSpell.components = components
        autoSave()
    }

    @Bindable
    fun getDuration(): String {
        return currentSpell.duration
    }

    fun setDuration(duration: String) {
        currentSpell.duration = duration
        autoSave()
    }

    @Bindable
    fun getClassSpells(): MutableList<ClassSpell> {
        return classSpells
    }

    fun setSelectedClassSpells(selectedClassSpells: MutableList<ClassSpell>) {
        this.selectedClassSpells = selectedClassSpells
    }

    fun getSelectedClassSpells(): MutableList<ClassSpell> {
        return selectedClassSpells
    }

    /**
     * Replaces the list and notifies, so getConjurersText is refreshed by the binding.
     */
    fun setSelectedClassNames(selectedClassNames: MutableList<String>) {
        this.selectedClassNames = selectedClassNames
        notifyPropertyChanged(99)
    }

    @Bindable
    fun getConjurersText(): String {
        return AppUtils.getString(R.string.spell_conjurers_) +
                selectedClassNames.joinToString(", ", " ") { it }
    }

    fun setClassSpellsSource(classSpellsSource: LiveData<List<SpellClassVO>>?) {
        this.classSpellsSource = classSpellsSource
    }

    fun getClassSpellsSource(): LiveData<List<SpellClassVO>>? {
        return classSpellsSource
    }

    fun getClassSpellsObserver(): Observer<List<SpellClassVO>> {
        return classSpellsObserver
    }

    fun setClasses(classes: List<Classe>) {
        this.classes = classes
    }

    fun getClasses(): List<Classe> {
        return classes
    }

    fun getClassNames(): Array<String> {
        return classNames
    }

    fun setClassNames(classNames: Array<String>) {
        this.classNames = classNames
    }

    fun getClassChecked(): BooleanArray {
        return classChecked
    }

    fun setClassChecked(classChecked: BooleanArray) {
        this.classChecked = classChecked
    }

    /**
     * index must be valid for the classes and classChecked arrays from the last observer emission.
     * Unchecking a class that has no link makes remove a no-op. Checking a class reuses its loaded
     * link when classSpells has one. Otherwise it creates a new link tied to the current spell
     * uuid.
     */
    fun setClassSelected(index: Int, isChecked: Boolean) {
        if (!isChecked) {
            val classSpellToRemove = selectedClassSpells.firstOrNull { it.classe == classes[index].uuid }
            selectedClassSpells.remove(classSpellToRemove)
            classChecked[index] = false
            selectedClassNames.remove(classes[index].name)
        } else {
            val classSpell = classSpells.firstOrNull { it.classe == classes[index].uuid }
            if (classSpell != null) {
                selectedClassSpells.add(classSpell)
            } else {
                val newClassSpell = ClassSpell()
                newClassSpell.classe = classes[index].uuid
                newClassSpell.spell = currentSpell.uuid
                selectedClassSpells.add(newClassSpell)
            }
            selectedClassNames.add(classes[index].name)
            classChecked[index] = true
        }
        notifyPropertyChanged(99)
    }


    /**
     * Once commit() sets ready, setters only change memory and nothing is saved until launchSave
     * is called again.
     */
    fun autoSave() {
        if (!this.currentSpell.ready) {
            launchSave()
        }
    }

    /**
     * ready is set before the save so the stored spell carries it. The observer is removed before
     * the save starts, so the resulting saveEvent change cannot reset ready.
     */
    fun commit() {
        this.currentSpell.ready = true
        this.saveEvent.removeObserver(this.nameObserver)
        launchSave()
    }

    /**
     * The two lists are copied before launching, so later selection changes do not affect a save
     * that is already running. For example, loaded links for classes A and B with selected links
     * for B and C delete A, then save B and C. Before saving, each selected link gets spellLevel
     * set to the spell's level. The map changes the same link objects that selectedClassSpells
     * holds.
     */
    fun launchSave(): Job {
        val loadedLinks = classSpells.toList()
        val selectedLinks = selectedClassSpells.toList()
        val spell = getCurrentSpell()
        return GlobalScope.launch {
            // The spell is saved before its links are changed, and the delete runs before the
            // save. Both calls run in this one coroutine, in that order.
            SpellDataSource.saveIfAbsent(spell)
            ClassSpellDataSource.delete(
                    loadedLinks.filter {
                        selectedLinks.none { selected ->  selected.classe == it.classe }
                    })
            val final = selectedLinks.map {
                it.spellLevel = spell.level
                it
            }
            ClassSpellDataSource.save(final)
        }
    }

}
