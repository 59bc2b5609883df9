/*
 * Exposes one shared StringWrapper labelled CONDITION_FALSE as a static field for Java callers.
 */
package unnamed

@JvmField
val conditionFalse: Any = StringWrapper("CONDITION_FALSE")
