/*
 * Null fallbacks: a missing Long becomes -1 and a missing Int becomes 0.
 */
package com.garvedex.abook.domain.gateway.common

fun Long?.orDefault(): Long = this ?: -1
fun Int?.orDefault(): Int = this ?: 0

/**
 * The JVM name keeps this from clashing with the extension's identical static signature.
 */
@JvmName("orDefaultOf")
fun orDefault(value: Long?): Long = value.orDefault()

@JvmName("orDefaultOf")
fun orDefault(value: Int?): Int = value.orDefault()
