/*
 * Returns the host activity's ViewModelStore, so view models live at activity scope; throws when
 * the fragment is detached.
 */
package com.jalmevex.mobile.ui.dashboard.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
