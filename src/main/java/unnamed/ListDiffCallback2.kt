package unnamed

/** The diff of two selectable lists, under the name the bottom picker uses. */
typealias ListDiffCallback2<T> = SelectableListDiffCallback<T>
