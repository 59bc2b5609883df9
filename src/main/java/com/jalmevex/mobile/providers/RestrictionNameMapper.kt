/*
 * Turns a Restrictions value into its name as a plain (Restrictions) -> String function.
 */
package com.jalmevex.mobile.providers

import com.jalmevex.networkingmodel.auth.Restrictions

object RestrictionNameMapper: (Restrictions) -> String {
    override fun invoke(restrictions: Restrictions) =
        restrictions.name

}
