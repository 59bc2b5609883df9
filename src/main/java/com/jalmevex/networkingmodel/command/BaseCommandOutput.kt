package com.jalmevex.networkingmodel.command

/**
 * Open base for command results that holds a mutable operation identifier.
 */
open class BaseCommandOutput(
    var operationId: Long
)
