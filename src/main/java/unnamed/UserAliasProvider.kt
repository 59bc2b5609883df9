/*
 * Another name for AliasStorage, under which code can refer to it.
 */
package unnamed

typealias UserAliasProvider = AliasStorage
