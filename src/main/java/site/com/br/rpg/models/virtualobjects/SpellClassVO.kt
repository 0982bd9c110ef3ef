/*
 * Pairs a required Classe with a ClassSpell that may be null.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.ClassSpell
import site.com.br.rpg.models.Classe

class SpellClassVO(
	var classSpell: ClassSpell?,
	var classe: Classe
)
