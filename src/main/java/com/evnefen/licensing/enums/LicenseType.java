/*
 * Usage modes a license can carry; declaration order fixes the numeric UsageMode mapping.
 */
package com.evnefen.licensing.enums;

import androidx.annotation.Keep;

@Keep
public enum LicenseType {
    Client,
    EvnefenHouse
}
