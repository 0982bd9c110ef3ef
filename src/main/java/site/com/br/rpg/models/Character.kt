/*
 * Holds one character sheet as a data-binding model that Gson reads and writes under short JSON
 * keys. Each bindable property with a custom setter stores the value and then calls
 * notifyPropertyChanged with its generated BR id, so bound views can refresh. halfProficiency is
 * derived from proficiency and is refreshed through the proficiency setter. Defaults are computed
 * when an instance is built: a random uuid, the current user id, speed and load that depend on the
 * unit system, and image file names that start with that uuid.
 */
package site.com.br.rpg.models

import android.databinding.Bindable
import com.google.gson.annotations.SerializedName
import site.com.br.rpg.demo.BR
import site.com.br.rpg.utils.AppSettings
import site.com.br.rpg.utils.UnitSystem
import site.com.br.rpg.utils.Util
import site.com.br.rpg.utils.UtilFirebase

class Character : BaseEntity() {
    /**
     * Generated by Util.randomToken() for each new instance. imgCharacter and
     * imgAlliesOrganizations read it in their initializers, so it must stay declared above them.
     */
    @SerializedName("uuid")
    var uuid: String = Util.randomToken()

    /**
     * Falls back to 0 when UtilFirebase.getUserId() returns null, so an instance built before a
     * user id is known carries 0.
     */
    @SerializedName("id")
    var userId: Int = UtilFirebase.getUserId() ?: 0

    /**
     * The JSON keys run a to z, then 0 to 9, then A to E in declaration order. Renaming a key
     * means JSON written under the old key no longer fills this property.
     */
    @get:Bindable
    @SerializedName("a")
    var name: String = ""
        set(name) {
            // The field is assigned before the notify call, so a listener that reads the getter
            // sees the new value.
            field = name
            notifyPropertyChanged(BR.name)
        }

    /**
     * race and alignment use default accessors, so assigning them makes no notifyPropertyChanged
     * call.
     */
    @get:Bindable
    @SerializedName("b")
    var race: String? = null

    @get:Bindable
    @SerializedName("c")
    var alignment: String? = null

    @get:Bindable
    @SerializedName("d")
    var experience: Int = 0
        set(experience) {
            field = experience
            notifyPropertyChanged(BR.experience)
        }

    @get:Bindable
    @SerializedName("e")
    var inspiration: Boolean = false
        set(inspiration) {
            field = inspiration
            notifyPropertyChanged(BR.inspiration)
        }

    @get:Bindable
    @SerializedName("f")
    var proficiency: Int = 2
        set(proficiency) {
            field = proficiency
            // halfProficiency has no field of its own and is only re-read by binding when its id
            // is notified. For example, setting 5 makes it read 2.
            notifyPropertyChanged(BR.halfProficiency)
            notifyPropertyChanged(BR.proficiency)
        }

    /**
     * Recomputed on every read with integer division, so odd values round down: the default 2
     * gives 1, and 3 also gives 1. With no backing field, it is not written to Gson's JSON.
     */
    val halfProficiency: Int
        @Bindable get() = proficiency / 2

    @get:Bindable
    @SerializedName("g")
    var armorClass: Int = 0
        set(armorClass) {
            field = armorClass
            notifyPropertyChanged(BR.armorClass)
        }

    @get:Bindable
    @SerializedName("h")
    var initiative: Int = 0
        set(initiative) {
            field = initiative
            notifyPropertyChanged(BR.initiative)
        }

    @get:Bindable
    @SerializedName("i")
    var speed: Float = when (AppSettings.getUnitSystem()) {
        UnitSystem.METRIC -> 9f
        UnitSystem.IMPERIAL -> 30f
    }
        set(speed) {
            field = speed
            notifyPropertyChanged(BR.speed)
        }

    @get:Bindable
    @SerializedName("j")
    var hitPointTotal: Int = 11
        set(hitPointTotal) {
            field = hitPointTotal
            notifyPropertyChanged(BR.hitPointTotal)
        }

    @get:Bindable
    @SerializedName("k")
    var hitPointTemporary: Int = 0
        set(hitPointTemporary) {
            field = hitPointTemporary
            notifyPropertyChanged(BR.hitPointTemporary)
        }

    /**
     * The setter stores any Int as given, with no bound against hitPointTotal or zero.
     */
    @get:Bindable
    @SerializedName("l")
    var hitPointCurrent: Int = 11
        set(hitPointCurrent) {
            field = hitPointCurrent
            notifyPropertyChanged(BR.hitPointCurrent)
        }

    @get:Bindable
    @SerializedName("m")
    var totalLoad: Float = when (AppSettings.getUnitSystem()) {
        UnitSystem.METRIC -> 7.5f //7,5 kg
        UnitSystem.IMPERIAL -> 15f //15 lb
    }
        set(totalLoad) {
            field = totalLoad
            notifyPropertyChanged(BR.totalLoad)
        }

    @get:Bindable
    @SerializedName("n")
    var currentLoad: Float = 0.toFloat()
        set(currentLoad) {
            field = currentLoad
            notifyPropertyChanged(BR.currentLoad)
        }

    /**
     * Each denomination is a separate count, and no conversion between coin types happens in this
     * class.
     */
    @get:Bindable
    @SerializedName("o")
    var copperPieces: Int = 0
        set(copperPieces) {
            field = copperPieces
            notifyPropertyChanged(BR.copperPieces)
        }

    @get:Bindable
    @SerializedName("p")
    var silverPieces: Int = 0
        set(silverPieces) {
            field = silverPieces
            notifyPropertyChanged(BR.silverPieces)
        }

    @get:Bindable
    @SerializedName("q")
    var electroPieces: Int = 0
        set(electroPieces) {
            field = electroPieces
            notifyPropertyChanged(BR.electroPieces)
        }

    @get:Bindable
    @SerializedName("r")
    var goldPieces: Int = 0
        set(goldPieces) {
            field = goldPieces
            notifyPropertyChanged(BR.goldPieces)
        }

    @get:Bindable
    @SerializedName("s")
    var platinumPieces: Int = 0
        set(platinumPieces) {
            field = platinumPieces
            notifyPropertyChanged(BR.platinumPieces)
        }

    @get:Bindable
    @SerializedName("t")
    var age: Int = 0
        set(age) {
            field = age
            notifyPropertyChanged(BR.age)
        }

    @get:Bindable
    @SerializedName("u")
    var height: Float = 0.toFloat()
        set(height) {
            field = height
            notifyPropertyChanged(BR.height)
        }

    @get:Bindable
    @SerializedName("v")
    var weight: Float = 0.toFloat()
        set(weight) {
            field = weight
            notifyPropertyChanged(BR.weight)
        }

    @get:Bindable
    @SerializedName("w")
    var additionalLoadCarrying: Float = 0.toFloat()
        set(additionalLoadCarrying) {
            field = additionalLoadCarrying
            notifyPropertyChanged(BR.additionalLoadCarrying)
        }

    @get:Bindable
    @SerializedName("x")
    var additionalLoadCapacity: Float = 0.toFloat()
        set(additionalLoadCapacity) {
            field = additionalLoadCapacity
            notifyPropertyChanged(BR.additionalLoadCapacity)
        }

    /**
     * A plain stored value. Nothing in this class combines it with totalLoad, currentLoad or the
     * additional load fields.
     */
    @get:Bindable
    @SerializedName("y")
    var loadCapacityMultiplier: Float = 7.5f
        set(loadCapacityMultiplier) {
            field = loadCapacityMultiplier
            notifyPropertyChanged(BR.loadCapacityMultiplier)
        }

    @get:Bindable
    @SerializedName("z")
    var eyes: String = ""
        set(eyes) {
            field = eyes
            notifyPropertyChanged(BR.eyes)
        }

    @get:Bindable
    @SerializedName("0")
    var skin: String = ""
        set(skin) {
            field = skin
            notifyPropertyChanged(BR.skin)
        }

    @get:Bindable
    @SerializedName("1")
    var hair: String = ""
        set(hair) {
            field = hair
            notifyPropertyChanged(BR.hair)
        }

    /**
     * Nullable and defaulting to null, unlike the other text fields here, which default to an
     * empty string.
     */
    @get:Bindable
    @SerializedName("2")
    var spellCasting: String? = null
        set(spellCasting) {
            field = spellCasting
            notifyPropertyChanged(BR.spellCasting)
        }

    @get:Bindable
    @SerializedName("3")
    var background: String = ""
        set(background) {
            field = background
            notifyPropertyChanged(BR.background)
        }

    @get:Bindable
    @SerializedName("4")
    var personalityTraits: String = ""
        set(personalityTraits) {
            field = personalityTraits
            notifyPropertyChanged(BR.personalityTraits)
        }

    @get:Bindable
    @SerializedName("5")
    var ideals: String = ""
        set(ideals) {
            field = ideals
            notifyPropertyChanged(BR.ideals)
        }

    @get:Bindable
    @SerializedName("6")
    var bonds: String = ""
        set(bonds) {
            field = bonds
            notifyPropertyChanged(BR.bonds)
        }

    @get:Bindable
    @SerializedName("7")
    var flaws: String = ""
        set(flaws) {
            field = flaws
            notifyPropertyChanged(BR.flaws)
        }

    @get:Bindable
    @SerializedName("8")
    var alliesOrganizations: String = ""
        set(alliesOrganizations) {
            field = alliesOrganizations
            notifyPropertyChanged(BR.alliesOrganizations)
        }

    @get:Bindable
    @SerializedName("9")
    var factionName: String = ""
        set(factionName) {
            field = factionName
            notifyPropertyChanged(BR.factionName)
        }

    @get:Bindable
    @SerializedName("A")
    var treasure: String = ""
        set(treasure) {
            field = treasure
            notifyPropertyChanged(BR.treasure)
        }

    @get:Bindable
    @SerializedName("B")
    var additionalFeatures: String = ""
        set(additionalFeatures) {
            field = additionalFeatures
            notifyPropertyChanged(BR.additionalFeatures)
        }

    @get:Bindable
    @SerializedName("C")
    var backstory: String = ""
        set(backstory) {
            field = backstory
            notifyPropertyChanged(BR.backstory)
        }

    @get:Bindable
    @SerializedName("D")
    var imgCharacter: String = uuid + "ic_character.png"
        set(imgCharacter) {
            field = imgCharacter
            notifyPropertyChanged(BR.imgCharacter)
        }

    @get:Bindable
    @SerializedName("E")
    var imgAlliesOrganizations: String = uuid + "alliesOrganizations.png"
        set(imgAlliesOrganizations) {
            field = imgAlliesOrganizations
            notifyPropertyChanged(BR.imgAlliesOrganizations)
        }
}
