/*
 * Binds one class entry to a panel and lets the user assign it to the view model's character,
 * change its level, edit it, copy it or delete it. Each derived property looks up the matching
 * entry in the view model's shared characterClasses list by class uuid. Because of this, the
 * properties reflect entries that setClasse adds or removes. Data-source calls are awaited inside
 * coroutines, and then notifyPropertyChanged refreshes the bound views. bind must run before the
 * actions, since they dereference classe with !!.
 */
package site.com.br.rpg.adapters.viewholders

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import site.com.br.rpg.activities.AddEditClassActivity
import site.com.br.rpg.binding.ClassePanelBinding
import site.com.br.rpg.datasources.CharacterClassDataSource
import site.com.br.rpg.datasources.ClassDataSource
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.CharacterClass
import site.com.br.rpg.models.Classe
import site.com.br.rpg.models.virtualobjects.CharacterClassVO
import site.com.br.rpg.utils.AppUtils.getString
import site.com.br.rpg.utils.Util.randomToken
import site.com.br.rpg.utils.AppUtils.startActivityWithOptions
import site.com.br.rpg.viewmodels.ClassViewModel

class ClasseViewHolder(val viewModel: ClassViewModel, private val binding: ClassePanelBinding) : BindingViewHolder(binding) {

    /**
     * hasCharacterClass and customized are computed from classe, so they are notified along with
     * it.
     */
    var classe: Classe? = null
        set(value) { field = value; notifyPropertyChanged(BR.classe); notifyPropertyChanged(BR.hasCharacterClass); notifyPropertyChanged(BR.customized) }

    /**
     * This is recomputed on every read, so it follows changes to the view model's list and returns
     * the first entry whose class uuid matches.
     */
    val characterClassVO: CharacterClassVO?
        get() = viewModel.characterClasses.firstOrNull { it.classe?.uuid == classe?.uuid }

    val characterClass: CharacterClass?
        get() = characterClassVO?.characterClass

    val hasCharacterClass: Boolean
        get() = characterClass != null

    val customized: Boolean?
        get() = classe?.customized

    /**
     * An unassigned class shows "0", and a level-3 assignment shows "3".
     */
    val levelText: String
        get() = characterClass?.level?.toString() ?: "0"

    fun bind(item: Classe) {
        // The binding gets this holder as its model before classe is set, so the setter's
        // notifications reach this model.
        binding.model = this
        classe = item
    }

    // Removes the class from the character if already assigned, otherwise assigns it at level 1
    fun setClasse() = GlobalScope.launch(Dispatchers.Main) {
        val classe = classe!!
        val characterClass = characterClass

        // The entry is captured before the branch so that the same object is removed from the list
        // after the delete.
        val characterClassVO = characterClassVO

        if(characterClass != null) {
            CharacterClassDataSource.delete(characterClass, classe).await()
            viewModel.characterClasses.remove(characterClassVO)
            notifyPropertyChanged(BR.hasCharacterClass)
            notifyPropertyChanged(BR.levelText)
        } else {
            val characterClass = CharacterClass().apply {
                this.classe = classe.uuid
                character = viewModel.character?.uuid
                level = 1
            }

            CharacterClassDataSource.saveWithDice(characterClass, classe).await()
            // Once this entry is added, characterClassVO finds it, so hasCharacterClass reads true
            // on the next notification.
            viewModel.characterClasses.add(CharacterClassVO(characterClass, classe))
            notifyPropertyChanged(BR.hasCharacterClass)
            notifyPropertyChanged(BR.levelText)
        }
    }

    /**
     * This runs on the default dispatcher, unlike setClasse, which launches on Main.
     */
    fun levelUp() = GlobalScope.launch {
        val characterClass = characterClass!!
        val classe = classe!!
        CharacterClassDataSource.levelUp(characterClass, classe).await()
        notifyPropertyChanged(BR.levelText)
    }

    fun levelDown() = GlobalScope.launch {
        val characterClass = characterClass!!
        val classe = classe!!
        // Level 1 is the floor, so a call at level 1 does nothing.
        if(characterClass.level > 1) {
            CharacterClassDataSource.levelDown(characterClass, classe).await()
            notifyPropertyChanged(BR.levelText)
        }
    }

    fun editClasse() {
        // Only customized classes open the editor, and a null or false value does nothing.
        if(customized == true) {
            startActivityWithOptions(context, AddEditClassActivity::class.java, { intent ->
                intent.putExtra("site.com.br.rpg.activities.AddEditClassActivity.UUID", classe!!.uuid)
            })
        }
    }

    fun makeCopyAndEdit() = GlobalScope.launch {
        // A JSON round trip through Gson yields a separate Classe object with the same field
        // values.
        val classe = Gson().let { it.fromJson(it.toJson(classe!!), Classe::class.java) }

        // A copy is changed here, not the bound item, so the copy takes the new uuid and a name
        // like "Mage_" plus the copy string while this holder's classe stays as it is.
        classe.apply {
            uuid = randomToken()
            name = classe.name + "_" + getString(R.string.copy)
        }

        // The copy is stored before the editor is opened with its uuid.
        ClassDataSource.save(classe).await()

        startActivityWithOptions(baseBinding.root.context, AddEditClassActivity::class.java, { intent ->
            intent.putExtra("site.com.br.rpg.activities.AddEditClassActivity.UUID", classe.uuid)
        })
    }

    fun deleteClasse() {
        if(customized == true) {
            // As with editing, only customized classes are deleted, and the result is not awaited
            // here.
            ClassDataSource.delete(classe!!)
        }
    }
}
