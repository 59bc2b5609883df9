// Stand-in for CameraX's frame-analysis use case (see CameraXConfig). The camera is a device: no
// frame arrives here unless a caller hands one to analyze(); a frame goes to the analyzer on its
// executor, and is closed unanalysed when no analyzer is set.
package androidx.camera.core

import android.util.Size
import java.util.concurrent.Executor

class ImageAnalysis private constructor(
    val imageQueueDepth: Int,
    val targetResolution: Size?,
    val backpressureStrategy: Int
) : UseCase() {

    private var executor: Executor? = null
    private var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    /** Hands a frame to the analyzer, as the camera would. */
    fun analyze(image: ImageProxy) {
        val target = analyzer
        val runner = executor
        if (target == null || runner == null) image.close() else runner.execute { target.analyze(image) }
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        private var queueDepth = 6
        private var resolution: Size? = null
        private var strategy = STRATEGY_KEEP_ONLY_LATEST

        fun setImageQueueDepth(depth: Int): Builder = apply { queueDepth = depth }

        fun setTargetResolution(resolution: Size): Builder = apply { this.resolution = resolution }

        fun setBackpressureStrategy(strategy: Int): Builder = apply { this.strategy = strategy }

        fun build(): ImageAnalysis = ImageAnalysis(queueDepth, resolution, strategy)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
