/*
 * Gives entities data-binding observability and a skipSave flag that Room and Gson both ignore.
 */
package site.com.br.rpg.models

import android.arch.persistence.room.Ignore
import android.databinding.BaseObservable

open abstract class BaseEntity : BaseObservable() {
    @Ignore
    @Transient var skipSave = false
}
