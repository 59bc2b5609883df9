package unnamed

/**
 * Declares nine parameter types and a result type R, and passes only R on to de8.
 */
public interface cg8<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> : de8<R>
