/*
 * Holds one AddonsApi instance and exposes it as a read-only property.
 */
package unnamed

public class AddonsServiceHolder5(
    public val addonsService: AddonsApi,
)
