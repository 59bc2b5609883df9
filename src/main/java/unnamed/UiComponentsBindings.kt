/*
 * Each alias maps a name in this package to the class with the same simple name in the app's
 * databinding package, so code here needs no import of that package. The aliases add no new type,
 * so both names can be used interchangeably.
 */
package unnamed

/** View bindings of the UI components, generated in the app's package from their layouts. */
typealias BottomPickerBinding = com.jalmevex.mobile.databinding.BottomPickerBinding
typealias ItemBottomPickerBinding = com.jalmevex.mobile.databinding.ItemBottomPickerBinding
typealias ItemBottomPickerHeaderBinding = com.jalmevex.mobile.databinding.ItemBottomPickerHeaderBinding
typealias ViewFileFieldBinding = com.jalmevex.mobile.databinding.ViewFileFieldBinding
typealias ViewFileFieldEntryBinding = com.jalmevex.mobile.databinding.ViewFileFieldEntryBinding
typealias ViewCategoryBinding = com.jalmevex.mobile.databinding.ViewCategoryBinding
typealias ProgressIndicatorBinding = com.jalmevex.mobile.databinding.ProgressIndicatorBinding
typealias ViewStoryIndicatorBinding = com.jalmevex.mobile.databinding.ViewStoryIndicatorBinding
typealias ViewTopBarBinding = com.jalmevex.mobile.databinding.ViewTopBarBinding
