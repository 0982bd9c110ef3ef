/*
 * Holds one character-sharing record between two users. Gson serializes it under short JSON keys,
 * and it can be built from a ShareCharacterCloudVO by copying that object's fields one to one.
 * Only the local key shareCharacterUuid is derived rather than copied, and requestStatus takes one
 * of the REQUEST_STATUS constants declared below.
 */
package site.com.br.rpg.models

import com.google.gson.annotations.SerializedName

import site.com.br.rpg.models.cloudvirtualobjects.ShareCharacterCloudVO

class ShareCharacter() : BaseEntity() {
    @Transient
    var shareCharacterUuid: String = ""
    @SerializedName("c")
    var characterUuid: String = ""
    @SerializedName("cn")
    var characterName: String = ""
    @SerializedName("cr")
    var characterRace: String = ""
    @SerializedName("cl")
    var characterClassLevel: String = ""
    @SerializedName("cp")
    var characterPhoto: String = ""
    @SerializedName("sn")
    var sharedName: String = ""
    @SerializedName("sp")
    var sharedPhoto: String = ""
    @SerializedName("un")
    var userName: String = ""
    @SerializedName("up")
    var userPhoto: String = ""
    @SerializedName("si")
    var sharedId: Int = 0
    @SerializedName("ui")
    var userId: Int = 0
    @SerializedName("rs")
    var requestStatus: Int = 0

    constructor(shareCharacterCloudVO: ShareCharacterCloudVO) : this() {
        // Joins the character uuid and the two ids as text, e.g. c "abc", si 12 and ui 3 give
        // "abc123".
        this.shareCharacterUuid = shareCharacterCloudVO.c + shareCharacterCloudVO.si + shareCharacterCloudVO.ui
        this.characterUuid = shareCharacterCloudVO.c
        this.characterName = shareCharacterCloudVO.cn
        this.characterRace = shareCharacterCloudVO.cr
        this.characterClassLevel = shareCharacterCloudVO.cl
        this.characterPhoto = shareCharacterCloudVO.cp
        this.sharedId = shareCharacterCloudVO.si
        this.sharedName = shareCharacterCloudVO.sn
        this.sharedPhoto = shareCharacterCloudVO.sp
        this.userId = shareCharacterCloudVO.ui
        this.userName = shareCharacterCloudVO.un
        this.userPhoto = shareCharacterCloudVO.up
        this.requestStatus = shareCharacterCloudVO.rs
    }
}

/**
 * Values for requestStatus; the field's default of 0 equals REQUEST_STATUS_INVITATION.
 */
const val REQUEST_STATUS_INVITATION = 0
const val REQUEST_STATUS_ON_SERVER = 1
const val REQUEST_STATUS_RECIEVED = 2
const val REQUEST_STATUS_DENIED = 3
const val REQUEST_STATUS_ACCEPTED = 4
const val REQUEST_STATUS_BLOCKED = 5
const val REQUEST_STATUS_BACKUP = 6
