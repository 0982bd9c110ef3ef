/*
 * Extends TextFilterVO with a race name that must be set before reading.
 */
package site.com.br.rpg.models.virtualobjects

class AddRaceFeatureFilterVO : TextFilterVO(){
    lateinit var race: String
}
