/*
 * A mutable holder of five public long fields, with no behavior of its own.
 */
package unnamed;

public final class ResourceSnapshot {

    public long  cpuTime      ;
    public long  memoryUsed   ;
    public long  uptime       ;
    public long sessionStart;
    public long sessionEnd   ;


}
