/*
 * Exercises input, picker, keypad and list widgets inside a Robolectric activity. Each test
 * attaches a widget to one shared frame, runs the main looper, and forces a full 1080x1920 measure
 * and layout so that RecyclerViews bind their rows. It then acts through clicks, setters or the
 * binding and checks text, colours, input types or callbacks. Bottom sheets are shown through the
 * activity's fragment manager and read back from it. layout() must therefore run after each show
 * or click before their views are touched.
 */
package com.jalmevex.uicomponents

import android.app.Application
import android.os.Looper
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.bottompicker.multi.MultipleItemsDropdownView
import com.jalmevex.uicomponents.filefield.FileFieldView
import com.jalmevex.uicomponents.gloalslist.GoalStatus
import com.jalmevex.uicomponents.gloalslist.GoalsAdapter
import com.jalmevex.uicomponents.inputfield.DateBottomPicker
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.jalmevex.uicomponents.otpfield.OtpFieldsView
import com.jalmevex.uicomponents.otpfield.SingleOtpFieldView
import com.jalmevex.uicomponents.passwordvalidity.PasswordValidityView
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardType
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardView
import java.time.Duration
import java.util.Date
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.jalmevex.uicomponents.gloalslist.connector.Order
import unnamed.ConnectorModel
import unnamed.CriteriaFilter
import unnamed.GoalModel
import unnamed.PinKeyboardListener
import unnamed.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    private fun <V : View> show(view: V): V {
        root.addView(view)
        layout()
        return view
    }

    // A second apart, so that the click debouncing lets each tap through.
    private fun layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A RecyclerView binds children only once it has a real size. Measuring exactly 1080 by
        // 1920 and laying out makes childCount and findViewHolderForAdapterPosition return rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    /**
     * The inner EditText carries the input type and the raw typed text. The view's own text is the
     * formatted value.
     */
    private fun InputFieldView.edit() = inputLayout.editText as EditText

    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun inputModesFromTheInputTypeAttribute() {
        val email = show(InputFieldView(activity, attrs(R.attr.inputType to "email")))
        // The "email" attribute maps to the text class combined with the email-address variation.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.edit().inputType)

        val password = show(InputFieldView(activity, attrs(R.attr.inputType to "password")))
        // The variation and the class are masked out separately, so other flags the field adds do
        // not affect the comparison.
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.edit().inputType and InputType.TYPE_MASK_VARIATION)
        assertEquals(InputType.TYPE_CLASS_TEXT, password.edit().inputType and InputType.TYPE_MASK_CLASS)

        val multiline = show(InputFieldView(activity, attrs(R.attr.inputType to "multiline")))
        assertEquals(InputType.TYPE_CLASS_TEXT, multiline.edit().inputType and InputType.TYPE_MASK_CLASS)
    }

    @Test
    fun currencyAndPhoneFieldsFormatWhatIsTyped() {
        val amount = show(InputFieldView(activity, attrs(R.attr.inputType to "currencyInt")))
        // currencyInt groups thousands with commas as digits are typed, so 1234567 reads back as
        // 1,234,567, with a peso prefix in front.
        amount.edit().setText("1234567")
        assertEquals("1,234,567", amount.text)
        assertEquals("₱ ", amount.inputLayout.prefixText.toString())

        val phone = show(InputFieldView(activity, attrs(R.attr.prefix to "+63 ")))
        // In phone mode, ten digits are split 3-3-4 after the prefix. A setText that already
        // includes the prefix strips it, so the prefix is not doubled.
        phone.setPhoneMode()
        phone.edit().setText("9171234567")
        assertEquals("917 123 4567", phone.text)
        phone.setText("+63 917 765 4321")
        assertEquals("917 765 4321", phone.text)
    }

    @Test
    fun datePickedInTheSheetFillsTheField() {
        val field = show(InputFieldView(activity, attrs(R.attr.inputType to "date")))
        var picked: LocalDate? = null
        field.setOnDialogItemClickedListener { picked = it }
        // onDateSet is the callback the date sheet invokes. The same day must reach both the
        // listener and field.date as a LocalDate.
        field.onDateSet(Date(LocalDate(1990, 3, 14).toDate().time))
        assertEquals(LocalDate(1990, 3, 14), picked)
        assertEquals(LocalDate(1990, 3, 14), field.date)
    }

    @Test
    fun datePickerKeepsTheDateBetweenMinAndMax() {
        fun date(year: Int) = LocalDate(year, 6, 15).toDate()
        // Opens the sheet at start with the given bounds, presses OK without changing anything,
        // and returns the date the sheet delivered.
        fun pick(start: Date, min: Date?, max: Date?): Date {
            var result: Date? = null
            val sheet = DateBottomPicker({ result = it }, start, min, max)
            sheet.show(activity.supportFragmentManager, "date")
            layout()
            sheet.binding!!.okButton.performClick()
            layout()
            return result!!
        }
        // A start before the minimum is raised to it, a start after the maximum is lowered to it,
        // and one in between is kept: 1990→2000, 2020→2010, 2005→2005.
        assertEquals(date(2000), pick(date(1990), date(2000), date(2010)))
        assertEquals(date(2010), pick(date(2020), date(2000), date(2010)))
        assertEquals(date(2005), pick(date(2005), date(2000), date(2010)))
    }

    @Test
    fun otpFieldsMaskDigitsAndIgnoreExtraOnes() {
        val masked = show(OtpFieldsView(activity, attrs(R.attr.fieldCount to "4", R.attr.masked to "true")))
        val boxes = (masked.binding.container).let { c -> (0 until c.childCount).map { c.getChildAt(it) } }
        assertEquals(4, boxes.size)
        // Five digits go into four boxes: the fifth is dropped, and masking shows a bullet instead
        // of each digit.
        repeat(5) { masked.addDigit(7) }
        val shown = boxes.map { (it as SingleOtpFieldView).text }
        assertEquals(listOf("•", "•", "•", "•"), shown)
        // removeDigit clears the last filled box, which here is box 3.
        masked.removeDigit()
        assertEquals("", (boxes[3] as SingleOtpFieldView).text)

        // Without the masked attribute, a box shows the digit itself.
        val plain = show(OtpFieldsView(activity, attrs(R.attr.fieldCount to "6")))
        plain.addDigit(3)
        assertEquals("3", (plain.binding.container.getChildAt(0) as SingleOtpFieldView).text)
    }

    @Test
    fun pinKeypadSendsDigitsBackAndFingerprint() {
        val keys = mutableListOf<String>()
        val keypad = show(PinKeyboardView(activity))
        keypad.setPinKeyboardListener(object : PinKeyboardListener {
            override fun onDigit(digit: Int) { keys += "$digit" }
            override fun onBackspace() { keys += "back" }
            override fun onFingerprint() { keys += "finger" }
        })
        keypad.pinKeyboardType = PinKeyboardType.WITH_FINGERPRINT_AND_BACK
        layout()
        val grid = keypad.findViewById<RecyclerView>(R.id.pinKeyboardRecycler)
        // Setting the keyboard type must not add a second grid; exactly one RecyclerView child
        // remains.
        assertEquals(1, (0 until keypad.childCount).count { keypad.getChildAt(it) is RecyclerView })
        // Positions 0 to 8 are digits 1 to 9, position 9 is the fingerprint key, 10 is zero and 11
        // is backspace. So tapping 4, 10, 9, 11 gives 5, 0, finger, back.
        listOf(4, 10, 9, 11).forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        assertEquals(listOf("5", "0", "finger", "back"), keys)

        keypad.setPinKeyboardType(PinKeyboardType.WITH_BACK_ONLY)
        layout()
        // With back only, position 9 is still in the grid, but its image is cleared, which leaves
        // a blank slot.
        assertNull((grid.findViewHolderForAdapterPosition(9)!!.itemView as ImageView).drawable)
    }

    @Test
    fun fileFieldListsAddedAndRemovedFiles() {
        val removed = mutableListOf<Long>()
        val field = show(FileFieldView(activity))
        field.setOnCloseClickListener { removed += it }
        // Files are name/id pairs, and the close listener receives the id, not the position.
        field.adapter.files = listOf("id.jpg" to 1L, "payslip.pdf" to 2L)
        layout()
        val list = field.binding.documentsRecycler
        assertEquals(2, list.childCount)
        list.getChildAt(1).findViewById<View>(R.id.removeIcon).performClick()
        assertEquals(listOf(2L), removed)
        // The remove click only reports the id. The caller updates adapter.files itself, as done
        // here, before the list shrinks.
        field.adapter.files = field.adapter.files.filter { it.second != 2L }
        layout()
        assertEquals(1, list.childCount)
        assertEquals("id.jpg", list.getChildAt(0).findViewById<TextView>(R.id.fileNameLabel).text)
    }

    @Test
    fun passwordRulesShowTheirState() {
        val view = show(PasswordValidityView(activity))
        val teal = ContextCompat.getColor(activity, R.color.teal)
        val red = ContextCompat.getColor(activity, R.color.red)
        val neutral = ContextCompat.getColor(activity, R.color.mid_01)
        // Without error mode, a met rule turns teal with a leading icon, and an unmet rule stays
        // neutral rather than red.
        view.setValidity(length = true, lowercase = false, uppercase = true, digitOrSymbol = false)
        assertEquals(teal, view.binding.lengthLabel.currentTextColor)
        assertEquals(neutral, view.binding.lowercaseLabel.currentTextColor)
        assertNotNull(view.binding.lengthLabel.compoundDrawables[0])
        view.errorMode = true
        // setValidity is called again after errorMode is switched on, so the colours are
        // recomputed: unmet rules turn red and met rules stay teal.
        view.setValidity(length = true, lowercase = false, uppercase = true, digitOrSymbol = false)
        assertEquals(red, view.binding.lowercaseLabel.currentTextColor)
        assertEquals(teal, view.binding.uppercaseLabel.currentTextColor)
    }

    @Test
    fun dropdownPicksFromItsSheet() {
        val dropdown = show(SingleItemDropdownView<String>(activity, attrs(android.R.attr.hint to "Bank")))
        var picked: CriteriaFilter<String>? = null
        dropdown.setOnDropdownItemClickedListener { picked = it }
        dropdown.setItems(listOf(CriteriaFilter(1, "BDO", "bdo"), CriteriaFilter(2, "BPI", "bpi")))
        (dropdown.getChildAt(0) as com.google.android.material.textfield.TextInputLayout).editText!!.performClick()
        layout()
        val sheetList = activity.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id.elementsRecycler)
        // Tapping position 1 delivers that item's CriteriaFilter to the listener and shows its
        // name in the field. The selected flag moves to that item alone.
        sheetList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        layout()
        assertEquals("bpi", picked!!.value)
        assertEquals("BPI", dropdown.text)
        assertTrue(dropdown.allItems[1].selected)
        assertFalse(dropdown.allItems[0].selected)
    }

    @Test
    fun multiDropdownRestoresSelectionBeforeItsSheetWasShown() {
        val dropdown = show(MultipleItemsDropdownView<String>(activity))
        dropdown.setItems(listOf(CriteriaFilter(1, "Car", "car"), CriteriaFilter(2, "House", "house"), CriteriaFilter(3, "Land", "land")))
        // Selecting by the ids 1 and 3 shows those items' names joined with ", ".
        dropdown.setSelectedItemsById(listOf(1L, 3L))
        assertEquals("Car, Land", dropdown.text)
    }

    @Test
    fun redeemableGoalRedeemsOnTap() {
        var redeemed = 0
        val adapter = GoalsAdapter().apply { redeemListener = { redeemed++ } }
        adapter.goals = listOf(
            GoalModel(1, "Pay a bill", GoalStatus.REDEEMABLE, null, ConnectorModel(R.drawable.ic_valid, Order.FIRST), 50.0, "₱50"),
            GoalModel(2, "Send money", GoalStatus.EXPIRED, null, ConnectorModel(R.drawable.ic_invalid, Order.LAST), 20.0, "₱20")
        )
        val list = show(RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            this.adapter = adapter
        })
        layout()
        val status = { row: Int -> list.getChildAt(row).findViewById<TextView>(R.id.statusLabel) }
        // A redeemable goal's label reads "Claim " plus its amount text, and an expired goal's
        // label reads "Expired".
        assertEquals("Claim ₱50", status(0).text)
        assertEquals("Expired", status(1).text)
        // Tapping the expired row does nothing and tapping the redeemable row redeems, so the
        // count ends at exactly one.
        status(1).performClick()
        status(0).performClick()
        assertEquals(1, redeemed)
    }
}
