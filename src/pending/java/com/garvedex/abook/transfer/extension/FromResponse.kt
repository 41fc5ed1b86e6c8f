package com.garvedex.abook.transfer.extension

suspend inline fun <T : Any?> fromResponse(crossinline block: suspend () -> T): TransferResult<T> {
    // Delegates entirely to callAndMap; no handling is added here.
    return block.callAndMap()
}
