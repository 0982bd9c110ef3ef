package site.com.br.rpg.models.virtualobjects

/**
 * Immutable holder for a file's name, extension and path, all non-null strings.
 */
class FileVO constructor(
    val fileName: String,
    val fileExtension: String,
    val filePath: String
) {}
