package unnamed

/** Logging out clears the session: SessionClearer under the name that its callers use. */
typealias LogOutUseCase = SessionClearer
fun SessionClearer.logOut() = clear()
