/*
 * Predicate for filtering contact lists, true only when a contact's transferType is OTHER_BANK.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import com.jalmevex.mobile.domain.transfer.TransferContactModel
import com.jalmevex.mobile.ui.transfer.TransferType

object MapOtherFilter : (TransferContactModel) -> Boolean {

  override fun invoke(model: TransferContactModel) = model.transferType == TransferType.OTHER_BANK
}
