/*
 * Value holder for a key text and a value text, either of which may be null, with hand-written
 * equality, hashing and toString.
 */
package unnamed

class KeyValueTextLayoutModel(
    val keyText: String?,
    val valueText: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyValueTextLayoutModel) return false

        if (keyText != other.keyText) return false
        if (valueText != other.valueText) return false

        return true
    }

    /**
     * A null text hashes as 0. For example, key null and value "a" give 31*0+97 = 97, consistent
     * with equals comparing both texts.
     */
    override fun hashCode(): Int {
        var result = keyText?.hashCode() ?: 0
        result = 31 * result + (valueText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KeyValueTextLayoutModel(keyText=$keyText, valueText=$valueText)"
    }
}
