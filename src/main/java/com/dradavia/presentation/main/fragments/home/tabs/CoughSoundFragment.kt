/*
 * Shows the playback sound list from the parent fragment's HomeViewModel. One observer passes each
 * list snapshot to the adapter, decides per update whether items animate and toggles the empty
 * label. A second observer rebinds individual rows by position. Adapter clicks for play and pause
 * and both labeling actions are forwarded to the view model with the row position.
 */
package com.dradavia.presentation.main.fragments.home.tabs

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackListAdapter
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel
import com.dradavia.presentation.main.fragments.home.viewmodel.SelectedPlaybackListData
import com.dradavia.util.extension.setVisibility
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cough_sounds.*

class CoughSoundFragment : BaseDaggerFragment(R.layout.fragment_cough_sounds), PlaybackListAdapter.OnPlaybackListener,
  PlaybackListAdapter.OnLabelingListener {
  
  @Inject
  lateinit var factory: ViewModelProvider.Factory
  
  // Scoping to the parent fragment shares one view model with the parent and its other children.
  // The factory must already be injected when this is first read.
  private val viewModel: HomeViewModel by viewModels({ requireParentFragment() }, factoryProducer = { factory })
  
  // The fragment keeps this lazily built adapter, so it outlives each view and is reused when the
  // view is recreated.
  private val playbackListAdapter by lazy {
    PlaybackListAdapter().also {
      it.onPlaybackListener = this
      it.onLabelingListener = this
    }
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    subscribeObservables()
    
    initPlaybackListRecyclerView()
  }
  
  private fun subscribeObservables() {
    viewModel.selectedCoughsListLiveData.observe(viewLifecycleOwner, object : Observer<SelectedPlaybackListData> {
      override fun onChanged(data: SelectedPlaybackListData) {
        playbackListAdapter.animationEnabled = data.withAnimation
        if (data.withAnimation) {
          // When an update asks for no animation, the animator is removed, so rows change without
          // animating.
          rvPlaybackList.itemAnimator = DefaultItemAnimator()
        } else {
          rvPlaybackList.itemAnimator = null
        }
        // The label shows when the list is null or has no items.
        tvEmptyLabel?.setVisibility(data.playbackSounds.isNullOrEmpty())
        
        playbackListAdapter.submitList(data.playbackSounds)
      }
    })
    
    viewModel.playbackUpdatePositionsLiveData.observe(viewLifecycleOwner, object : Observer<List<Int>> {
      override fun onChanged(positions: List<Int>) {
        // A null payload asks for a full rebind of each listed row.
        positions.forEach { playbackListAdapter.notifyItemChanged(it, null) }
      }
    })
  }
  
  private fun initPlaybackListRecyclerView() {
    rvPlaybackList?.run {
      // The view starts without an animator, and each list update decides whether to add one.
      itemAnimator = null
      layoutManager = LinearLayoutManager(requireContext())
      adapter = playbackListAdapter
    }
  }
  
  override fun onPlayPauseClick(position: Int) {
    viewModel.playPause(position)
  }
  
  override fun onNotMyCoughClicked(position: Int) {
    viewModel.onNotMyCoughClicked(position)
  }
  
  override fun onNotACoughClicked(position: Int) {
    viewModel.onNotACoughClicked(position)
  }
  
  override fun onDestroyView() {
    // Detaching the adapter lets the destroyed RecyclerView be released while the fragment keeps
    // the adapter for the next view.
    rvPlaybackList.adapter = null
    super.onDestroyView()
  }
}
