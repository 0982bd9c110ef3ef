/*
 * Mutable holder of three integer fields and nine string fields, each defaulting to zero or empty.
 */
package site.com.br.rpg.models.cloudvirtualobjects

class ShareCharacterCloudVO {
    var rs = 0
    var si: Int = 0
    var ui: Int = 0
    var c = ""
    var cn = ""
    var cr = ""
    var cl = ""
    var cp = ""
    var sn = ""
    var sp = ""
    var un = ""
    var up = ""
}
