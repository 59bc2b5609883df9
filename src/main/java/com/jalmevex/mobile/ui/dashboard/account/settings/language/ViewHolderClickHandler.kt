/*
 * Click callback for one language row that forwards the row's model to the adapter's
 * onLanguageSelected callback, doing nothing when no callback is set.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import com.jalmevex.mobile.domain.language.LanguageModel
import unnamed.LanguageAdapter

class ViewHolderClickHandler(
    private val holder: LanguageAdapter.ViewHolder,
    private val model: LanguageModel,
) : Function0<Unit> {
    override fun invoke() {
        holder.adapter.onLanguageSelected?.invoke(
            model
        )
    }
}
