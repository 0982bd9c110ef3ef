/*
 * Shows one skill row on the character status screen and edits its proficiency flags. bindItem
 * makes the holder the binding's summary, and bindSkill stores the SkillVO and notifies every
 * derived text. The three proficiency setters write into the Skill, then refreshSkill saves it
 * through SkillDataSource and re-notifies the views. showProficiencyDialog binds a dialog to this
 * same holder, so its toggles reach those setters. skillRoll creates a roll note from the skill
 * total, saves it and then expands the sheet.
 */
package site.com.br.rpg.adapters.viewholders

import android.databinding.DataBindingUtil
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import site.com.br.rpg.binding.BaseSummaryBinding
import site.com.br.rpg.binding.SingleButtonBinding
import site.com.br.rpg.demo.BR
import site.com.br.rpg.demo.R
import site.com.br.rpg.datasources.NoteDataSource
import site.com.br.rpg.datasources.SkillDataSource
import site.com.br.rpg.models.Skill
import site.com.br.rpg.models.virtualobjects.SkillVO
import site.com.br.rpg.utils.AppUtils
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.customs.ThemedAlertDialog
import site.com.br.rpg.viewmodels.CharacterStatusViewModel

class SkillViewHolder(val viewModel: CharacterStatusViewModel, private val binding: BaseSummaryBinding) : BindingViewHolder(binding) {

    private var skillVO: SkillVO? = null

    val skill: Skill?
        get() = skillVO?.skill

    val proficiency: Int?
        get() = skillVO?.proficiency

    /**
     * Toggling advantage changes the roll target, so both properties are notified.
     */
    var advantage: Boolean = false
        get() = field
        set(advantage) {
            field = advantage
            notifyPropertyChanged(BR.advantage)
            notifyPropertyChanged(BR.rollTargetText)
        }

    fun bindSkill(skill: SkillVO?) {
        this.skillVO = skill
        notifyPropertyChanged(BR.rollTargetText)
        notifyPropertyChanged(BR.itemModel)
        notifyPropertyChanged(BR.skillTotalText)
        notifyPropertyChanged(BR.skillTypeName)
        notifyPropertyChanged(BR.proficiency)
    }

    var proficient: Boolean?
        get() = skill?.proficient
        set(proficient) {
            // A null value from the binding throws on the !!. With no bound skill the value is
            // dropped, but refreshSkill still runs.
            skill?.proficient = proficient!!
            refreshSkill()
        }

    var proficientX2: Boolean?
        get() = skill?.proficientX2
        set(proficientX2) {
            skill?.proficientX2 = proficientX2!!
            refreshSkill()
        }

    var proficientD2: Boolean?
        get() = skill?.proficientD2
        set(proficientD2) {
            skill?.proficientD2 = proficientD2!!
            refreshSkill()
        }

    val skillTotal: Int
        get() = Util.calculateSkillBonus(skillVO, proficiency)

    val skillTotalText: String
        get() = skillTotal.toString()

    val skillTypeName: String?
        get() = Util.getSkillName(skill?.type)

    val rollTargetText: String
        get() = (skillTotal + 10 + if (advantage) 5 else 0).toString()

    fun refreshSkill() {
        val skill1 = skill
        // Persists before notifying, so views re-read values that are already saved; with no bound
        // skill the !! throws.
        SkillDataSource.save(skill1!!)
        notifyPropertyChanged(BR.rollTargetText)
        notifyPropertyChanged(BR.itemModel)
        notifyPropertyChanged(BR.skillTotalText)
        notifyPropertyChanged(BR.skillTypeName)
        notifyPropertyChanged(BR.advantage)
    }

    fun showProficiencyDialog(view: View) {
        val layoutInflater = (context as AppCompatActivity).layoutInflater
        val parent = view.parent as ViewGroup
        // The parent only supplies layout parameters and the view is not attached to it; the
        // dialog hosts it through setView.
        val binding = DataBindingUtil.inflate<SingleButtonBinding>(layoutInflater, R.layout.dialog_fragment_skill, parent, false)
        binding.itemModel = this
        val builder = ThemedAlertDialog(context)
        builder.setView(binding.root)
        val d = builder.create()
        // The button only closes the dialog, because each toggle was already saved by its setter.
        binding.button.setOnClickListener(DismissDialogListener(d))
        d.show()
    }

    fun bindItem(item: SkillVO) {
        binding.summary = this
        bindSkill(item)
    }

    fun skillRoll(): Job {
        // Waits for the roll, then for its note to be created, before expanding the sheet.
        return GlobalScope.launch {
            // The note label joins the skill string resource and the type name, for example "Skill
            // - Stealth".
            val roll = Util.rollDiceNoteAsync(skillTotal, 20,
                    AppUtils.getString(R.string.skill) + " - " + skillTypeName).await()
            NoteDataSource.save(roll).await()
            viewModel.setSheetExpanded(true)
        }
    }

    /**
     * Holds the dialog so the click can dismiss the exact instance that was shown.
     */
    private class DismissDialogListener(private val dialog: AlertDialog) : View.OnClickListener {

        override fun onClick(view: View) {
            dialog.dismiss()
        }
    }

}
