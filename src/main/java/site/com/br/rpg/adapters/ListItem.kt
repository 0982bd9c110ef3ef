/*
 * Two row kinds for a grouped list: an ability header keyed by its AbilityType's toString, and a
 * skill keyed by its skill uuid.
 */
package site.com.br.rpg.adapters

import site.com.br.rpg.models.AbilityType
import site.com.br.rpg.models.virtualobjects.SkillVO

sealed class ListItem(val key: String) {
    class HeaderItem(val abilityType: AbilityType) : ListItem(abilityType.toString())
    class SkillItem(val skillVO: SkillVO) : ListItem(skillVO.skill.uuid)
}
