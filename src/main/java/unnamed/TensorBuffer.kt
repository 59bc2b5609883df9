package unnamed

/**
 * A float buffer holding the elements of a tensor whose shape can be changed.
 */
class TensorBuffer(shape: IntArray) {
    var buffer: FloatArray
    var size = // The total number of elements in this Buffer.
        0
    var shape = IntArray(0) // The shape of the tensor.

    /**
     * Creates a `TensorBuffer` with specified `shape`.
     */
    init {
        // Set the shape and size, then allocate memory.
        this.shape = shape
        // Product of all dimensions, e.g. [2, 3, 4] gives 24; an empty shape throws, a zero
        // dimension gives 0.
        val new_size = shape.reduce { acc, dim -> acc * dim }
        size = new_size
        buffer = FloatArray(new_size)
    }

    /**
     * Resize the buffer. A buffer with the new size is allocated and as much of the old data
     * as fits is copied to it. If the size is decreasing, the data is truncated from the old buffer.
     *
     * @param shape The shape of the TensorBuffer after resize.
     * @throws UnsupportedOperationException If the shape is empty.
     */
    fun resize(shape: IntArray) {
        this.shape = shape
        val new_size = shape.reduce { acc, dim -> acc * dim }
        val new_buffer = FloatArray(new_size)
        // Shrinking 24 to 6 keeps the first 6 floats; growing leaves the new tail at 0.
        val to_copy = Math.min(size, new_size)
        System.arraycopy(buffer, 0, new_buffer, 0, to_copy)
        buffer = new_buffer
        size = new_size
    }

    companion object
}
