package unnamed

/** A selectable entry of a picker: the same thing as a [CriteriaFilter]. */
typealias SelectableTypeModel<T> = CriteriaFilter<T>
