/*
 * Names the two checksum schemes a caller can choose between.
 */
package com.evnefen.identity;

public enum ChecksumAlgorithm {
    LuhnAlgorithm,
    MRZAlgorithm
}
