/*
 * Lists the note topics, each tying a label string to a small and a big icon; a note list row
 * shows the label with the small icon at its start.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dradavia.R

enum class NotesType(
    @StringRes val text: Int,
    @DrawableRes val smallIcon: Int,
    @DrawableRes val bigIcon: Int
) {
    OTHER(R.string.notes_topic_other, R.drawable.ic_notes_topic_other, R.drawable.ic_notes_topic_other_big),
    FOOD(R.string.notes_topic_food, R.drawable.ic_notes_topic_food, R.drawable.ic_notes_topic_food_big),
    ACTIVITY(R.string.notes_topic_activity, R.drawable.ic_notes_topic_activity, R.drawable.ic_notes_topic_activity_big),
    MEDICATION(R.string.notes_topic_medication, R.drawable.ic_notes_topic_medication, R.drawable.ic_notes_topic_medication_big)
}
