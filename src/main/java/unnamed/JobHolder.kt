/*
 * An abstract qj8 subclass whose job type must extend oj8.
 */
package unnamed

abstract class JobHolder<J : oj8>(job: J): qj8<J>(job)
