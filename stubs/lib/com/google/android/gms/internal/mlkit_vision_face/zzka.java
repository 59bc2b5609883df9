package com.google.android.gms.internal.mlkit_vision_face;

/**
 * Stand-in for an internal value type of ML Kit's face detection (not on Maven Central) that the
 * detector options carry; nothing reads it here.
 */
public final class zzka {
}
