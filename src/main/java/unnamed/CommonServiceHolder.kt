/*
 * Keeps one CommonService reference for callers that take a holder object.
 */
package unnamed

class CommonServiceHolder(val commonService: CommonService)
