/*
 * Fixes the writing context of an Encoder of T to ConfigWriter.
 */
package unnamed;

public interface ConfigurationInterface<T> extends Encoder<T, ConfigWriter> {
}
