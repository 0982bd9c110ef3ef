/*
 * Open holder whose language and text throw if read before being assigned.
 */
package site.com.br.rpg.models.virtualobjects

open class TextFilterVO {
	lateinit var language: String
	lateinit var text: String
}
