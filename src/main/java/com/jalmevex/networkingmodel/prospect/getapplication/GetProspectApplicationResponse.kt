/*
 * Wraps exactly one non-null ApplicationResponse in the application property.
 */
package com.jalmevex.networkingmodel.prospect.getapplication

data class GetProspectApplicationResponse(val application: ApplicationResponse)
