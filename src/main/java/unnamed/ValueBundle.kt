package unnamed

/**
 * All fields are mutable; text and note accept null, but number does not.
 */
class ValueBundle constructor(var number: Int, var text: String?, var note: Int?)
