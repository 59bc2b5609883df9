/*
 * Builds a FragmentHomeBinding from the fragment_home layout. It inflates the layout, optionally
 * attaches it to the parent, then looks up each required child view by ID in a fixed order. It
 * hands all of them, plus the root cast to ScrollView, to the binding constructor. The object
 * holds no state, so each invocation produces a new view tree and binding. Every lookup finishes
 * before the constructor runs, so a binding is only ever returned with all its views present.
 */
package com.jalmevex.mobile.ui.dashboard.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentHomeBinding
import com.jalmevex.uicomponents.progressview.ProgressView
import com.jalmevex.uicomponents.service.ServiceButtonView
import com.jalmevex.uicomponents.tip.TipView
import com.google.android.material.textview.MaterialTextView

// Inflates fragment_home; the first missing view aborts with its resource name.
object FragmentHomeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeBinding {
    /**
     * Matches the (LayoutInflater, ViewGroup?, Boolean) shape of a layout inflate call, so the
     * object itself can be passed wherever a function of that type is expected.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // the parent without adding the view yet; with a null parent, the root's layout_
        // attributes are not turned into layout params.
        val root = inflater.inflate(R.layout.fragment_home, parent, false)
        if (attachToParent) {
            // parent!! throws NullPointerException if a caller asks to attach but passes no
            // parent.
            parent!!.addView(root)
        }
        // Each lookup searches root and its descendants, and the elvis branch, and so
        // getResourceName, only runs when the ID is absent. For example, a layout without
        // arrowImage fails here before any other view is checked, with a message like Missing
        // required view with ID: <package>:id/arrowImage.
        val arrowImage = root.findViewById<ImageView>(R.id.arrowImage)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.arrowImage))
        val balanceLabel = root.findViewById<TextView>(R.id.balanceLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.balanceLabel))
        // The type argument is checked when the result is assigned, so a view that exists under
        // balanceView but is not a CardView throws ClassCastException instead of the missing-view
        // message.
        val balanceView = root.findViewById<CardView>(R.id.balanceView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.balanceView))
        // Barrier is a ConstraintLayout helper but still a View, so it is resolved by ID like the
        // visible widgets.
        val barrier = root.findViewById<Barrier>(R.id.barrier)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.barrier))
        // The ServiceButtonView lookups (bills, government, insurance, load, loans, remittance,
        // rewards, telemedicine) ask for the custom type directly, so the layout must declare that
        // class, or a subclass, for each of these IDs.
        val billsButton = root.findViewById<ServiceButtonView>(R.id.billsButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.billsButton))
        val dashboardDimView = root.findViewById<View>(R.id.dashboardDimView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.dashboardDimView))
        // depositButton, scanQrButton, transferButton and withdrawButton are looked up as
        // LinearLayout containers, and the binding exposes them with that type.
        val depositButton = root.findViewById<LinearLayout>(R.id.depositButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.depositButton))
        val depositLabel = root.findViewById<TextView>(R.id.depositLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.depositLabel))
        val detailsLabel = root.findViewById<TextView>(R.id.detailsLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.detailsLabel))
        val divider = root.findViewById<View>(R.id.divider)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.divider))
        val governmentButton = root.findViewById<ServiceButtonView>(R.id.governmentButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.governmentButton))
        val insuranceButton = root.findViewById<ServiceButtonView>(R.id.insuranceButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.insuranceButton))
        val interestButton = root.findViewById<ImageView>(R.id.interestButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.interestButton))
        val interestLabel = root.findViewById<TextView>(R.id.interestLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.interestLabel))
        val interestValueLabel = root.findViewById<TextView>(R.id.interestValueLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.interestValueLabel))
        val loadButton = root.findViewById<ServiceButtonView>(R.id.loadButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loadButton))
        val loansButton = root.findViewById<ServiceButtonView>(R.id.loansButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.loansButton))
        // parentView is a ConstraintLayout inside the tree, separate from the ScrollView root
        // obtained below.
        val parentView = root.findViewById<ConstraintLayout>(R.id.parentView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.parentView))
        val progressView = root.findViewById<ProgressView>(R.id.progressView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.progressView))
        val promosHeaderLabel = root.findViewById<TextView>(R.id.promosHeaderLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.promosHeaderLabel))
        // promosRecycler is only located here; no adapter or layout manager is set, so the caller
        // has to configure it.
        val promosRecycler = root.findViewById<RecyclerView>(R.id.promosRecycler)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.promosRecycler))
        val remittanceButton = root.findViewById<ServiceButtonView>(R.id.remittanceButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.remittanceButton))
        val rewardsButton = root.findViewById<ServiceButtonView>(R.id.rewardsButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rewardsButton))
        val scanLabel = root.findViewById<TextView>(R.id.scanLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scanLabel))
        val scanQrButton = root.findViewById<LinearLayout>(R.id.scanQrButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scanQrButton))
        // The root is cast rather than looked up, so if fragment_home's top-level element is not a
        // ScrollView this throws ClassCastException, not the missing-view NullPointerException.
        // Because the cast sits between lookups, the views listed earlier have already been
        // verified when it fails.
        val scrollRoot = root as ScrollView
        val servicesBackground = root.findViewById<View>(R.id.servicesBackground)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.servicesBackground))
        val servicesHeaderLabel = root.findViewById<TextView>(R.id.servicesHeaderLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.servicesHeaderLabel))
        val servicesTipPointer = root.findViewById<View>(R.id.servicesTipPointer)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.servicesTipPointer))
        val telemedicineButton = root.findViewById<ServiceButtonView>(R.id.telemedicineButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.telemedicineButton))
        val tipView = root.findViewById<TipView>(R.id.tipView)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tipView))
        val topBg = root.findViewById<ImageView>(R.id.topBg)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.topBg))
        val transferButton = root.findViewById<LinearLayout>(R.id.transferButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.transferButton))
        val transferLabel = root.findViewById<TextView>(R.id.transferLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.transferLabel))
        // MaterialTextView is a TextView subclass, so asking for the subclass means a plain
        // TextView under translateButton would fail the cast.
        val translateButton = root.findViewById<MaterialTextView>(R.id.translateButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.translateButton))
        val userAvatar = root.findViewById<ImageView>(R.id.userAvatar)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.userAvatar))
        val welcomeLabel = root.findViewById<TextView>(R.id.welcomeLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.welcomeLabel))
        val withdrawButton = root.findViewById<LinearLayout>(R.id.withdrawButton)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.withdrawButton))
        val withdrawLabel = root.findViewById<TextView>(R.id.withdrawLabel)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.withdrawLabel))
        // womanImage is the last check; past this point every reference is non-null.
        val womanImage = root.findViewById<ImageView>(R.id.womanImage)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.womanImage))
        // Arguments are positional and must follow the binding constructor's parameter order.
        // scrollRoot appears twice, once as the binding's root view and once as its own field.
        // Many arguments share a type, such as the TextView labels, so swapping two of them still
        // compiles but binds the wrong views.
        return FragmentHomeBinding(scrollRoot, arrowImage, balanceLabel, balanceView, barrier, billsButton, dashboardDimView, depositButton, depositLabel, detailsLabel, divider, governmentButton, insuranceButton, interestButton, interestLabel, interestValueLabel, loadButton, loansButton, parentView, progressView, promosHeaderLabel, promosRecycler, remittanceButton, rewardsButton, scanLabel, scanQrButton, scrollRoot, servicesBackground, servicesHeaderLabel, servicesTipPointer, telemedicineButton, tipView, topBg, transferButton, transferLabel, translateButton, userAvatar, welcomeLabel, withdrawButton, withdrawLabel, womanImage)
    }
}
