/*
 * Predicate for filtering contact lists, true only when a contact's transferType is DISKAR_TECH.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType

object MapInternalFilter : (TransferContactModel) -> Boolean {

  override fun invoke(model: TransferContactModel) = model.transferType == TransferType.DISKAR_TECH
}
