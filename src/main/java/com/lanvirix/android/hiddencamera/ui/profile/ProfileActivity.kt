package com.lanvirix.android.hiddencamera.ui.profile

import android.os.Bundle
import android.widget.FrameLayout

import androidx.fragment.app.commit

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityProfileBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity(R.layout.activity_profile) {

    //region Variables

    private val binding by viewBinding(ActivityProfileBinding::inflate)

    //endregion

    //region Base methods

    override fun afterViewCreated() {}

    override val viewAds: FrameLayout get() = binding.viewAds

    /**
     * The fragment is added only on first creation; a recreated activity keeps the ProfileFragment
     * that the fragment manager restores.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the root by the system window insets so content is not drawn under the system bars.
        binding.viewRoot.applySystemWindowInsetsPadding()

        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.frContainer,
                    ProfileFragment()
                )
            }
        }
    }

    //endregion
}
