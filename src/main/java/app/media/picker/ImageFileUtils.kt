/*
 * Resolves a content Uri to a path by querying the resolver for the _data column of its first row.
 * It also derives a dot-prefixed file extension from the Uri's last path segment. Both functions
 * absorb exceptions and fall back to a default: null for the path, "jpg" for the extension.
 */
@file:JvmName("ImageFileUtils")

package app.media.picker

import android.content.Context
import android.database.Cursor
import android.net.Uri

fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String?>?): String? {
    var cursor: Cursor? = null
    val column = "_data"
    val projection: Array<String> = arrayOf(column)
    return try {
        // A null uri makes uri!! throw, and the catch below turns that into a null result; the
        // finally block closes any opened cursor on every path.
        cursor = context.contentResolver
            .query(uri!!, projection, selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val column_index: Int = cursor.getColumnIndexOrThrow(column)
            val retval: String? = cursor.getString(column_index)
            return retval
        }
        null
    } catch (ex: Exception) {
        null
    } finally {
        cursor?.close()
    }
}

fun getFileExtension(uriImage: Uri): String {
    var ext: String? = null
    try {
        val path: String? = uriImage.path?.substringAfterLast('/')
        if (path != null && path.indexOf(".") != -1) {
            // Takes everything after the first dot of the file name, so "a.tar.gz" yields "tar.gz".
            ext = path.substring(path.indexOf(".") + 1)
        }
    } catch (ignored: Exception) {
    }
    // A segment with no dot, or one ending in a dot, falls back to jpg, so the result is ".jpg".
    if (ext == null || ext.isEmpty()) ext = "jpg"
    return ".${ext}"
}
