package site.com.br.rpg.diff

import site.com.br.rpg.models.FolderNote

class FolderNoteDiffCallback(listOld: List<FolderNote>, listNew: List<FolderNote>) :
    BaseDiffCallback<FolderNote>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    /**
     * Items are the same when their uuid matches. Contents compare the shown name, so renaming a
     * folder note is reported.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].name == oldItems[oldItemPosition].name
    }

}
