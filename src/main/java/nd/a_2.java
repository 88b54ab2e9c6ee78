package nd;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import application.ProgressBindingBase;

/** Hilt's DefaultViewModelFactories under its obfuscated name: {@code a} getFragmentFactory. */
public final class a_2 {
    private a_2() {
    }

    /** The app's view-model factory, which builds every view model from the container. */
    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((ProgressBindingBase) fragment.requireActivity().getApplication()).getContainer().getViewModelFactory();
    }
}
