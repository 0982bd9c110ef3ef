/*
 * Lists the note kinds; converters store each one by ordinal, so TEXT is 0 and RPG is 8.
 */
package site.com.br.rpg.models

enum class NoteType() {
    TEXT, IMAGE, DICE, CONTACT, LOCATION, AUDIO, DOCUMENT, CHARACTER, RPG
}
