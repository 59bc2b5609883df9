package com.jalmevex.uicomponents.databinding

/** The library's view bindings: the build generates them in the app's package. */
typealias DialogDatePickerBinding = com.jalmevex.mobile.databinding.DialogDatePickerBinding
typealias ItemBottomMultiPickerBinding = com.jalmevex.mobile.databinding.ItemBottomMultiPickerBinding
typealias ItemHeaderBinding = com.jalmevex.mobile.databinding.ItemHeaderBinding
typealias ItemMissionGoalBinding = com.jalmevex.mobile.databinding.ItemMissionGoalBinding
typealias ViewConnectorLayoutBinding = com.jalmevex.mobile.databinding.ViewConnectorLayoutBinding
