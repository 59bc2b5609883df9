package unnamed

/**
 * Provided by the android module; nothing in the app calls a member of it.
 */
interface RequestValidator

class RequestValidatorImpl : RequestValidator
