/*
 * Dialog click listener, shared by dialogs, that just dismisses the clicked dialog.
 */
package com.jalmevex.mobile.ui.createaccount.fingerprint

import android.content.DialogInterface

val DismissOnClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, _: Int -> dialog.dismiss() }
