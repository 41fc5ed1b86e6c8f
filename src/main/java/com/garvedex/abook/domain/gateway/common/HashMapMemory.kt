/*
 * A mutable map that delegates to a ConcurrentHashMap, so storing a null value throws.
 */
package com.garvedex.abook.domain.gateway.common

import java.util.concurrent.ConcurrentHashMap

abstract class HashMapMemory : MutableMap<String, Any?> by ConcurrentHashMap()
