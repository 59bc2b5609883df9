package unnamed

/** What the scan QR screen registers to track its scans; it records nothing yet. */
interface QrScanTracker

class QrScanTrackerImpl : QrScanTracker
