/*
 * Combines two strings into one; implementers choose the rule.
 */
package unnamed;

public interface StringPairMerger {
    String merge(String input1, String input2);
}
