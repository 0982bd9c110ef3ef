/*
 * Holds one character share entry: the character's uuid, name, race, class level and two image
 * URLs, plus the sharing user's id, name and photo and an Int request type. Equality and hashing
 * both cover all ten properties, so two instances match only when every field agrees.
 */
package site.com.br.rpg.models.cloudvirtualobjects

class CharacterSharingCloudVO (
    var uuid: String = "",
    var name: String = "",
    var raceName: String = "",
    var classLevel: String = "",
    var characterImagerUrl: String = "",
    var alliesOrganizationsImageUrl: String = "",
    var userId: Int,
    var userName: String = "",
    var userPhotoUrl: String = "",
    var shareRequestType: Int,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a subclass instance never equals a base instance even when
        // all fields match.
        if (javaClass != other?.javaClass) return false

        other as CharacterSharingCloudVO

        if (uuid != other.uuid) return false
        if (name != other.name) return false
        if (raceName != other.raceName) return false
        if (classLevel != other.classLevel) return false
        if (characterImagerUrl != other.characterImagerUrl) return false
        if (alliesOrganizationsImageUrl != other.alliesOrganizationsImageUrl) return false
        if (userId != other.userId) return false
        if (userName != other.userName) return false
        if (userPhotoUrl != other.userPhotoUrl) return false
        if (shareRequestType != other.shareRequestType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + raceName.hashCode()
        result = 31 * result + classLevel.hashCode()
        result = 31 * result + characterImagerUrl.hashCode()
        result = 31 * result + alliesOrganizationsImageUrl.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + userPhotoUrl.hashCode()
        // Adds the Int directly because an Int's hash is its own value; for example, type 2 adds
        // exactly 2.
        result = 31 * result + shareRequestType
        return result
    }
}
