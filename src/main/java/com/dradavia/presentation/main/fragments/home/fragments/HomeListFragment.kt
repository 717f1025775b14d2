/*
 * Shows the cough list in a RecyclerView, driven by a HomeViewModel scoped to the parent fragment
 * so both fragments see the same state. initView first styles the top shadow, then attaches the
 * adapter, and only then starts observing coughsListData, so the adapter is in place before the
 * first list arrives. Taps on items and on add-note come back through the adapter listener and are
 * passed on to the view model. An analytics event is logged on every resume.
 */
package com.dradavia.presentation.main.fragments.home.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.home.labelinglist.CoughListItem
import com.dradavia.presentation.main.fragments.home.labelinglist.adapter.CoughsListAdapter
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.extension.getColorSafe
import javax.inject.Inject

class HomeListFragment : BaseDaggerFragment(R.layout.home_list_fragment),
    CoughsListAdapter.CoughsListAdapterListener {

    companion object {
        val TAG: String = HomeListFragment::class.java.name
    }

    override val applyInsets = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the parent fragment
    private val viewModel: HomeViewModel by viewModels({ requireParentFragment() }) { factory }

    /**
     * Built on first access in initRecyclerView and held by the fragment, so the same adapter
     * outlives a view recreation; that is why onDestroyView detaches it instead of dropping it.
     */
    private val coughsAdapter: CoughsListAdapter by lazy { CoughsListAdapter(this) }

    override fun initView(savedInstanceState: Bundle?) {
        initTopShadow()
        initRecyclerView()
        subscribeObservables()
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, so coming back from another screen records AnnotationModeOpen
        // again.
        analyticsHelper.logEvent(AnalyticEvent.AnnotationModeOpen)
    }

    override fun onDestroyView() {
        // Detach the adapter so it does not hold on to the destroyed RecyclerView.
        view?.findViewById<RecyclerView>(R.id.rvHomeListFragment)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Both listener callbacks only hand the tapped item to the shared view model and keep no state
     * here.
     */
    override fun onAddNoteClicked(item: CoughListItem) {
        viewModel.createNoteSelected(item)
    }

    override fun onCoughItemSelected(item: CoughListItem) {
        viewModel.setItemSelected(item)
    }

    /**
     * Gives the top shadow view a shape whose bottom edge carries an inward triangle sized
     * md_half_dimen, outlined by a resolutionBlue stroke and shaded by md_quarter_dimen elevation;
     * if the layout has no such view, nothing is set.
     */
    private fun initTopShadow() {
        requireView().findViewById<View>(R.id.viewHomeListFragmentTopShadow)?.let { viewShadow ->
            val backgroundDrawable = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setBottomEdge(TriangleEdgeTreatment(resources.getDimension(R.dimen.md_half_dimen),true))
                    .build()
            )
            // A transparent fill leaves only the stroke outline and the elevation shadow visible.
            backgroundDrawable.fillColor = ColorStateList.valueOf(Color.TRANSPARENT)
            backgroundDrawable.elevation = resources.getDimension(R.dimen.md_quarter_dimen)
            val stroke = resources.getDimension(R.dimen.divider_size)
            backgroundDrawable.setStroke(stroke, requireContext().getColorSafe(R.color.resolutionBlue))
            viewShadow.background = backgroundDrawable
        }
    }

    private fun initRecyclerView() {
        // Item animations are switched off, so list changes from submitList show at once with no
        // change animation.
        requireView().findViewById<RecyclerView>(R.id.rvHomeListFragment).let { recycler ->
            recycler.itemAnimator = null
        }

        requireView().findViewById<RecyclerView>(R.id.rvHomeListFragment)?.let { recycler ->
            recycler.adapter = coughsAdapter
        }
    }

    private fun subscribeObservables() {
        viewModel.coughsListData.observe(viewLifecycleOwner, Observer { data ->
            if (data.clearView) {
                coughsAdapter.resetState()
            }
            coughsAdapter.submitList(data.data)
        })
    }

}
