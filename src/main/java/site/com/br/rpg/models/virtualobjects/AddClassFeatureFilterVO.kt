/*
 * Extends TextFilterVO with a class name; reading it before assignment throws.
 */
package site.com.br.rpg.models.virtualobjects

class AddClassFeatureFilterVO : TextFilterVO(){
    lateinit var classe: String
}
