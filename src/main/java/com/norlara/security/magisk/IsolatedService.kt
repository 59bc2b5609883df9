package com.norlara.security.magisk

import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.IsolatedServiceRootCheck

/**
 * Runs in an isolated process (see the manifest), where Magisk's hiding does not reach, and
 * answers through IsolatedServiceRootCheck whether this process sees Magisk's mounts.
 */
class IsolatedService : Service() {

    val suspiciousMountPaths = listOf("magisk", "core/mirror", "core/img")

    override fun onBind(intent: Intent?): IBinder = IsolatedServiceRootCheck(this)
}
