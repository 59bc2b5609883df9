/*
 * Direction values that TipView uses to pick its upper or lower pointer.
 */
package com.jalmevex.uicomponents.tip

enum class ArrowPointing {
    UP, DOWN,
}
