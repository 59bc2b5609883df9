/*
 * A mutable holder with one public field for each of three stage objects; each field is null until
 * it is assigned.
 */
package unnamed;

public final class ScanResultHolder2 {
    public ThirdStage thirdStage;
    public FirstStage firstStage;
    public SecondStage secondStage;
}
