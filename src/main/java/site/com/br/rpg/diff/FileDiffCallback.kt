/*
 * Matches old and new FileVO entries by filePath for a list diff.
 */
package site.com.br.rpg.diff

import site.com.br.rpg.models.virtualobjects.FileVO

class FileDiffCallback(private val oldFiles: List<FileVO>, private val newFiles: List<FileVO>) : BaseDiffCallback<FileVO>(oldFiles, newFiles) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldFiles[oldItemPosition].filePath == newFiles[newItemPosition].filePath

    /**
     * Contents are also judged by filePath alone, so two entries with the same path count as
     * unchanged whatever their other fields hold.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldFiles[oldItemPosition].filePath == newFiles[newItemPosition].filePath

}
