/*
 * Wraps a single CommonService so it can be passed as one holder.
 */
package unnamed

class CommonServiceHolder4(val commonService: CommonService)
