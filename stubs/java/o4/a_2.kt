// Stands in for Room's table description (androidx.room.util.TableInfo) under the shrunk name that
// the generated database code uses. Each part wraps the public TableInfo class, so comparisons and
// descriptions are Room's own.
package o4

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

class a_2 private constructor(val info: TableInfo) {
    constructor(name: String, columns: Map<String, a_3>, foreignKeys: Set<b_2>, indices: Set<d_2>) :
        this(TableInfo(name, columns.mapValues { it.value.column }, foreignKeys.mapTo(HashSet()) { it.key },
            indices.mapTo(HashSet()) { it.index }))

    /** A column: its place in the primary key, where it was described from, name, type, default, NOT NULL. */
    class a_3(primaryKeyPosition: Int, createdFrom: Int, name: String, type: String?, defaultValue: String?, notNull: Boolean) {
        val column = TableInfo.Column(name, type ?: "", notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    /** A foreign key: parent table, ON DELETE, ON UPDATE, child columns, parent columns. */
    class b_2(referenceTable: String, onDelete: String, onUpdate: String, columnNames: List<String>, referenceColumnNames: List<String>) {
        val key = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
    }

    /** An index. */
    class d_2(val index: TableInfo.Index)

    override fun equals(other: Any?): Boolean = other is a_2 && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    companion object {
        /** Reads the description of [tableName] as it stands in [database]. */
        @JvmStatic
        fun a(database: SupportSQLiteDatabase, tableName: String): a_2 = a_2(TableInfo.read(database, tableName))
    }
}
