package com.jalmevex.networkingmodel.prospect.updateapplication

/**
 *
 * @param promosAndRewardsAgreement Whether the user agrees to promos and rewards
 * @param thirdPartyPromosAgreement Whether the user agrees to third party promos
 * @param profilingAgreement Whether the user agrees to profiling
 * @param profileSharingAgreement Whether the user agrees to profile sharing
 * @param creditScoringAgreement Whether the user agrees to credit scoring
 */
data class UpdateOptInsRequest(

    /* Whether the user agrees to promos and rewards */
    val promosAndRewardsAgreement: Boolean? = null,

    /* Whether the user agrees to third party promos */
    val thirdPartyPromosAgreement: Boolean? = null,

    /* Whether the user agrees to profiling */
    val profilingAgreement: Boolean? = null,

    /* Whether the user agrees to profile sharing */
    val profileSharingAgreement: Boolean? = null,

    /* Whether the user agrees to credit scoring */
    val creditScoringAgreement: Boolean? = null

)
