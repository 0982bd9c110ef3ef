/*
 * Diffs a mixed list of ListItem subtypes, pairing entries by key and comparing contents according
 * to the new item's subtype.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.adapters.ListItem

class ListItemDiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : BaseDiffCallback<ListItem>(oldItems, newItems) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = newItems[newItemPosition].key == oldItems[oldItemPosition].key

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val n = newItems[newItemPosition]
        val o = oldItems[oldItemPosition]

        // The old item's type is checked separately because equal keys do not guarantee a matching
        // subtype, and any subtype other than header or skill is always reported as changed.
        return when (n) {
            is ListItem.HeaderItem -> {
                // Headers are compared by key only.
                n.key == o.key
            }

            is ListItem.SkillItem -> {
                // Example: a new SkillItem against an old HeaderItem with the same key gives
                // false, so the row counts as changed.
                if (o is ListItem.SkillItem) {
                    val nSkill = n.skillVO.skill
                    val oSkill = o.skillVO.skill

                    // Only skill, ability and proficiency from skillVO are compared, so other
                    // skillVO fields can differ without counting as a change.
                    nSkill == oSkill &&
                            n.skillVO.ability == o.skillVO.ability &&
                            n.skillVO.proficiency == o.skillVO.proficiency
                } else {
                    false
                }
            }

            else -> false
        }
    }

}
