/*
 * Extends TextFilterVO with an equipment type that must be set before use.
 */
package site.com.br.rpg.models.virtualobjects

import site.com.br.rpg.models.EquipmentType

class AddEquipmentFilterVO : TextFilterVO(){
    lateinit var type: EquipmentType
}
