/*
 * Declares an empty class with no fields or behaviour.
 */
package com.garvedex.abook.source.storage.local.data

class ProgressLocal {
}
