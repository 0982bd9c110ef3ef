/*
 * Carries a user's id, uid, name, photo URL and share request type as mutable fields with zero or
 * empty defaults. Equality and hashing both use all five fields, so equal instances always hash
 * alike.
 */
package site.com.br.rpg.models.cloudvirtualobjects

class UserData {
    var shareRequestType = 0
    var userId: Int = 0
    var uid = ""
    var userName = ""
    var userPhotoUrl = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserData

        if (userId != other.userId) return false
        if (uid != other.uid) return false
        if (userName != other.userName) return false
        if (userPhotoUrl != other.userPhotoUrl) return false
        if (shareRequestType != other.shareRequestType) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from userId and folds in each further field with the factor 31, covering the same
        // fields equals compares.
        var result = userId.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + userPhotoUrl.hashCode()
        result = 31 * result + shareRequestType
        return result
    }
}
