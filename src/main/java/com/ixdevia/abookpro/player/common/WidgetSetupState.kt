/*
 * Ties two widget setup moments to their action strings.
 */
package com.ixdevia.abookpro.player.common

enum class WidgetSetupState(val action: String) {
    ON_BOOK_LOAD("on_book_source_load"),
    ON_SERVICE_DESTROY("on_service_destroy"),
    ;

    companion object {}
}
