/*
 * Immutable record of a finished resumption: its result plus an optional cancel handler,
 * cancellation callback, idempotency token and cancellation cause. Equality, hashing and text are
 * all built by hand over those same five fields.
 */
package unnamed

data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: SafeObserver? = null,
    @JvmField val onCancellation: ResultMapper<Throwable, Unit>? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null,
) {
    /**
     * Two instances match only when every field is equal pairwise by ==, with null equal only to
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedContinuation) return false
        if (result != other.result) return false
        if (cancelHandler != other.cancelHandler) return false
        if (onCancellation != other.onCancellation) return false
        if (idempotentResume != other.idempotentResume) return false
        if (cancelCause != other.cancelCause) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme with null as 0; for example, a result hash of 1 with the
        // other four fields null gives 1*31*31*31*31 = 923521.
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (cancelHandler?.hashCode() ?: 0)
        result1 = 31 * result1 + (onCancellation?.hashCode() ?: 0)
        result1 = 31 * result1 + (idempotentResume?.hashCode() ?: 0)
        result1 = 31 * result1 + (cancelCause?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        // Prints the five fields in declaration order, in the same layout a data class would
        // produce.
        return StringBuilder("CompletedContinuation(result=").append(result)
            .append(", cancelHandler=").append(cancelHandler)
            .append(", onCancellation=").append(onCancellation)
            .append(", idempotentResume=").append(idempotentResume)
            .append(", cancelCause=").append(cancelCause)
            .append(")").toString()
    }
}
