/*
 * Object constructor whose every create call returns a new, empty ArrayDeque; the context passed
 * in is ignored.
 */
package unnamed;

import java.util.ArrayDeque;

public class ArrayDequeFactory implements ObjectConstructor {
    public ArrayDequeFactory(ConstructorContext context) {
    }

    @Override
    public Object create() {
        return new ArrayDeque<>();
    }
}
