/*
 * Holds a TransferApi passed in at construction and exposes it read-only.
 */
package unnamed

class TransferServiceHolder(transferService: TransferApi) {
    val transferService = transferService
}
