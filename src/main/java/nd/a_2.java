package nd;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalvavia.mytv.Hilt_MyTvApplication;

/** Hilt's DefaultViewModelFactories under its obfuscated name: {@code a} getFragmentFactory. */
public final class a_2 {
    private a_2() {
    }

    /** The app's view-model factory, which builds every view model from the container. */
    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((Hilt_MyTvApplication) fragment.requireActivity().getApplication()).getContainer().getViewModelFactory();
    }
}
