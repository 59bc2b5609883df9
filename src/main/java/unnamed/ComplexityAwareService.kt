/*
 * Holds the common API; the complexity mapper parameter is not kept as a property.
 */
package unnamed

class ComplexityAwareService constructor(private val commonService: CommonApi, secretComplexityMapper: PasswordComplexityToSecretTypeMapper)
