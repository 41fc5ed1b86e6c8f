/*
 * Forwards each call unchanged to the same-named ViewStructure method and returns its result as
 * is, so autofill structure can be built through this single object.
 */
package autofill

import android.view.ViewStructure

object ViewStructureHelper {

    /**
     * The result may be null, as the declared type allows.
     */
    fun newChild(structure: ViewStructure, index: Int): ViewStructure? = structure.newChild(index)

    fun addChildCount(structure: ViewStructure, num: Int): Int = structure.addChildCount(num)

    fun setId(
        structure: ViewStructure,
        id: Int,
        packageName: String?,
        typeName: String?,
        entryName: String?
    ) = structure.setId(id, packageName, typeName, entryName)

    fun setDimens(
        structure: ViewStructure,
        left: Int,
        top: Int,
        scrollX: Int,
        scrollY: Int,
        width: Int,
        height: Int
    ) = structure.setDimens(left, top, scrollX, scrollY, width, height)
}
