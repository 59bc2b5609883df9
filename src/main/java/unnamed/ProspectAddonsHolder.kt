/*
 * Wraps an InitiateBrnApi, exposed as prospectAddonsService for dependents.
 */
package unnamed

class ProspectAddonsHolder(val prospectAddonsService: InitiateBrnApi)
