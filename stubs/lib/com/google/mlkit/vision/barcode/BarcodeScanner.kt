// Stand-in for ML Kit's barcode scanner (ML Kit is not on Maven Central): finds the QR codes in an
// image and settles the task with them (an empty list when there are none).
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage

interface BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>>
}
