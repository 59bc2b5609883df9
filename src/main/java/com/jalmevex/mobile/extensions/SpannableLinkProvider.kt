package com.jalmevex.mobile.extensions

/**
 * Action that does nothing.
 */
object SpannableLinkProvider : () -> Unit {

    /**
     * Fits any () -> Unit parameter where no action is wanted.
     */
    override fun invoke(): Unit = Unit
}
