/*
 * Lists ten possible transfer outcomes, from success through cancellation and failures.
 */
package com.garvedex.abook.transfer.model

enum class TransferStatus {
    SUCCESS,
    USER_ERROR,
    NETWORK_ERROR,
    TIMEOUT_ERROR,
    IO_ERROR,
    CANCELED,
    GENERAL_ERROR,
    NOT_FOUND,
    AUTHORIZATION_ERROR,
    RESOURCE_CONFLICT
}
