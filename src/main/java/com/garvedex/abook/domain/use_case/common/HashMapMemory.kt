/*
 * Mutable string-keyed map that delegates every operation to its own ConcurrentHashMap.
 */
package com.garvedex.abook.domain.use_case.common

import java.util.concurrent.ConcurrentHashMap

abstract class HashMapMemory : MutableMap<String, Any?> by ConcurrentHashMap()
