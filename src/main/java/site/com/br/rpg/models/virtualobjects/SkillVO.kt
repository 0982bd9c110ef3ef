/*
 * Only skill is serialized, under key "a"; the transient ability and proficiency fields are
 * skipped by Gson.
 */
package site.com.br.rpg.models.virtualobjects

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.Ability
import site.com.br.rpg.models.Skill

class SkillVO(
	@SerializedName("a")
	var skill: Skill,
	@Transient
	var ability: Ability?,
	@Transient
	var proficiency: Int?
)
