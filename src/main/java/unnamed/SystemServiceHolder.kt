/*
 * Wraps a single SystemService as a public property.
 */
package unnamed

class SystemServiceHolder(val systemService: SystemService)
