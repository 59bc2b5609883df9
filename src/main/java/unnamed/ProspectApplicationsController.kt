/*
 * Holds the prospect application API passed in, with no behaviour of its own.
 */
package unnamed

class ProspectApplicationsController(
        val prospectApplicationsService: ProspectApplicationApi)
