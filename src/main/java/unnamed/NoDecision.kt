package unnamed

/**
 * Single shared marker value meaning no decision has been made.
 */
internal object NoDecision {

    // "No decision" symbol
    @JvmField
    val noDecision: Any = StringWrapper("NO_DECISION");
}
