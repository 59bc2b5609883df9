// Stand-in for ML Kit's detected barcode (ML Kit is not on Maven Central): its decoded text.
package com.google.mlkit.vision.barcode

class Barcode(val rawValue: String?)
