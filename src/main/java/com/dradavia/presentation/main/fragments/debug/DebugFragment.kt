/*
 * Debug screen that wires buttons to DebugViewModel actions and renders its LiveData streams:
 * cough tracking items into a list, remote configs and virtual cohorts into text views, user info
 * into a text field, and log file URIs into a system share chooser. initView must run after the
 * view exists, because every helper calls requireView. Listeners and the adapter are set up before
 * observers subscribe, so the first emissions find the adapter ready. The share button is shown
 * only for the qa build type.
 */
package com.dradavia.presentation.main.fragments.debug

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.dradavia.BuildConfig
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.debug.adapter.DebugAdapter
import com.dradavia.presentation.main.fragments.debug.viewmodel.DebugViewModel
import java.util.LinkedList
import javax.inject.Inject

class DebugFragment : BaseDaggerFragment(R.layout.debug_fragment) {

    /**
     * Null until initRecyclerView finds the list view; while it is null, the observer skips
     * updates.
     */
    private var adapter: DebugAdapter? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so factory must be injected before viewModel is
     * first read.
     */
    private val viewModel: DebugViewModel by viewModels { factory }

    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        initRecyclerView()

        subscribeObservables()

        // Compares the build type name as an exact string, so every other build type hides the
        // button.
        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugShareLogs)
            ?.run {
                isVisible = BuildConfig.BUILD_TYPE == "qa"
            }
    }

    private fun initListeners() {
        requireView()
            .findViewById<AppCompatImageView>(R.id.ivDebugFragmentBack)
            .setOnClickListener {
                findNavController().popBackStack()
            }

        // Safe calls here let a layout omit any of these buttons without a crash.
        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugGetConfigs)
            ?.setOnClickListener {
                viewModel.showConfigs()
            }

        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugRefreshConfigs)
            ?.setOnClickListener {
                viewModel.showConfigs(true)
            }

        // The cohort buttons differ only in the flags passed to showCohorts: none, true, or true
        // and true.
        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugSyncVirtualCohorts)
            ?.setOnClickListener {
                viewModel.showCohorts(true)
            }

        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugShowLocalVirtualCohorts)
            ?.setOnClickListener {
                viewModel.showCohorts()
            }

        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugSyncVirtualCohortsForce)
            ?.setOnClickListener {
                viewModel.showCohorts(true, true)
            }

        requireView()
            .findViewById<MaterialButton>(R.id.btnFragmentDebugShareLogs)
            ?.setOnClickListener {
                viewModel.shareLogs()
            }
    }

    private fun initRecyclerView() {
        requireView()
            .findViewById<RecyclerView>(R.id.rvDebugFragment)?.let {
                // Starts empty; contents arrive through update when coughTrackingData emits.
                adapter = DebugAdapter(LinkedList())
                it.adapter = adapter
            }
    }

    private fun subscribeObservables() {

        viewModel.coughTrackingData.observe(viewLifecycleOwner) { data ->
            data?.let {
                adapter?.update(data)
            }
        }

        viewModel.configsLiveData.observe(viewLifecycleOwner) {

            // Progress is hidden on every emission and shown again only for Loading, so Success or
            // any other state ends the spinner.
            progressHandler?.hideProgress()

            when (it) {
                is Resource.Loading -> {
                    progressHandler?.showProgress()
                }

                is Resource.Success -> {
                    requireView()
                        .findViewById<TextView>(R.id.tvFragmentDebugRemoteConfigs)
                        .text = it.data
                }

                else -> {

                }
            }
        }

        // Uses the same progress pattern as configs; Success writes the text into the cohorts
        // view.
        viewModel.virtualCohortsLiveData.observe(viewLifecycleOwner) {

            progressHandler?.hideProgress()

            when (it) {
                is Resource.Loading -> {
                    progressHandler?.showProgress()
                }

                is Resource.Success -> {
                    requireView()
                        .findViewById<TextView>(R.id.tvFragmentDebugVirtualCohorts)
                        .text = it.data
                }

                else -> {

                }
            }
        }

        // Each emitted uri is sent as an ACTION_SEND stream with a wildcard MIME type through a
        // chooser, so the user picks the target app.
        viewModel.shareLogsEventLiveData.observe(viewLifecycleOwner) { uri ->
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "*/*"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            ContextCompat.startActivity(
                requireContext(),
                Intent.createChooser(shareIntent, "Share File"),
                null
            )
        }

        // Shows the user id and language together as two lines in one text view.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            requireView()
                .findViewById<TextView>(R.id.etFragmentDebugUserId)
                ?.text = "UserId = ${it.userId}\nUserLanguage = ${it.language}"
        }
    }
}
