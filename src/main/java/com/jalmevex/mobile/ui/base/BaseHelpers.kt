package com.jalmevex.mobile.ui.base

import unnamed.setOnDebouncedClickListener as debouncedClick

/** The shared helpers under the package that some screens import them from. */
fun <T> fragmentLazy(initializer: () -> T): Lazy<T> = unnamed.fragmentLazy(initializer)
fun android.view.View.setOnDebouncedClickListener(listener: () -> Unit) = debouncedClick(listener)
