package com.jalmevex.uicomponents.bottompicker

import unnamed.CriteriaFilter
import unnamed.SelectableListDiffCallback

/** A selectable entry of a picker: the same thing as a [CriteriaFilter]. */
typealias SelectableTypeModel<T> = CriteriaFilter<T>

typealias SelectableModelDiffUtilCallback<T> = SelectableListDiffCallback<T>
