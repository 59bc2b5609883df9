/*
 * Fragment arguments that carry only an integer index.
 */
package unnamed

class IndexedScanResult(val index: Int) : BaseFragmentArgs() {

}
