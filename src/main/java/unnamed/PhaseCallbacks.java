package unnamed;

/**
 * The passive capture's controller as the scans hold it, with the scan's own actions.
 */
public class PhaseCallbacks extends PassiveDetectorController {
}
