package unnamed

import org.koin.core.module.Module
import com.jalmevex.mobile.datasource.telemedicine.telemedicineHistoryDataSourceModule
import com.jalmevex.mobile.ui.telemedicine.availedplandetails.idoc.availedIDocPlanModule
import com.jalmevex.mobile.ui.telemedicine.availedplandetails.ruralnet.availedPlanDetailsModule
import com.jalmevex.mobile.ui.telemedicine.familymembers.familyMembersModule
import com.jalmevex.mobile.ui.telemedicine.familymembers.addmember.addMemberModule
import com.jalmevex.mobile.ui.telemedicine.onbehalfof.additionaldetails.telemedicineAdditionalDetailsModule
import com.jalmevex.mobile.ui.telemedicine.onbehalfof.address.telemedicineOtherAddressModule
import com.jalmevex.mobile.ui.telemedicine.onbehalfof.duration.telemedicineDurationModule
import com.jalmevex.mobile.ui.telemedicine.onbehalfof.personaldetails.telemedicineOtherPersonalDetailsModule
import com.jalmevex.mobile.ui.telemedicine.otherreminders.telemedicineOtherRemindersModule
import com.jalmevex.mobile.ui.telemedicine.paymentsubscription.paymentSubscriptionModule
import com.jalmevex.mobile.ui.telemedicine.paymentsummary.paymentSummaryModule
import com.jalmevex.mobile.ui.telemedicine.personaldetails.telemedicinePersonalDetailsModule
import com.jalmevex.mobile.ui.telemedicine.plandetails.planDetailsModule
import com.jalmevex.mobile.ui.telemedicine.plans.plansModule
import com.jalmevex.mobile.ui.telemedicine.plans.available.availablePlansModule
import com.jalmevex.mobile.ui.telemedicine.plans.availed.availedPlansModule
import com.jalmevex.mobile.ui.telemedicine.result.telemedicineCodeModule

/**
 * Collects the telemedicine screen and data-source registrations into one array so they can be
 * loaded together. Each entry is a Koin module from its own feature package, and entries are
 * listed as references, so the same registration object can appear more than once. Any new
 * telemedicine screen needs its registration added here before it can be resolved.
 */
object TelemedicineModules {
    val modules: Array<Module> = arrayOf(availablePlansModule,
        availedPlansModule,
        planDetailsModule,
        telemedicineCodeModule,
        familyMembersModule,
        paymentSubscriptionModule,
        telemedicineCodeModule,
        familyMembersModule,
        addMemberModule,
        paymentSummaryModule,
        availedPlanDetailsModule,
        plansModule,
        telemedicineHistoryDataSourceModule,
        availedIDocPlanModule,
        telemedicineOtherRemindersModule,
        telemedicineDurationModule,
        telemedicineOtherPersonalDetailsModule,
        telemedicineOtherAddressModule,
        telemedicineAdditionalDetailsModule,
        telemedicinePersonalDetailsModule)
}
