@file:JvmName("Members")

package app.util

import java.lang.reflect.Field

/*
 * The library members that the copies reach and a library keeps private or package-private (no public
 * equivalent): a field by name, declared on the class or a superclass, made accessible; and an owner's field
 * read or set as it is.
 */

fun Class<*>.member(name: String): Field =
    generateSequence(this) { it.superclass }
        .firstNotNullOfOrNull { type -> type.declaredFields.firstOrNull { it.name == name } }
        ?.apply { isAccessible = true }
        ?: throw NoSuchFieldException(name)

fun get(owner: Any, name: String): Any? = reached { owner.javaClass.member(name).get(owner) }

fun set(owner: Any, name: String, value: Any?) = reached { owner.javaClass.member(name).set(owner, value) }

private inline fun <T> reached(block: () -> T): T =
    try {
        block()
    } catch (e: ReflectiveOperationException) {
        throw IllegalStateException(e)
    }
