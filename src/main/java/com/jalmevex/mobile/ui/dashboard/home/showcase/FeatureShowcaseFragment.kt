/*
 * Hosts a horizontally paged showcase whose page actions are handled by an injected presenter, and
 * which the presenter drives back through the ConnectorListView callbacks. The adapter's touch and
 * click callbacks, page selections, the close button and lifecycle events are all forwarded to the
 * presenter. Items come from the hosting activity's intent. The presenter's replies move the
 * slider, update the indicator, launch a share target or finish the activity.
 */
package com.jalmevex.mobile.ui.dashboard.home.showcase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jalmevex.mobile.databinding.FragmentFeatureShowcaseBinding
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import org.koin.core.parameter.parametersOf
import unnamed.ConnectorListView
import unnamed.PickerListener
import unnamed.ScreenContract
import unnamed.ShowcaseItem
import unnamed.ShowcaseModel
import unnamed.TopBarConfigurator
import unnamed.scope
import unnamed.setDebouncedClickListener

internal class FeatureShowcaseFragment :
    BindingFragment<FragmentFeatureShowcaseBinding>(
        FragmentFeatureShowcaseBinding::inflate,
    ),
    ConnectorListView {
    private val adapter: ShowcaseAdapter by scope.inject()
    /**
     * Resolved lazily with the current activity as a parameter, so it is first used once the
     * fragment is attached.
     */
    private val topBarConfigurator: TopBarConfigurator by scope.inject { parametersOf(requireActivity()) }
    private val presenter: PickerListener by scope.inject { parametersOf(this) }
    private val shareHelper: ScreenContract by scope.inject()
    /**
     * One instance is kept for the fragment's life so the unregister call in onViewCreated removes
     * the same callback that was registered earlier.
     */
    private val pageChangeCallback = PageChangeCallback()

    override fun showRange(
        progress: Int,
        total: Int
    ) {
        // The indicator has one dash per item, set in showItems, so progress is shown against that
        // many dashes.
        binding.indicator.setProgress(progress, total)
    }

    override fun onStart() {
        super.onStart()
        presenter.onLoadStarted()
    }

    override fun onStop() {
        super.onStop()
        presenter.onRefresh()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each touch edge and the item click go straight to a presenter method; the adapter itself
        // decides nothing.
        adapter.apply {
            onLeftTouchDown = presenter::onError
            onLeftTouchUp = presenter::onEmpty
            onRightTouchDown = presenter::onNextPage
            onRightTouchUp = presenter::onLoadFinished
            onItemClickListener = presenter::onItemAdded
        }
        binding.slider.apply {
            adapter = this@FeatureShowcaseFragment.adapter
            // Avoid registering the same callback twice
            unregisterOnPageChangeCallback(pageChangeCallback)
            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.closeButton.setDebouncedClickListener {
            presenter.onDetach()
        }
        // The activity intent must carry a ShowcaseModel under EXTRA_ITEMS; if the activity,
        // intent, extras or model is null, the !! throws.
        val items = activity
            ?.intent
            ?.extras
            ?.getParcelable<ShowcaseModel>("EXTRA_ITEMS")!!
            .items
        presenter.onItemsLoaded(items)
    }

    override fun hideList() {
        shareHelper.launchTarget(requireActivity(), "Feature showcase stories")
    }

    override fun showProgress() {
        activity?.finish()
    }

    override fun showEmptyState() {
        // ViewPager2 clamps the target to the adapter's range, so on page 0 this requests -1 and
        // stays on 0.
        binding.slider.setCurrentItem(binding.slider.currentItem - 1)
    }

    override fun showItems(items: List<ShowcaseItem>) {
        adapter.apply {
            this.items = items
            notifyDataSetChanged()
        }
        binding.indicator.setDashes(items.size)
    }

    override fun onActivityReady() {
        topBarConfigurator.configure()
        topBarConfigurator.topBar.toolbar.setBackButtonAction { activity?.finish() }
    }

    override fun clearItems() {
        // Clamped the same way, so on the last page the slider does not move.
        binding.slider.setCurrentItem(binding.slider.currentItem + 1)
    }

    override fun showMessage(deepLink: String?) {
        activity?.let {
            // The deep link, which may be null, goes back to the caller with RESULT_OK before the
            // activity finishes.
            Intent().apply { putExtra("EXTRA_FEATURE_SHOWCASE_DEEP_LINK", deepLink) }.run {
                it.setResult(Activity.RESULT_OK, this)
            }
        }
        activity?.finish()
    }

    override fun onDestroyView() {
        // The adapter comes from the scope and can outlive this view, so it is detached from the
        // slider first.
        binding.slider.adapter = null
        presenter.onAttach()
        super.onDestroyView()
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            presenter.onPageChanged(position)
        }
    }

    companion object {
        const val START_INDEX = 0
    }
}
