/*
 * Drives several library widgets inside a Robolectric activity. Each test builds a widget, either
 * from an attribute set or by showing it through the fragment manager, and attaches it to one
 * shared frame. It then runs the paused main looper and checks what the user would see through the
 * widget's binding or its view ids. The show helper attaches a view and idles the looper, and
 * attrs turns resource-id/string pairs into an AttributeSet. JUnit creates a new instance for each
 * test method, so every test gets its own activity and root.
 */
package com.jalmevex.uicomponents

import android.app.Application
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.uicomponents.bottompicker.SingleItemBottomPicker
import com.jalmevex.uicomponents.keyvalueview.KeyValueTextLayout
import com.jalmevex.uicomponents.optionrow.OptionRowView
import com.jalmevex.uicomponents.partner.PartnerView
import com.jalmevex.uicomponents.progressindicator.ProgressIndicatorView
import com.jalmevex.uicomponents.progressview.ProgressView
import com.jalmevex.uicomponents.service.ServiceButtonView
import com.jalmevex.uicomponents.storyprogress.StoryIndicatorView
import com.jalmevex.uicomponents.tip.ArrowPointing
import com.jalmevex.uicomponents.tip.TipView
import com.jalmevex.uicomponents.topbar.TopBarView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CriteriaFilter
import unnamed.KeyValueTextLayoutModel
import unnamed.R
import unnamed.SelectableListItem

/** The widgets that no screen in the build uses yet, through their public calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryWidgetsTest {

    /**
     * setup() takes the activity through its lifecycle until it is visible, so views added later
     * are attached to a live window.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * The single content frame that every widget under test is added to, which gives each one an
     * attached parent and the activity's context.
     */
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * Returns the same view, so a test can build, attach and keep a widget in one expression.
     */
    private fun <V : View> show(view: V): V = view.also { root.addView(it); idle() }

    /**
     * Robolectric's main looper stays paused until told to run. Idling for one second lets posted
     * work, delayed callbacks and short animations finish before a test asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Each pair is an attribute id and the raw string an XML layout would hold. Values such as
     * "true" or "4" are therefore parsed by the widget itself, as they would be during inflation.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    @Test
    fun pickerSearchKeepsMatchingEntriesAndHeaders() {
        // The selection callback is empty because this test checks only the list contents.
        val picker = SingleItemBottomPicker<String> {}.apply {
            searchEnabled = true
            // One header and two entries. The search text "bp" matches only the second entry, and
            // the expected count of 2 means the header stays in the list too.
            items = listOf(SelectableListItem.HeaderItem("Banks"), CriteriaFilter(1, "BDO", "bdo"), CriteriaFilter(2, "BPI", "bpi"))
        }
        // show() only commits a transaction, so the looper must run before binding exists; that is
        // why the non-null assertions come after idle().
        picker.show(activity.supportFragmentManager, "picker")
        idle()
        val list = picker.binding!!.elementsRecycler
        assertEquals(3, list.adapter!!.itemCount)
        picker.binding!!.searchInput.setText("bp")
        // Filtering finishes asynchronously. This loop runs up to 50 rounds of a 20 ms sleep plus
        // idling until the count drops to 2, and the assertion below reports the case where it
        // never does.
        repeat(50) { if (list.adapter!!.itemCount != 2) { Thread.sleep(20); idle() } }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun topBarShowsTitleBackAndIcons() {
        val clicks = mutableListOf<String>()
        val bar = show(TopBarView(activity, attrs(R.attr.topBarTitle to "Loans")))
        bar.backButtonAction = { clicks += "back" }
        // setIcons takes drawable/action pairs; the single pair here becomes child 0 of
        // iconsContainer.
        bar.setIcons(listOf(R.drawable.ic_calendar to { clicks += "calendar" }))
        idle()
        assertEquals("Loans", bar.binding.titleLabel.text)
        bar.binding.backButton.performClick()
        bar.binding.iconsContainer.getChildAt(0).performClick()
        // The order of the list shows that the back action ran before the icon's action, and that
        // each ran exactly once.
        assertEquals(listOf("back", "calendar"), clicks)
    }

    @Test
    fun tipShowsOnePointerAndEndsOnItsLastStep() {
        val tip = show(TipView(activity, attrs()))
        tip.setTitle("Send money")
        tip.setArrowPointing(ArrowPointing.DOWN)
        // Reads the up and down pointers' visibility in that order. Pointing DOWN must show only
        // the down pointer.
        val pointers = listOf(R.id.tipPointerUp, R.id.tipPointerDown).map { tip.findViewById<View>(it).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE), pointers)
        tip.setLastTip()
        assertEquals(View.GONE, tip.findViewById<View>(R.id.skipButton).visibility)
        assertEquals("Close", tip.findViewById<android.widget.Button>(R.id.nextButton).text)
    }

    @Test
    fun rowsTakeTheirAttributes() {
        // isNew "true" shows the new label as soon as the view is built. A later setNew(false)
        // must hide the border as well.
        val service = show(ServiceButtonView(activity, attrs(R.attr.serviceName to "Pay bills", R.attr.isNew to "true")))
        assertEquals(View.VISIBLE, service.findViewById<View>(R.id.newLabel).visibility)
        service.setNew(false)
        assertEquals(View.GONE, service.findViewById<View>(R.id.newBorder).visibility)

        val partner = show(PartnerView(activity, attrs(R.attr.partnerName to "7-Eleven", R.attr.isSeparatorHidden to "true")))
        assertEquals("7-Eleven", partner.binding.partnerNameLabel.text)
        assertEquals(View.GONE, partner.binding.separator.visibility)

        var tapped = false
        val option = show(OptionRowView(activity, attrs(R.attr.text to "Cash in")))
        option.setOnClickListener { tapped = true }
        // The click lands on the inner card, while the listener was set on the row itself, so the
        // row has to forward the card's clicks.
        option.binding.cardViewContainer.performClick()
        assertEquals("Cash in", option.binding.optionTitleLabel.text)
        assertTrue(tapped)

        val row = show(KeyValueTextLayout(activity))
        row.setModel(KeyValueTextLayoutModel("Coverage", "₱10,000"))
        assertEquals(View.VISIBLE, row.visibility)
        // A value made of one space counts as empty, so the row hides itself instead of showing a
        // blank value.
        row.setModel(KeyValueTextLayoutModel("Deductible", " "))
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun progressViewsShowTheirStep() {
        val overlay = show(ProgressView(activity, attrs()))
        // A down event at (1,1). A true return means the overlay consumes the touch, so views
        // behind it receive nothing.
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0)
        assertTrue(overlay.dispatchTouchEvent(touch))

        val steps = show(ProgressIndicatorView(activity, attrs(R.attr.dashCount to "4")))
        steps.setProgress(2)
        assertEquals(listOf(true, true, false, false), steps.dashes.map { it.active })
        // 5 is beyond the four dashes; the dashes keep the state from setProgress(2) instead of
        // all turning active.
        steps.setProgress(5)
        assertEquals(listOf(true, true, false, false), steps.dashes.map { it.active })

        val stories = show(StoryIndicatorView(activity, attrs(R.attr.storyCount to "3")))
        // Story index 1 (zero-based) at 40: the earlier story is full at 100, the current one
        // shows 40 and the later one stays at 0.
        stories.setProgress(1, 40)
        val bars = stories.findViewById<LinearLayout>(R.id.container).let { c -> (0 until c.childCount).map { (c.getChildAt(it) as ProgressBar).progress } }
        assertEquals(listOf(100, 40, 0), bars)
    }
}
