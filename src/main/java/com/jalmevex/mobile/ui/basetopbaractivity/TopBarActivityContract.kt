package com.jalmevex.mobile.ui.basetopbaractivity

/** The top-bar host's buttons, under the name the cardless withdrawal screen casts its activity to. */
typealias TopBarActivityContract = unnamed.LoginView2
