/*
 * Extends TextFilterVO with a spell level defaulting to 0 and a required class name.
 */
package site.com.br.rpg.models.virtualobjects

class AddSpellFilterVO : TextFilterVO(){
    var level = 0
    lateinit var classe: String
}
