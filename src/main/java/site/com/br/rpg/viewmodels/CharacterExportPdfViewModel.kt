/*
 * Fills a character-sheet PDF form with one character's data and saves it, then lists the PDFs
 * already exported. exportPdf runs as a coroutine. It converts the parent view model's character
 * into a CharacterVO, opens the chosen template from the app assets and writes text fields and
 * checkboxes section by section. It then saves the file and calls refresh, which rescans the
 * export folder into fileList. The isExporting, progress and statusMessage properties are updated
 * as the coroutine advances, so bound views can show its state while it runs.
 */
package site.com.br.rpg.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.os.Build
import android.os.Environment
import com.tom_roush.pdfbox.pdmodel.PDDocument
import java.io.File
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.CharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.EquipmentType
import site.com.br.rpg.models.SkillType
import site.com.br.rpg.models.virtualobjects.CharacterSpellVO
import site.com.br.rpg.models.virtualobjects.CharacterVO
import site.com.br.rpg.models.virtualobjects.FileVO
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.Util.abilityModifier
import site.com.br.rpg.utils.Util.addIfTrue
import site.com.br.rpg.utils.Util.calculateArmorClass
import site.com.br.rpg.utils.Util.calculateSkillBonus
import site.com.br.rpg.utils.Util.createUniqueFileName
import site.com.br.rpg.utils.Util.findAbility
import site.com.br.rpg.utils.Util.formatDice
import site.com.br.rpg.utils.Util.formatDiceRoll
import site.com.br.rpg.utils.Util.getAbilityName
import site.com.br.rpg.utils.AppUtils.getApplicationContext
import site.com.br.rpg.utils.getCheckbox
import site.com.br.rpg.utils.AppUtils.getString
import site.com.br.rpg.utils.getTextField
import site.com.br.rpg.utils.Util.isExternalStorageMounted
import site.com.br.rpg.utils.Util.listFiles
import site.com.br.rpg.utils.Util.scanMediaFile
import site.com.br.rpg.utils.Util.setPdfLayout

/**
 * Used for export characters to PDF.
 */
open class CharacterExportPdfViewModel : BaseViewModel<CharacterViewModel>() {

    /**
     * Assigned only at the start of exportPdf, so reading it before the first export throws.
     */
    lateinit var characterVO: CharacterVO

    /**
     * Source of the character to export; exportPdf dereferences it with !!, so it must be set
     * before an export starts.
     */
    var parentViewModel: CharacterViewModel? = null
    override fun getBoundModel() = parentViewModel

    /**
     * This setter and the ones below store the value and then call notifyPropertyChanged so bound
     * views update. The export coroutine writes them from a background thread.
     */
    var isExporting: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(80)
        }

    var progress: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(61)
        }

    /**
     * refresh posts an empty string here after each rescan, so observers can react to the finished
     * scan.
     */
    val statusLiveData = MutableLiveData<String>()

    /**
     * Starts as the confirmation text, switches to the exporting text while an export runs, and is
     * restored at the end.
     */
    var statusMessage: String = getString(R.string.export_pdf_confirmation)
        set(value) {
            field = value
            notifyPropertyChanged(239)
        }

    /**
     * Replaced by refresh with the PDF files found in the export directory.
     */
    var fileList: List<FileVO> = emptyList()
        set(value) {
            field = value
            notifyPropertyChanged(135)
        }

    /**
     * exportPdf passes this as its launch context, so every export coroutine is a child of this
     * job. No dispatcher is given, so coroutines run on the default dispatcher.
     */
    private var job: Job = SupervisorJob()

    /**
     * Picked from the saved layout setting when the model is created; any unknown setting value
     * falls back to the English template.
     */
    var pdfTemplatePath: String = when (AppSettings.layoutLanguage) {
        "pt_layout" -> "pdf/characterSheet_pt.pdf"
        "en_layout" -> "pdf/characterSheet_en.pdf"
        else -> "pdf/characterSheet_en.pdf"
    }
        private set

    /**
     * Position 0 selects English and 1 Portuguese. Any other position still goes to setPdfLayout
     * but leaves the template path unchanged.
     */
    fun setTemplateLanguage(position: Int) {
        setPdfLayout(position)
        when(position) {
            0-> pdfTemplatePath = "pdf/characterSheet_en.pdf"
            1-> pdfTemplatePath = "pdf/characterSheet_pt.pdf"
        }
    }

    /**
     * Export de file to pdf on another thread via coroutines & GlobalScope. Fill all pdf fields
     * with character values.
     **/
    fun exportPdf() = GlobalScope.launch(context = job) {

        // Reset before any work, so a second export starts its progress from 0.
        isExporting = true
        progress = 0

        statusMessage = getString(R.string.exporting_pdf)

        // Takes a fresh snapshot of the parent's current character, so edits made after this line
        // do not reach the PDF.
        characterVO = parentViewModel!!.let {
            CharacterDataSource.toVo(it.character)
        }

        val assetMgr = getApplicationContext().assets
        // use closes the asset stream once PDFBox has loaded the document.
        val `is` = assetMgr.open(pdfTemplatePath)
        val document = `is`.use { PDDocument.load(it) }
        val catalog = document.documentCatalog
        val acroForm = catalog.acroForm
        // Asks PDF viewers to regenerate the field appearances, so the values set below are drawn
        // without building appearance streams here.
        acroForm.needAppearances = true

        val proficiency = characterVO.character.proficiency
        val character = characterVO.character

        acroForm.getTextField("CharacterName_1").value = character.name
        acroForm.getTextField("Background").value = character.background
        acroForm.getTextField("XP").value = character.experience.toString()
        acroForm.getTextField("Inspiration").value = if (character.inspiration) "X" else ""
        acroForm.getTextField("ProfBonus").value = character.proficiency.toString()
        acroForm.getTextField("Speed").value = character.speed.toString()
        acroForm.getTextField("HPMax").value = character.hitPointTotal.toString()
        acroForm.getTextField("HPCurrent").value = character.hitPointCurrent.toString()
        acroForm.getTextField("HPTemp").value = character.hitPointTemporary.toString()
        acroForm.getTextField("CP").value = character.copperPieces.toString()
        acroForm.getTextField("SP").value = character.silverPieces.toString()
        acroForm.getTextField("EP").value = character.electroPieces.toString()
        acroForm.getTextField("GP").value = character.goldPieces.toString()
        acroForm.getTextField("PP").value = character.platinumPieces.toString()

        acroForm.getTextField("PersonalityTraits").value = character.personalityTraits
        acroForm.getTextField("Ideals").value = character.ideals
        acroForm.getTextField("Bonds").value = character.bonds
        acroForm.getTextField("Flaws").value = character.flaws

        acroForm.getTextField("CharacterName_2").value = character.name
        acroForm.getTextField("Age").value = character.age.toString()
        acroForm.getTextField("Eyes").value = character.eyes
        acroForm.getTextField("Height").value = character.height.toString()
        acroForm.getTextField("Skin").value = character.skin
        acroForm.getTextField("Weight").value = character.weight.toString()
        acroForm.getTextField("Hair").value = character.hair

        acroForm.getTextField("Allies").value = character.alliesOrganizations
        acroForm.getTextField("FactionName").value = character.factionName
        acroForm.getTextField("Backstory").value = character.backstory
        acroForm.getTextField("Treasure").value = character.treasure

        val alignmentField = acroForm.getTextField("Alignment")
        alignmentField.value = characterVO.alignment?.name ?: ""

        val raceField = acroForm.getTextField("Race")
        raceField.value = characterVO.race?.name ?: ""

        // Each class becomes "name - level", joined with "/", e.g. "Wizard - 3/Fighter - 2". The
        // same text fills both the class and spellcasting-class fields.
        val classes = characterVO.characterClassVOList.joinToString("/") {
            it.classe!!.name + " - " + it.characterClass.level
        }
        acroForm.getTextField("ClassLevel").value = classes
        acroForm.getTextField("Spellcasting_Class").value = classes

        progress = 10

        val abilities = characterVO.abilityList

        // The spellcasting fields are filled only when character.spellCasting matches an ability
        // uuid; otherwise they stay blank.
        val spellAbility = abilities.firstOrNull { it.uuid == character.spellCasting }
        if (spellAbility != null) {
            acroForm.getTextField("SpellcastingAbility").value = getAbilityName(spellAbility.type)
            // Save DC is 8 + modifier + proficiency and the attack bonus is modifier +
            // proficiency. For example, modifier 3 and proficiency 2 give DC 13 and +5.
            acroForm.getTextField("SpellSaveDC").value =
                (spellAbility.modifier + 8 + proficiency).toString()
            acroForm.getTextField("SpellAtkBonus").value = (spellAbility.modifier + proficiency).toString()
        }
        // Strength
        var ability = abilities.firstOrNull { it.type == AbilityType.STRENGTH }!!
        // Each of the six blocks looks up its ability with firstOrNull and !!, so abilityList must
        // contain every ability type or the export throws here.
        acroForm.getTextField("STR").value = ability.value.toString()
        acroForm.getTextField("STRmod").value = ability.modifier.toString()
        // Saving throw equals the modifier plus proficiency when the ability has savingThrow set,
        // e.g. modifier 2 with proficiency 3 gives 5, and the matching checkbox is also checked.
        acroForm.getTextField("ST_Strength").value =
            (abilityModifier(ability.value) + (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StStrength").check()
        }
        // Dexterity
        ability = abilities.firstOrNull { it.type == AbilityType.DEXTERITY }!!
        acroForm.getTextField("DEX").value = ability.value.toString()
        acroForm.getTextField("DEXmod").value = ability.modifier.toString()
        acroForm.getTextField("ST_Dexterity").value =
            (ability.modifier + (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StDexterity").check()
        }
        // Initiative adds the character's own initiative value to the Dexterity modifier, e.g. +2
        // and 1 give 3.
        acroForm.getTextField("Initiative").value =
            (ability.modifier + characterVO.character.initiative).toString()
        // Constitution
        ability = abilities.firstOrNull { it.type == AbilityType.CONSTITUTION }!!
        acroForm.getTextField("CON").value = ability.value.toString()
        acroForm.getTextField("CONmod").value = abilityModifier(ability.value).toString()
        acroForm.getTextField("ST_Constitution").value =
            (abilityModifier(ability.value) +
                    (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StConstitution").check()
        }
        // Intelligence
        ability = abilities.firstOrNull { it.type == AbilityType.INTELLIGENCE }!!
        acroForm.getTextField("INT").value = ability.value.toString()
        acroForm.getTextField("INTmod").value = abilityModifier(ability.value).toString()
        acroForm.getTextField("ST_Intelligence").value =
            (abilityModifier(ability.value) +
                    (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StIntelligence").check()
        }
        // Wisdom
        ability = abilities.firstOrNull { it.type == AbilityType.WISDOM }!!
        acroForm.getTextField("WIS").value = ability.value.toString()
        acroForm.getTextField("WISmod").value = abilityModifier(ability.value).toString()
        acroForm.getTextField("ST_Wisdom").value =
            (abilityModifier(ability.value) +
                    (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StWisdom").check()
        }
        // Charisma
        ability = abilities.firstOrNull { it.type == AbilityType.CHARISMA }!!
        acroForm.getTextField("CHA").value = ability.value.toString()
        acroForm.getTextField("CHAmod").value = abilityModifier(ability.value).toString()
        acroForm.getTextField("ST_Charisma").value =
            (abilityModifier(ability.value) +
                    (if (ability.savingThrow) proficiency else 0)).toString()
        if (ability.savingThrow) {
            acroForm.getCheckbox("Chk_StCharisma").check()
        }

        progress = 20

        characterVO.skillList.forEach {
            // The when covers every SkillType, and each result doubles as the text field name and,
            // with the "Chk_" prefix, the proficiency checkbox name.
            val skillName = when (it.skill.type) {
                SkillType.ACROBATICS -> "Acrobatics"
                SkillType.ANIMAL_HANDLING -> "AnimalHandling"
                SkillType.ARCANA -> "Arcana"
                SkillType.ATHLETICS -> "Athletics"
                SkillType.DECEPTION -> "Deception"
                SkillType.HISTORY -> "History"
                SkillType.INSIGHT -> "Insight"
                SkillType.INTIMIDATION -> "Intimidation"
                SkillType.INVESTIGATION -> "Investigation"
                SkillType.MEDICINE -> "Medicine"
                SkillType.NATURE -> "Nature"
                SkillType.PERCEPTION -> "Perception"
                SkillType.PERFORMANCE -> "Performance"
                SkillType.PERSUASION -> "Persuasion"
                SkillType.RELIGION -> "Religion"
                SkillType.SLEIGHT_OF_HAND -> "SleightOfHand"
                SkillType.STEALTH -> "Stealth"
                SkillType.SURVIVAL -> "Survival"
            }
            acroForm.getTextField(skillName).value =
                calculateSkillBonus(it, proficiency)
                    .toString()
            if (it.skill.proficient) {
                acroForm.getCheckbox("Chk_$skillName").check()
            }
            if (it.skill.type == SkillType.PERCEPTION) {
                // Passive Perception is the Perception bonus plus 10, e.g. a bonus of 4 gives 14.
                acroForm.getTextField("PassivePerception").value =
                    (calculateSkillBonus(it, proficiency) + 10).toString()
            }
        }

        progress = 30

        val diceList = characterVO.hitDiceList
        // HDTotal lists every hit die, while HD lists only those whose used flag is false.
        acroForm.getTextField("HDTotal").value = formatDice(diceList, ", ")
        acroForm.getTextField("HD").value = formatDice(diceList.filter { !it.used }, ", ")

        // Death Saves
        val deathSaveList = characterVO.deathSaveList
        // The checkbox name comes from the position in the list, so list order decides which
        // death-save box is checked.
        deathSaveList.forEachIndexed { index, deathSave ->
            if (deathSave.test) {
                acroForm.getCheckbox("Chk_Death_Save_$index").check()
            }
        }

        progress = 40

        // Weapons, Shield & AC
        val characterEquipmentList = characterVO.characterEquipmentList
        // One line per item in the form "quantity - name", e.g. "2 - Dagger".
        acroForm.getTextField("Equipments").value =
            characterEquipmentList.joinToString("\n") {
                it.characterEquipment.quantity.toString() + " - " + it.equipment!!.name
            }
        // Counts filled weapon rows. Non-weapon items do not advance it, and once three weapons
        // are written (rows 0 to 2) the rest of the list is skipped.
        var count = 0
        characterEquipmentList.forEach {
            if (count < 3) {
                val equipment = it.equipment!!
                if (equipment.equipmentType == EquipmentType.WEAPON) {
                    val abilityType = findAbility(characterVO.abilityList, equipment.weaponBonusType)
                    // The weapon's bonus ability supplies the modifier for both attack and damage;
                    // findAbility's result is dereferenced with !!, so a missing match throws.
                    val abilityMod = abilityModifier(abilityType!!.value)
                    acroForm.getTextField("Wpn_Name_$count").value = equipment.name
                    acroForm.getTextField("Wpn_AtkBonus_$count").value =
                        addIfTrue(
                            abilityMod,
                            it.characterEquipment.proficient, proficiency
                        ).toString()
                    acroForm.getTextField("Wpn_Damage_$count").value =
                        formatDiceRoll(abilityMod, it.dices) + "/" + equipment.type
                    count++
                }
            }
        }
        // Armor class is derived from the full equipment list together with the ability scores.
        acroForm.getTextField("AC").value =
            calculateArmorClass(
            characterEquipmentList,
            characterVO.abilityList
        ).toString()

        progress = 50

        // Proficiencies, Languages & Tools
        var profs = characterVO.characterWeaponProficiencyList.joinToString(
            ", ", postfix = "\n\n"
        ) { it.weaponProficiency!!.name
        }
        // joinToString adds the "\n\n" postfix even for an empty list, so every category always
        // adds a blank gap. For example, no armor proficiencies still yield "\n\n" between weapons
        // and tools.
        profs += characterVO.characterArmorProficiencyList.joinToString(
            ", ", postfix = "\n\n"
        ) { it.armorProficiency!!.name
        }
        profs += characterVO.characterToolProficiencyList.joinToString(
            ", ", postfix = "\n\n"
        ) { it.toolProficiency!!.name
        }
        profs += characterVO.characterSpeechList.joinToString(
            ", ", postfix = "\n\n"
        ) { it.speech!!.name
        }
        acroForm.getTextField("ProficienciesSpeechs").value = profs

        // profs is reused here. Class features, race features and feats each go one per line, and
        // each group ends with a blank gap.
        profs = characterVO.characterClassFeaturesList.joinToString(
            "\n",
            postfix = "\n\n"
        ) { it.classFeature!!.name }
        profs += characterVO.characterRaceFeaturesList.joinToString(
            "\n", postfix = "\n\n"
        ) { it.raceFeature!!.name }
        profs += characterVO.characterFeatList.joinToString(
            "\n", postfix = "\n\n"
        ) {
            it.feat!!.name
        }
        acroForm.getTextField("FeaturesAndTraits").value = profs
        // Each other feature is written as its name, a newline and its description, with a blank
        // line between features.
        acroForm.getTextField("Feat_Traits").value =
            characterVO.characterOtherFeaturesList.joinToString("\n\n") {
                it.characterOtherFeature.name + "\n" + it.characterOtherFeature.description
            }

        progress = 60

        // Spells & Cantrips
        val spells =
            characterVO.characterSpellList.groupBy { vo -> vo.spell!!.level }
        // Spells are grouped by level, so key 0 holds cantrips and each key selects its own
        // Spells_<level>_<index> field row.
        spells.forEach { levelList: Map.Entry<Int, List<CharacterSpellVO>> ->

            if (levelList.value.isNotEmpty()) {
                // Caps per level on how many spell rows are filled; any level outside 0 to 9 gets
                // 0, so its spells are not written.
                var maxSpellSlot = when (levelList.key) {
                    0 -> 8
                    1 -> 12
                    2, 3, 4 -> 13
                    5, 6, 7 -> 9
                    8, 9 -> 7
                    else -> 0
                }
                // The cap shrinks to the list size. For example, 15 level-1 spells fill rows 0 to
                // 11, while 3 cantrips fill rows 0 to 2.
                if (levelList.value.size < maxSpellSlot) {
                    maxSpellSlot = levelList.value.size
                }
                // Only as many spells as this level has fields are filled in
                levelList.value.subList(0, maxSpellSlot).forEachIndexed { i, it ->
                    acroForm.getTextField("Spells_${levelList.key}_$i").value = it.spell!!.name
                    // Cantrips never get a prepared checkbox; only spells of level 1 or higher
                    // marked prepared are checked.
                    if (it.spell!!.level > 0 && it.characterSpell.prepared) {
                        acroForm.getCheckbox("Chk_Prepared_${levelList.key}_$i").check()
                    }
                }
            }
        }

        progress = 70

        // An IOException from naming, saving or scanning is only printed, and the export still
        // continues to the reset steps and refresh.
        try {
            val filePath = createUniqueFileName(characterVO.character.name, "pdf", true)
            document.save(filePath)
            scanMediaFile(filePath)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs on success and on any exception, so the document is closed and the export state
            // reset even when saving fails.
            document.close()
            progress = 100
            isExporting = false
            statusMessage = getString(R.string.export_pdf_confirmation)
        }
        // Reached only when no exception other than IOException escaped, so refresh runs only
        // then.
        progress = 100
        isExporting = false
        statusMessage = getString(R.string.export_pdf_confirmation)
        refresh()
    }

    /**
     * Launched without the export job, so it is not a child of that job.
     */
    fun refresh() = GlobalScope.launch {
        val currentDirectory: String =
            if (isExternalStorageMounted()) {
                // With storage mounted, API 19 and above use the public Documents directory; older
                // versions build the same "Documents/RPG/" path under the storage root.
                if (Build.VERSION.SDK_INT >= 19) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).path + "/RPG/"
                } else {
                    "${Environment.getExternalStorageDirectory().path}/Documents/RPG/"
                }
            } else {
                // Falls back to the app's internal files directory when external storage is not
                // mounted.
                getApplicationContext().filesDir.path
            }
        // Only files matching the "pdf" extension are listed.
        fileList = listFiles(File(currentDirectory), "pdf")
        // postValue is used because this coroutine runs off the main thread; it hands the value to
        // the main thread.
        statusLiveData.postValue("")
    }
}
