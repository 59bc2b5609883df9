/*
 * Holds a TransferApi as transferService and declares no methods.
 */
package unnamed

class TransferRepository(val transferService: TransferApi)
