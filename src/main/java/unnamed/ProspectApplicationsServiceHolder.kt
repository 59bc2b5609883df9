/*
 * Wraps a ProspectApplicationApi instance and declares no behaviour of its own.
 */
package unnamed

class ProspectApplicationsServiceHolder(val prospectApplicationsService: ProspectApplicationApi)
