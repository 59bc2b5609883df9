/*
 * Handles a successful relationship fetch by passing the whole returned list of dictionary entries
 * to the view's showHistory.
 */
package com.jalmevex.mobile.ui.telemedicine.familymembers.addmember

import unnamed.AddMemberPresenter
import unnamed.DictionaryModel

class FetchRelationshipsOnSuccess(
        private val presenter: AddMemberPresenter
) : (List<DictionaryModel>) -> Unit {

    override fun invoke(result: List<DictionaryModel>) = presenter
            .view
            .showHistory(result)
}
