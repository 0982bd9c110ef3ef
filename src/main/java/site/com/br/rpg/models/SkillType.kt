/*
 * Order matters: SkillTypeConverters stores ordinals, so reordering or inserting entries changes
 * what stored integers mean.
 */
package site.com.br.rpg.models

enum class SkillType {
    ATHLETICS,
    ACROBATICS,
    STEALTH,
    SLEIGHT_OF_HAND,
    ARCANA,
    HISTORY,
    INVESTIGATION,
    NATURE,
    RELIGION,
    INSIGHT,
    ANIMAL_HANDLING,
    MEDICINE,
    PERCEPTION,
    SURVIVAL,
    PERFORMANCE,
    DECEPTION,
    INTIMIDATION,
    PERSUASION
}
