/*
 * Pairs the prospect applications service with an Encryptor for consumers.
 */
package unnamed

import com.jalmevex.mobile.tools.Encryptor

class ProspectApplicationsModule(val prospectApplicationsService: ProspectApplicationsService, val encryptor: Encryptor)
