/*
 * NonCancellableNode whose isDefault is always true and whose asDefault returns the same instance.
 */
package unnamed

class DefaultFlag :
    NonCancellableNode(),
    DefaultState {

    override fun toString(): String = super.toString()

    override val isDefault: Boolean
        get() = true

    override fun asDefault(): DefaultFlag {
        return this
    }
}
