package unnamed

import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType

/** A key of the PIN keypad. */
typealias BiometricStateModel = BaseFragmentArgs

/** An empty cell of the keypad. */
abstract class ScreenState : BaseFragmentArgs()

/** The fingerprint key's base. */
abstract class OptionItem : BaseFragmentArgs()

/**
 * The twelve cells of the keypad, three a row: 1 to 9, then the fingerprint key or an empty cell,
 * 0, and the back key or an empty cell.
 */
class PinKeyboardLayout {
    fun keysFor(type: PinKeyboardType): List<BiometricStateModel> =
        (1..9).map { IndexedScanResult(it) } +
            listOf(
                if (type == PinKeyboardType.WITH_BACK_ONLY) EmptyState else NoneItem,
                IndexedScanResult(0),
                if (type == PinKeyboardType.WITH_FINGERPRINT_ONLY) EmptyState else DefaultState
            )
}
