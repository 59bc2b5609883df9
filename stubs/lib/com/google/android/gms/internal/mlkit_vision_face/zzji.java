package com.google.android.gms.internal.mlkit_vision_face;

/**
 * Stand-in for an internal value of ML Kit's face detection (not on Maven Central): the landmark mode that
 * the face detector options carry, in the order of ML Kit's int flags (1, 2).
 */
public enum zzji {
    NO_LANDMARKS, ALL_LANDMARKS
}
