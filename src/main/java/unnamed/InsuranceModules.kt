/*
 * Collects the insurance feature's Koin modules into one array. The availed-insurance data source
 * module comes first. Nineteen modules from the ui.insurance packages follow: first the
 * additional-details steps (address, beneficiary, civil status, dependents, occupation, payment
 * subscription, personal info), then details, health declaration, category, the available and
 * availed lists, success and terms. A Kotlin object is initialised on first access, so the array
 * is built once and reads each imported module value at that moment.
 */
package unnamed

import com.jalmevex.mobile.datasource.insurance.availedInsuranceDataSourceModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.address.addressModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.beneficiaryinfo.beneficiaryInfoModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.insuranceAdditionalDetailsModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary.insuranceLifeBeneficiaryDetailsModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.civilstatus.insuranceLifeCivilStatusModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail.dependentDetailModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependents.dependentsModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo.insuranceLifePersonalDetailsModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.occupation.occupationModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription.paymentSubscriptionModule
import com.jalmevex.mobile.ui.insurance.additionaldetails.personalinfo.personalInfoModule
import com.jalmevex.mobile.ui.insurance.availedinsurancedetails.availedInsuranceDetailsModule
import com.jalmevex.mobile.ui.insurance.details.insuranceDetailsModule
import com.jalmevex.mobile.ui.insurance.heathdeclaration.healthDeclarationModule
import com.jalmevex.mobile.ui.insurance.insurancecategory.insuranceCategoryModule
import com.jalmevex.mobile.ui.insurance.list.available.availableInsuranceModule
import com.jalmevex.mobile.ui.insurance.list.availed.availedInsuranceModule
import com.jalmevex.mobile.ui.insurance.success.insuranceSuccessModule
import com.jalmevex.mobile.ui.insurance.terms.insuranceTermsModule
import org.koin.core.module.Module

/**
 * The insurance screens and the availed-insurance data source.
 */
object InsuranceModules {
    /**
     * The twenty entries are kept in this order. Because this is an Array rather than a List, it
     * can be spread into a vararg parameter as *InsuranceModules.modules.
     */
    val modules: Array<Module> = arrayOf(
        availedInsuranceDataSourceModule,
        addressModule,
        beneficiaryInfoModule,
        insuranceAdditionalDetailsModule,
        insuranceLifeBeneficiaryDetailsModule,
        insuranceLifeCivilStatusModule,
        dependentDetailModule,
        dependentsModule,
        insuranceLifePersonalDetailsModule,
        occupationModule,
        paymentSubscriptionModule,
        personalInfoModule,
        availedInsuranceDetailsModule,
        insuranceDetailsModule,
        healthDeclarationModule,
        insuranceCategoryModule,
        availableInsuranceModule,
        availedInsuranceModule,
        insuranceSuccessModule,
        insuranceTermsModule
    )
}
