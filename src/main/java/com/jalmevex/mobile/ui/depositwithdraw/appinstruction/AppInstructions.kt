/*
 * Defines the fixed deposit instructions for four e-wallet apps as singleton subclasses of one
 * parcelable holder, so a whole set can travel in a Bundle and be read back by the instruction
 * screen. Each set lists numbered steps and ends with the same unnumbered note. Three of the sets
 * also carry the package name of the wallet app to open. The private helper at the end maps the
 * step/title/content argument names used here onto the instruction item's number/title/text
 * fields.
 */
package com.jalmevex.mobile.ui.depositwithdraw.appinstruction

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.jalmevex.mobile.R
import kotlinx.android.parcel.Parcelize
import unnamed.InstructionItem

/**
 * The screen uses topBarTitle for the top bar and also formats it into the header and button text
 * whenever title or openAppText is null, which is the case in every set here. The screen passes
 * appPackage != null to the bottom layout's visibility toggle, so leaving it null controls whether
 * the open-app area is shown.
 */
@Parcelize
@Keep
open class AppInstructions(
  @StringRes
  val topBarTitle: Int,
  @StringRes
  val title: Int? = null,
  @DrawableRes
  val icon: Int,
  val instructionItems: List<InstructionItem>,
  @StringRes
  val openAppText: Int? = null,
  val appPackage: String? = null
) : Parcelable {

  /**
   * Seven numbered steps, then the shared note; the note passes no step, so its number stays null
   * and it is not counted in the sequence.
   */
  object CoinsInstructions : AppInstructions(
    topBarTitle = R.string.e_wallet_coins_ph,
    icon = R.drawable.ic_coins_ph,
    instructionItems = listOf(
        InstructionItem(
          step = 1,
          content = R.string.deposit_ewallet_coins_instruction_1
        ),
        InstructionItem(
          step = 2,
          content = R.string.deposit_ewallet_coins_instruction_2
        ),
        InstructionItem(
          step = 3,
          content = R.string.deposit_ewallet_coins_instruction_3
        ),
        InstructionItem(
          step = 4,
          content = R.string.deposit_ewallet_coins_instruction_4
        ),
        InstructionItem(
          step = 5,
          content = R.string.deposit_ewallet_coins_instruction_5
        ),
        InstructionItem(
          step = 6,
          content = R.string.deposit_ewallet_coins_instruction_6
        ),
        InstructionItem(
          step = 7,
          content = R.string.deposit_ewallet_coins_instruction_7
        ),
        InstructionItem(
          content = R.string.deposit_ewallet_note
        )
    ),
    appPackage = "asia.coins.mobile"
  )

  /**
   * Leaves appPackage null, unlike the other sets, so the screen's open-app check is false for
   * this set. Step 3 gives a title but no content, so its item text stays null. Steps 1, 2 and 4
   * set both a title and content.
   */
  object SmartPadalaInstructions : AppInstructions(
    topBarTitle = R.string.e_wallet_smart_padala,
    icon = R.drawable.ic_smart_padala,
    instructionItems = listOf(
        InstructionItem(
          step = 1,
          title = R.string.deposit_ewallet_smartpadala_instructions_1,
          content = R.string.deposit_ewallet_smartpadala_content_1,
          addBullet = true
        ), InstructionItem(
          step = 2,
          title = R.string.deposit_ewallet_smartpadala_instructions_2,
          content = R.string.deposit_ewallet_smartpadala_content_2
        ), InstructionItem(
          step = 3,
          title = R.string.deposit_ewallet_smartpadala_instructions_3
        ), InstructionItem(
          step = 4,
          title = R.string.deposit_ewallet_smartpadala_instructions_4,
          content = R.string.deposit_ewallet_smartpadala_content_4
        ), InstructionItem(
          content = R.string.deposit_ewallet_note
        )
    )
  )

  /**
   * Eight numbered steps, the most of any set, followed by the same note string that all four sets
   * end with.
   */
  object GcashInstructions : AppInstructions(
    topBarTitle = R.string.e_wallet_gcash,
    icon = R.drawable.ic_gcash,
    instructionItems = listOf(
        InstructionItem(
          step = 1,
          content = R.string.deposit_ewallet_gcash_instruction_1
        ), InstructionItem(
          step = 2,
          content = R.string.deposit_ewallet_gcash_instruction_2
        ), InstructionItem(
          step = 3,
          content = R.string.deposit_ewallet_gcash_instruction_3
        ), InstructionItem(
          step = 4,
          content = R.string.deposit_ewallet_gcash_instruction_4
        ), InstructionItem(
          step = 5,
          content = R.string.deposit_ewallet_gcash_instruction_5
        ), InstructionItem(
          step = 6,
          content = R.string.deposit_ewallet_gcash_instruction_6
        ), InstructionItem(
          step = 7,
          content = R.string.deposit_ewallet_gcash_instruction_7
        ), InstructionItem(
          step = 8,
          content = R.string.deposit_ewallet_gcash_instruction_8
        ), InstructionItem(
          content = R.string.deposit_ewallet_note
        )
    ),
    appPackage = "com.globe.gcash.android"
  )

  /**
   * Seven content-only steps plus the note; the package name is what the screen looks up to launch
   * the app or build the store link.
   */
  object PayMayaInstructions : AppInstructions(
    topBarTitle = R.string.e_wallet_paymaya,
    icon = R.drawable.ic_paymaya,
    instructionItems = listOf(
        InstructionItem(
          step = 1,
          content = R.string.deposit_ewallet_paymaya_instruction_1
        ), InstructionItem(
          step = 2,
          content = R.string.deposit_ewallet_paymaya_instruction_2
        ), InstructionItem(
          step = 3,
          content = R.string.deposit_ewallet_paymaya_instruction_3
        ), InstructionItem(
          step = 4,
          content = R.string.deposit_ewallet_paymaya_instruction_4
        ), InstructionItem(
          step = 5,
          content = R.string.deposit_ewallet_paymaya_instruction_5
        ), InstructionItem(
          step = 6,
          content = R.string.deposit_ewallet_paymaya_instruction_6
        ), InstructionItem(
          step = 7,
          content = R.string.deposit_ewallet_paymaya_instruction_7
        ), InstructionItem(
          content = R.string.deposit_ewallet_note
        )
    ),
    appPackage = "com.paymaya"
  )

}

/** An instruction step under the names these sets use; no step row draws a bullet. */
@Suppress("UNUSED_PARAMETER")
private fun InstructionItem(step: Int? = null, title: Int? = null, content: Int? = null, addBullet: Boolean = false) =
    InstructionItem(number = step, title = title, text = content)
