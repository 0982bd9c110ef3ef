/*
 * Enforces daily upload and download quotas for non-premium accounts and moves characters between
 * the local store and Firebase Storage as JSON, calling cloud functions to record shares, backups
 * and share updates. Quotas are kept in default preferences, and refreshLimits restores them once
 * a day from the values stored under the server-limit keys. A quota is only spent when a transfer
 * succeeds, and the new value is then posted to limitChanges. The transfer methods run on
 * GlobalScope and return a Deferred, but the callbacks inside them are not awaited.
 */
package site.com.br.rpg.utils

import android.arch.lifecycle.MutableLiveData
import com.google.gson.Gson
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import site.com.br.rpg.datasources.RpgDataSource
import site.com.br.rpg.datasources.ShareCharacterDataSource
import site.com.br.rpg.demo.R
import site.com.br.rpg.models.Character
import site.com.br.rpg.models.virtualobjects.RpgVO

object UtilSharingCenter {
private const val DOWNLOAD_LIMITATION =
    "site.com.br.rpg.utils.UtilSharingCenter.DOWNLOAD_LIMITATION"
private const val UPLOAD_LIMITATION =
    "site.com.br.rpg.utils.UtilSharingCenter.UPLOAD_LIMITATION"
private const val SERVER_DOWNLOAD_LIMITATION =
    "site.com.br.rpg.utils.UtilSharingCenter.SERVER_DOWNLOAD_LIMITATION"
private const val SERVER_UPLOAD_LIMITATION =
    "site.com.br.rpg.utils.UtilSharingCenter.SERVER_UPLOAD_LIMITATION"
private const val LAST_ACCESS = "site.com.br.rpg.utils.UtilSharingCenter.LAST_ACCESS"

/**
 * Read once when the object initializes, with a default of 10 when the key is absent, so later
 * changes to this key are not seen until the next process start.
 */
private val serverDownloadLimit =
    Util.getDefaultPreferences().getInt(SERVER_DOWNLOAD_LIMITATION, 10)

private val serverUploadLimit =
    Util.getDefaultPreferences().getInt(SERVER_UPLOAD_LIMITATION, 10)

@JvmField val limitChanges = MutableLiveData<Int>()

// The daily reset runs before the stored value is read, so it is not overwritten
private var downloadLimit = run {
    refreshLimits()
    Util.getDefaultPreferences().getInt(DOWNLOAD_LIMITATION, 0)
}

/**
 * The stored value is read before refreshLimits runs; by then the download initializer has already
 * saved today's LAST_ACCESS, so this refresh normally finds no new day.
 */
private var uploadLimit = Util.getDefaultPreferences().getInt(UPLOAD_LIMITATION, 0).also {
    refreshLimits()
}

fun getLimitChanges(): MutableLiveData<Int> {
    return limitChanges
}

fun getDownloadLimit(): Int {
    return downloadLimit
}

fun setDownloadLimit(limit: Int) {
    downloadLimit = limit
    Util.getPreferencesEditor().putInt(DOWNLOAD_LIMITATION, limit).apply()
    // postValue lets the setters run from coroutine threads; download and upload both post to this
    // one LiveData, so the value alone does not say which quota changed.
    limitChanges.postValue(limit)
}

fun getUploadLimit(): Int {
    return uploadLimit
}

fun setUploadLimit(limit: Int) {
    uploadLimit = limit
    Util.getPreferencesEditor().putInt(UPLOAD_LIMITATION, limit).apply()
    limitChanges.postValue(limit)
}

fun isDownloadAllowed(): Boolean {
    // Premium accounts skip both the daily refresh and the quota check.
    if (UtilFirebase.isPremiumAccount) {
        return true
    }
    // Refreshing first means a quota spent yesterday is restored before the check, e.g.
    // downloadLimit 0 becomes serverDownloadLimit (10) on a new day.
    refreshLimits()
    if (downloadLimit > 0) {
        return true
    }
    Util.showToastAsync(R.string.download_limit_reached, 0)
    return false
}

fun isUploadAllowed(): Boolean {
    if (UtilFirebase.isPremiumAccount) {
        return true
    }
    refreshLimits()
    if (uploadLimit > 0) {
        return true
    }
    Util.showToastAsync(R.string.upload_limit_reached, 0)
    return false
}

fun refreshLimits() {
    val lastAccess = Util.getDefaultPreferences().getInt(LAST_ACCESS, 0)
    val nowAccess = Util.getDayOfYearSum()
    // The comparison is strict, so a reset happens only when the day value grows. On first run
    // lastAccess is 0, so any positive day triggers a reset.
    if (nowAccess > lastAccess) {
        Util.getPreferencesEditor().putInt(LAST_ACCESS, nowAccess).apply()
        setDownloadLimit(serverDownloadLimit)
        setUploadLimit(serverUploadLimit)
    }
}

/**
 * Records the share through the shareCharacter function, then uploads the character's file under
 * its owner's userId. Race is the first race name, or empty when there is none.
 */
fun firebaseShareCharacter(shareId: Int, character: Character) = GlobalScope.async {
    val rpg = RpgDataSource.toRpgVO(character)

    val data = HashMap<String, Any>()

    data["si"] = shareId
    data["c"] = character.uuid
    data["cn"] = character.name
    data["cr"] = rpg.raceList?.firstOrNull()?.name ?: ""
    data["cl"] = rpg.characterClassVOList?.let { Util.formatClasses(it) } ?: ""
    data["un"] = UtilFirebase.userName

    UtilFirebase.functions.getHttpsCallable("shareCharacter").call(data)

    firebaseUploadCharacter(character.userId, rpg)
}

fun firebaseChangeRequestShareCharacter(
    shareId: Int,
    userId: Int,
    characterUuid: String,
    status: Int
) = GlobalScope.async {

    val data = HashMap<String, Any>()

    data["rs"] = status
    data["si"] = shareId
    data["ui"] = userId
    data["c"] = characterUuid

    // The shared character is downloaded only after the status change succeeds, using the owner's
    // userId and the character uuid.
    UtilFirebase.functions.getHttpsCallable("changeRequestShareCharacter").call(data).addOnSuccessListener {
        firebaseDownloadCharacter(userId, characterUuid)
    }
}

fun firebaseBackupCharacter(
    userId: Int?,
    rpg: RpgVO? = null,
    character: Character? = null
): Deferred<Unit> = GlobalScope.async {
    // Returns without doing anything when no user is signed in.
    val actualUserId = UtilFirebase.getUserId() ?: return@async

    if (rpg == null && character == null) return@async

    // With only rpg given, the character is the first entry of its characterList. The !! throws if
    // that list is null.
    val (rpgFinal, characterFinal) = if (character == null) {
        rpg!! to rpg.characterList!!.firstOrNull()
    } else {
        RpgDataSource.toRpgVO(character) to character
    }

    if (userId == null || userId == 0) {
        return@async
    }

    // This only checks the quota; the decrement happens in the success listener.
    if (!isUploadAllowed()) {
        return@async
    }

    val gson = Gson()

    val jsonRpg = gson.toJson(rpgFinal)

    val dataRpg = jsonRpg.toByteArray()

    // Same storage path as firebaseUploadCharacter, so a backup overwrites any uploaded copy of
    // the character.
    val characterRef = UtilFirebase.storageReference.child("rpg/characters/$userId/${characterFinal!!.uuid}.json")

    characterRef.putBytes(dataRpg).addOnSuccessListener {
        if (!UtilFirebase.isPremiumAccount)
            setUploadLimit(uploadLimit - 1)

        val data = HashMap<String, Any>()

        // Exactly one of ui and si carries the signed-in id. For example, signed-in id 5 with a
        // character owned by 7 gives ui 0 and si 5.
        data["ui"] = if (characterFinal.userId == actualUserId) actualUserId else 0
        data["si"] = if (characterFinal.userId != actualUserId) actualUserId else 0
        data["c"] = characterFinal.uuid
        data["cn"] = characterFinal.name
        data["cr"] = rpgFinal.raceList?.firstOrNull()?.name ?: ""
        data["cl"] = rpgFinal.characterClassVOList?.let { Util.formatClasses(it) } ?: ""

        UtilFirebase.functions.getHttpsCallable("backupCharacter").call(data)
    }.addOnFailureListener {
        it.printStackTrace()
    }
}

fun firebaseUploadCharacter(
    userId: Int?,
    rpg: RpgVO? = null,
    character: Character? = null
): Deferred<Unit> = GlobalScope.async {

    if (rpg == null && character == null) return@async

    val (rpgFinal, characterFinal) = if (character == null) {
        rpg!! to rpg.characterList!!.firstOrNull()
    } else {
        RpgDataSource.toRpgVO(character) to character
    }

    if (userId == null || userId == 0) {
        return@async
    }

    if (!isUploadAllowed()) {
        return@async
    }

    val gson = Gson()

    val jsonRpg = gson.toJson(rpgFinal)

    val dataRpg = jsonRpg.toByteArray()

    val characterRef = UtilFirebase.storageReference.child("rpg/characters/$userId/${characterFinal!!.uuid}.json")

    characterRef.putBytes(dataRpg).addOnSuccessListener {
        if (!UtilFirebase.isPremiumAccount)
            setUploadLimit(uploadLimit - 1)

        // A separate coroutine is needed because the listener cannot call the suspending await.
        GlobalScope.launch {
            //Atualiza
            val charactersShared =
                ShareCharacterDataSource.findByCharacter(characterFinal.uuid).await()
            charactersShared.forEach {
                val race = rpgFinal.raceList?.firstOrNull()?.name ?: ""
                val characterClass =
                    rpgFinal.characterClassVOList?.let { Util.formatClasses(it) } ?: ""
                // Calls updateShareCharacter only for share records whose stored name, race or
                // class text differs from the uploaded character.
                if (characterFinal.name != it.characterName
                    || race != it.characterRace
                    || characterClass != it.characterClassLevel
                ) {
                    val data = HashMap<String, Any>()

                    data["ui"] = it.userId
                    data["si"] = it.sharedId
                    data["c"] = characterFinal.uuid
                    data["cn"] = characterFinal.name
                    data["cr"] = race
                    data["cl"] = characterClass
                    data["cp"] = ""

                    UtilFirebase.functions.getHttpsCallable("updateShareCharacter").call(data)
                }
            }
        }

    }.addOnFailureListener {
        it.printStackTrace()
    }
}

fun firebaseDownloadCharacter(userId: Int?, characterUuid: String): Deferred<Unit> = GlobalScope.async {
    if (userId == null || userId == 0) {
        return@async
    }

    if (!isDownloadAllowed()) {
        return@async
    }

    UtilFirebase.storageReference.child("rpg/characters/$userId/${characterUuid}.json")
        .getBytes(1024 * 1024).addOnSuccessListener {
            val json = String(it)

            val vo = Gson().fromJson(json, RpgVO::class.java)

            RpgDataSource.insert(vo)

            // The quota is spent only after the parsed RpgVO has been inserted.
            if (!UtilFirebase.isPremiumAccount)
                setDownloadLimit(downloadLimit - 1)
        }
        .addOnFailureListener {
            it.printStackTrace()
        }
}
}
