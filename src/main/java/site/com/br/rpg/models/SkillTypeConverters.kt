/*
 * Maps a SkillType to its ordinal and back, with -1 standing for null; any other out-of-range
 * index throws.
 */
package site.com.br.rpg.models

class SkillTypeConverters {

    fun fromSkillType(index: Int): SkillType? {
        return if (index != -1) SkillType.values()[index] else null
    }

    fun toSkillType(skillType: SkillType?): Int {
        return skillType?.ordinal ?: -1
    }
}
