package com.norlara.security.magisk

import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.IsolatedServiceRootCheck

/**
 * Runs in its own isolated process (see the manifest) and answers whether that process's mount
 * table shows any of the paths that a Magisk root leaves mounted.
 */
class IsolatedService : Service() {

    val suspiciousMountPaths = listOf("magisk", "core/mirror", "core/img")

    override fun onBind(intent: Intent?): IBinder = IsolatedServiceRootCheck(this)
}
