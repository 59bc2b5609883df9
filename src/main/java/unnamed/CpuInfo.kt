/*
 * Reads the number of processors available to the JVM once, when the object is first used.
 */
package unnamed

object CpuInfo {

  val processorCount = Runtime.getRuntime().availableProcessors()
}
