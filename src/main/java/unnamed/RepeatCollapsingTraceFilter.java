/*
 * Shortens stack traces in which a block of frames repeats back to back, as in deep recursion:
 * each run keeps at most ten consecutive copies of the block and drops the rest. The constructor
 * argument is ignored.
 */
package unnamed;

import java.util.HashMap;

public class RepeatCollapsingTraceFilter implements StackTraceFilter {
    public RepeatCollapsingTraceFilter(int ignored) {
    }

    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        final HashMap<StackTraceElement, Integer> stackTraceElementIndex = new HashMap<>();
        final StackTraceElement[] newStack = new StackTraceElement[stackTrace.length];
        int newIndex = 0;
        int nrOfRepetitions = 1;
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            Integer index = stackTraceElementIndex.get(element);
            if (index != null) {
                int start = index;
                int end = i;
                int patternSize = end - start;
                boolean match = true;
                // A block that would run past the end can't repeat fully, so the frame is kept on
                // its own.
                if (end + patternSize > stackTrace.length) {
                    match = false;
                } else {
                    for (int j = 0; j < patternSize; j++) {
                        StackTraceElement newElem = stackTrace[start + j];
                        StackTraceElement oldElem = stackTrace[end + j];
                        if (!newElem.equals(oldElem)) {
                            match = false;
                            break;
                        }
                    }
                }
                if (match) {
                    int collapse = end - index;
                    // The count starts at 1 for the copy written frame by frame; for example, 12
                    // back-to-back copies of A B keep 10, so 20 of 24 frames remain.
                    if (nrOfRepetitions < 10) {
                        System.arraycopy(stackTrace, i, newStack, newIndex, collapse);
                        newIndex += collapse;
                        nrOfRepetitions++;
                    }
                    stackTraceElementIndex.put(element, i);
                    // This lands on the block's last frame, so the loop's increment moves past the
                    // whole repeat whether it was copied or dropped.
                    i = i + collapse - 1;
                    continue;
                }
            }
            newStack[newIndex] = stackTrace[i];
            newIndex++;
            nrOfRepetitions = 1;
            stackTraceElementIndex.put(element, i);
        }
        StackTraceElement[] returnStack;
        if (newIndex < stackTrace.length) {
            returnStack = new StackTraceElement[newIndex];
            System.arraycopy(newStack, 0, returnStack, 0, newIndex);
        } else {
            // When nothing was dropped, the input array itself is returned.
            returnStack = stackTrace;
        }
        return returnStack;
    }
}
