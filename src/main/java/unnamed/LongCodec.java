/*
 * Declares Codec specialised to Long values, adding no members of its own.
 */
package unnamed;

public interface LongCodec extends Codec<Long> {
}
