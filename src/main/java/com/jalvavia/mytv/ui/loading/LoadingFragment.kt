/*
 * Concrete loading screen that uses LoadingViewModel and, after a successful login, saves the
 * profile's js path under "stalkerPath".
 */
package com.jalvavia.mytv.ui.loading

import androidx.fragment.app.viewModels
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPref
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.stalker.api.model.profile.ProfileJs
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.encodeToString

@AndroidEntryPoint
class LoadingFragment : BaseLoadingFragment() {

    private val loadingViewModel: LoadingViewModel by viewModels()

    override fun getViewModel(): LoadingViewModel = loadingViewModel

    override fun onLoginResult(loginData: Any) {
        // The cast throws if the view model delivers anything other than ProfileJs. When js is
        // null, the value stored is the string "null".
        val path = (loginData as ProfileJs).js?.path.toString()
        val preferences = requireContext().sharedPref
        // Encoding a String produces a quoted JSON string, so readers must decode it rather than
        // use the raw preference value.
        val encoded = json.encodeToString(path)
        val editor = preferences.edit()
        editor.putString("stalkerPath", encoded)
        editor.apply()
    }

}
