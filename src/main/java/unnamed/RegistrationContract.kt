package unnamed

/** The telemedicine code screen: the bought plan's details and the provider's registration page. */
interface RegistrationContract {
    fun submitPlan()
    fun openRegistration()
}
