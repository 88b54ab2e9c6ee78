/*
 * Maps layout ids to the constructors of their binding classes, and root tags back to layout ids,
 * using two static maps that the static block fills once when the class loads. getDataBinder looks
 * up the layout id and builds the binding for the given view, while getLayoutId turns a root tag
 * back into its id. Layouts not registered here give null or 0, and collectDependencies also
 * returns the base adapters' mapper, which is consulted alongside this one.
 */
package com.mytv.pro.general;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The app's data-binding mapper (what the data-binding compiler would generate): each layout's
 * binding class, and each layout's root tag ("layout/NAME_0").
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new HashMap<>();
    private static final Map<String, Integer> TAGS = new HashMap<>();

    /**
     * Registers one layout in both maps. A second call with the same id or tag replaces the
     * earlier entry, since HashMap.put overwrites.
     */
    private static void add(String name, int layoutId, BiFunction<DataBindingComponent, View, ViewDataBinding> binding) {
        BINDINGS.put(layoutId, binding);
        // For example, the name "dialog_exit" gives the tag "layout/dialog_exit_0", which
        // getLayoutId maps back to R.layout.dialog_exit.
        TAGS.put("layout/" + name + "_0", layoutId);
    }

    static {
        // A method reference like this one only fits constructors that take (component, view) in
        // that order. Bindings whose constructors take (view, component) are wrapped below in a
        // lambda that swaps the two arguments.
        add("fragment_mytv_pro_login", R.layout.fragment_mytv_pro_login, databinding.FragmentMytvProLoginBinding::new);
        add("dialog_exit", R.layout.dialog_exit, databinding.ExitDialogBindingImpl::new);
        add("fragment_simple_exit_dialog", R.layout.fragment_simple_exit_dialog, databinding.SimpleExitBinding::new);
        add("fragment_loading", R.layout.fragment_loading, databinding.FragmentLoadingBinding::new);
        add("fragment_direct_loading", R.layout.fragment_direct_loading, databinding.FragmentDirectLoadingBinding::new);
        add("fragment_portal_choice", R.layout.fragment_portal_choice, databinding.FragmentPortalChoiceBinding::new);
        add("fragment_user_info", R.layout.fragment_user_info, databinding.FragmentUserInfoBinding::new);
        // TV screen, player and their layouts
        add("fragment_channel_player", R.layout.fragment_channel_player, (c, v) -> new databinding.ChannelPlayerBinding(v, c));
        add("favorite_category", R.layout.favorite_category, (c, v) -> new databinding.FavoriteCategoryBinding(v, c));
        add("main_menu", R.layout.main_menu, (c, v) -> new databinding.MainMenuBinding(v, c));
        add("menu_style", R.layout.menu_style, (c, v) -> new databinding.MenuStyleBinding(v, c));
        add("root_layout", R.layout.root_layout, (c, v) -> new databinding.RootLayoutBinding(v, c));
        add("update_progress", R.layout.update_progress, (c, v) -> new databinding.UpdateProgressBinding(v, c));
        add("player_controls", R.layout.player_controls, (c, v) -> new databinding.PlayerControlsBinding(v, c));
        add("movie_info_player", R.layout.movie_info_player, (c, v) -> new databinding.MovieInfoPlayerBinding(v, c));
        add("layout_player_movie_info", R.layout.layout_player_movie_info, databinding.MovieInfoBinding::new);
        add("item_series", R.layout.item_series, (c, v) -> new databinding.SeriesItemBinding(v, c));
        // series, movie search and player choice screens
        add("fragment_series", R.layout.fragment_series, databinding.FragmentSeriesBinding::new);
        add("fragment_series_info", R.layout.fragment_series_info, databinding.FragmentSeriesInfoBinding::new);
        add("fragment_series_search", R.layout.fragment_series_search, databinding.FragmentSeriesSearchBinding::new);
        add("fragment_movie_search", R.layout.fragment_movie_search, databinding.FragmentMovieSearchBinding::new);
        add("item_profile", R.layout.item_profile, databinding.ItemProfileBinding::new);
        add("fragment_movie_player_choice", R.layout.fragment_movie_player_choice, databinding.FragmentMoviePlayerChoiceBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no entry, such as a layout never passed to add, yields null instead of a
        // binding.
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        return binding == null ? null : binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = TAGS.get(tag);
        // Unknown tags give 0. Checking for null first keeps the unboxing of a missing Integer
        // from throwing NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only BR._all (0) has a name here; every other id maps to null.
        return id == BR._all ? "_all" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the androidx base adapters' mapper so that the bindings it knows are looked up
        // alongside these.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
