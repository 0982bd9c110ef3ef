package site.com.br.rpg.diff

import site.com.br.rpg.models.FolderNote

class FolderNoteDiffCallback(listOld: List<FolderNote>, listNew: List<FolderNote>) :
    BaseDiffCallback<FolderNote>(listOld, listNew) {

    private val oldItems = listOld
    private val newItems = listNew

    /**
     * Every pair is the same item. Contents compare only uuid, so renaming a folder note is not
     * reported.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return newItems[newItemPosition].uuid == oldItems[oldItemPosition].uuid
    }

}
