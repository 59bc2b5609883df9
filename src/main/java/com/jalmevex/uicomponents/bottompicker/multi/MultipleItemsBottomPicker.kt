package com.jalmevex.uicomponents.bottompicker.multi

/** The multiple-choice picker sheet, which lives in the unnamed package. */
typealias MultipleItemsBottomPicker<T> = unnamed.MultipleItemsBottomPicker<T>
