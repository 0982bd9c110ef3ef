/*
 * Defines the equipment record that Gson reads and writes under the single-letter keys given in
 * each @SerializedName. Every field has a default, so a new instance is complete before any field
 * is set, and each construction draws a fresh uuid from Util.randomToken(). Its EquipmentType,
 * QuantityType and CostType fields match the enums that EquipmentTypeConverters maps to ordinals.
 * equals and hashCode cover the same fields, and both leave out the two imperial fields.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName
import site.com.br.rpg.utils.Util

class Equipment : BaseEntity() {

    /**
     * Set once per construction; when Gson reads JSON that has a uuid key, it overwrites this, so
     * a deserialized object keeps its stored id.
     */
    @SerializedName("uuid")
    var uuid = Util.randomToken()

    /**
     * The JSON keys are the annotation strings, not the property names: a property can be renamed
     * freely, but changing a key letter stops existing JSON from filling that field.
     */
    @SerializedName("a")
    var language = "en"

    @SerializedName("b")
    var type = ""

    @SerializedName("c")
    var cost = 0

    @SerializedName("d")
    var costType = CostType.CP

    @SerializedName("e")
    var weightMetric: Float = .0f

    /**
     * Only weightMetric takes part in equals and hashCode, so two objects that differ only in
     * weightImperial compare equal and hash alike.
     */
    @SerializedName("f")
    var weightImperial: Float = .0f

    @SerializedName("g")
    var quantity = 0

    @SerializedName("h")
    var quantityType = QuantityType.UN

    @SerializedName("i")
    var equipmentType = EquipmentType.NORMAL

    @SerializedName("j")
    var armorClassBase = 0

    /**
     * Nullable, unlike weaponBonusType, so equals compares it null-safely and hashCode counts null
     * as 0.
     */
    @SerializedName("k")
    var armorBonusType: AbilityType? = null

    @SerializedName("l")
    var armorBonusMax = 0

    @SerializedName("m")
    var armorStealthDisadvantage = false

    @SerializedName("n")
    var armorStrengthMin = 0

    @SerializedName("o")
    var shieldBonus = 0

    @SerializedName("p")
    var shieldBonusType: AbilityType? = null

    @SerializedName("q")
    var weaponBonusType: AbilityType = AbilityType.STRENGTH

    @SerializedName("r")
    var weaponBonus = 0

    @SerializedName("s")
    var weaponBonusDamage = 0

    @SerializedName("t")
    var customized = true

    @SerializedName("u")
    var name = ""

    @SerializedName("v")
    var description = ""

    @SerializedName("w")
    var propertiesMetric = ""

    @SerializedName("x")
    var propertiesImperial = ""

    @SerializedName("y")
    var weaponType = ""

    @SerializedName("z")
    var ready = true

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals an
     * Equipment. It compares every field declared here except weightImperial and
     * propertiesImperial, and returns at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Equipment

        if (uuid != other.uuid) return false
        if (language != other.language) return false
        if (type != other.type) return false
        if (cost != other.cost) return false
        if (costType != other.costType) return false
        if (weightMetric != other.weightMetric) return false
        if (quantity != other.quantity) return false
        if (quantityType != other.quantityType) return false
        if (equipmentType != other.equipmentType) return false
        if (armorClassBase != other.armorClassBase) return false
        if (armorBonusType != other.armorBonusType) return false
        if (armorBonusMax != other.armorBonusMax) return false
        if (armorStealthDisadvantage != other.armorStealthDisadvantage) return false
        if (armorStrengthMin != other.armorStrengthMin) return false
        if (shieldBonus != other.shieldBonus) return false
        if (shieldBonusType != other.shieldBonusType) return false
        if (weaponBonusType != other.weaponBonusType) return false
        if (weaponBonus != other.weaponBonus) return false
        if (weaponBonusDamage != other.weaponBonusDamage) return false
        if (customized != other.customized) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (propertiesMetric != other.propertiesMetric) return false
        if (weaponType != other.weaponType) return false
        if (ready != other.ready) return false

        return true
    }

    /**
     * Folds the same fields as equals with the step 31 * result + h, which keeps equal objects on
     * equal hashes. Ints are added directly: with cost = 5, that step adds 5 to 31 times the
     * running total, and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + cost
        result = 31 * result + costType.hashCode()
        result = 31 * result + weightMetric.hashCode()
        result = 31 * result + quantity
        result = 31 * result + quantityType.hashCode()
        result = 31 * result + equipmentType.hashCode()
        result = 31 * result + armorClassBase
        result = 31 * result + (armorBonusType?.hashCode() ?: 0)
        result = 31 * result + armorBonusMax
        result = 31 * result + armorStealthDisadvantage.hashCode()
        result = 31 * result + armorStrengthMin
        result = 31 * result + shieldBonus
        result = 31 * result + (shieldBonusType?.hashCode() ?: 0)
        result = 31 * result + weaponBonusType.hashCode()
        result = 31 * result + weaponBonus
        result = 31 * result + weaponBonusDamage
        result = 31 * result + customized.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + propertiesMetric.hashCode()
        result = 31 * result + weaponType.hashCode()
        result = 31 * result + ready.hashCode()
        return result
    }
}
