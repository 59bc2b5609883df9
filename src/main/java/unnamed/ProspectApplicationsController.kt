package unnamed

/**
 * Wraps the prospect application API and declares no members of its own.
 */
class ProspectApplicationsController(
        private val prospectApplicationsService: ProspectApplicationApi)
