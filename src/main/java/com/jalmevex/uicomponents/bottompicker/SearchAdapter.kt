package com.jalmevex.uicomponents.bottompicker

import androidx.recyclerview.widget.RecyclerView
import unnamed.SelectableListItem

/** The pickers' adapter base: a searchable list of headers and selectable entries. */
abstract class SearchAdapter<T> : unnamed.SearchAdapter<SelectableListItem<T>, RecyclerView.ViewHolder>()
