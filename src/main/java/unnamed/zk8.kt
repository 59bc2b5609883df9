package unnamed

class zk8(@JvmField val a: String) {
    /**
     * Returns a unchanged, so the wrapper prints as its text.
     */
    override fun toString(): String = a
}
