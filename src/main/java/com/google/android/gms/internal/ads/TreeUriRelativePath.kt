package com.google.android.gms.internal.ads

import android.net.Uri
import android.provider.DocumentsContract

/**
 * The folder a tree URI from the system folder picker (ACTION_OPEN_DOCUMENT_TREE) names, in the form
 * MediaStore keeps in relative_path ("Books/Time Machine/"): the part of the tree's document id after
 * its volume ("primary:").
 */
object TreeUriRelativePath {
    @JvmStatic
    fun of(uri: Uri): String =
        DocumentsContract.getTreeDocumentId(uri).substringAfter(':').trimEnd('/') + "/"
}
