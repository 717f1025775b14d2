/*
 * Shows a list of DiseaseModel items in a RecyclerView, with one item_diagnosis row per item
 * showing its name, status and score. ListAdapter compares each submitted list against the last
 * one using DIFF_UTIL, then calls onBindViewHolder, which hands the item to the holder's bind.
 * Each holder sets up its click listeners once, when it is created.
 */
package com.dradavia.presentation.main.fragments.diagnosis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dradavia.R
import com.dradavia.domain.model.DiseaseModel
import com.dradavia.util.extension.setOppositeVisibility
import java.util.Locale
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_diagnosis.view.*

class DiagnosisAdapter: ListAdapter<DiseaseModel, DiagnosisAdapter.DiagnosisViewHolder>(
    DIFF_UTIL
) {

    companion object{

        /**
         * Two decimal places, so a score of 0.8567 is shown as "0.86".
         */
        private const val SCORE_FORMAT_PATTERN = "%.2f"

        private val DIFF_UTIL = object: DiffUtil.ItemCallback<DiseaseModel>() {

            // Items match only when all their fields are equal, so an item with any changed field
            // counts as removed plus inserted, not updated in place.
            override fun areItemsTheSame(oldItem: DiseaseModel, newItem: DiseaseModel): Boolean
                = oldItem == newItem

            override fun areContentsTheSame(oldItem: DiseaseModel, newItem: DiseaseModel): Boolean
                = oldItem == newItem

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiagnosisViewHolder {
        return DiagnosisViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_diagnosis, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DiagnosisViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DiagnosisViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView),
        LayoutContainer {

        fun bind(item: DiseaseModel) {

            containerView.tvDiagnosisItemTitle?.text = item.name
            containerView.tvDiagnosisItemStatus?.text = item.status
            // Locale.US keeps the decimal point a dot on every device, so 0.5 shows as "0.50" and
            // not "0,50".
            containerView.tvDiagnosisItemScore?.text = String
                .format(Locale.US, SCORE_FORMAT_PATTERN, item.score)

        }

        /**
         * Set here rather than in bind, so a recycled holder does not register the listeners again
         * on each rebind.
         */
        init {

            // Tapping either the status or the score toggles which one is shown
            containerView.tvDiagnosisItemStatus?.setOnClickListener {
                containerView.tvDiagnosisItemStatus?.setOppositeVisibility()
                containerView.tvDiagnosisItemScore?.setOppositeVisibility()
            }

            containerView.tvDiagnosisItemScore?.setOnClickListener {
                containerView.tvDiagnosisItemStatus?.setOppositeVisibility()
                containerView.tvDiagnosisItemScore?.setOppositeVisibility()
            }

        }

    }

}
