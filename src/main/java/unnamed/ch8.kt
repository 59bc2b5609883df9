package unnamed

/**
 * Combines dh8 and eh8 into one interface with no members of its own.
 */
public interface ch8 : dh8, eh8
