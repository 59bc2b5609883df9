/*
 * Gathers the Koin modules of the account-upgrade flow into one array so they can be loaded
 * together. The flow runs from account info, address, nationality and document screens through ID
 * capture, selfie, OCR and terms to the review.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountInfoModule
import com.jalmevex.mobile.ui.upgradeaccount.acceptedids.listOfIdsModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.additionalDetailsModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.address.addressModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.brn.brnModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.document.documentModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.institutionModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.nationality.nationalityModule
import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.personal.personalDetailsModule
import com.jalmevex.mobile.ui.upgradeaccount.brnuser.brnOrRegularProspectModule
import com.jalmevex.mobile.ui.upgradeaccount.init.initUpgradeModule
import com.jalmevex.mobile.ui.upgradeaccount.noteligible.notEligibleModule
import com.jalmevex.mobile.ui.upgradeaccount.personalization.personalizationModule
import com.jalmevex.mobile.ui.upgradeaccount.reminders.remindersModule
import com.jalmevex.mobile.ui.upgradeaccount.review.accountInfoReviewModule
import com.jalmevex.mobile.ui.upgradeaccount.secondarydocumentreminder.secondaryDocumentModule
import com.jalmevex.mobile.ui.upgradeaccount.evnefen.documentupload.documentUploadModule
import com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.id.idCaptureInstructionModule
import com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.videoselfie.videoSelfieInstructionModule
import com.jalmevex.mobile.ui.upgradeaccount.evnefen.ocr.ocrModule
import com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload.selfieUploadModule
import com.jalmevex.mobile.ui.upgradeaccount.terms.termsModule
import org.koin.core.module.Module

/**
 * Has no members of its own; only its companion's array is used.
 */
class UpgradeAccountModules {

    /**
     * Marked internal, so modules can be reached only from code in the same Kotlin module.
     */
    internal companion object {
        /**
         * Lists 22 modules, one for each imported module value. Being an Array, it can be passed
         * with the spread operator to a vararg parameter such as Koin's modules(). It is built
         * once, when the companion is first accessed. A new screen of the flow gets its
         * definitions loaded through this array only if its module is added here.
         */
        val modules: Array<Module> = arrayOf(
            accountInfoModule,
            personalDetailsModule,
            brnModule,
            addressModule,
            institutionModule,
            documentModule,
            additionalDetailsModule,
            nationalityModule,
            initUpgradeModule,
            remindersModule,
            notEligibleModule,
            documentUploadModule,
            brnOrRegularProspectModule,
            idCaptureInstructionModule,
            videoSelfieInstructionModule,
            selfieUploadModule,
            termsModule,
            personalizationModule,
            listOfIdsModule,
            accountInfoReviewModule,
            secondaryDocumentModule,
            ocrModule
        )
    }

}
