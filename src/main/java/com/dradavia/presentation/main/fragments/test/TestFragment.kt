/*
 * Shows the token carried by the navigation argument in the fragment's text view once the view
 * exists.
 */
package com.dradavia.presentation.main.fragments.test

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment

class TestFragment : BaseDaggerFragment(R.layout.fragment_test) {

    val args: TestFragmentArgs by navArgs()

    override fun initView(savedInstanceState: Bundle?) {
        // The safe call leaves the view untouched when the layout has no view with that id.
        requireView().findViewById<TextView>(R.id.tvFragmentTestToken)?.let {
            val token = args.RecordingArgs.token
            it.text = "token: $token"
        }
    }
}
