/*
 * Wraps a CommandApi instance in a single read-only property.
 */
package unnamed

class CommandServiceHolder(val commandService: CommandApi)
