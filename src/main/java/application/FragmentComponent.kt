package application

import androidx.fragment.app.Fragment
import com.jalvavia.mytv.ui.login.MytvProLoginFragment
import logininjection.LoginInjector
import playerinjection.PlayerChoiceInjector
import searchinjection.SearchInjector
import seriesinjection.SeriesInfoInjector
import seriesinjection.SeriesInjector

/**
 * One fragment's component over the app container (where Hilt generates one): it fills that
 * fragment's injected fields. Only the login screen has any; the other screens take their view
 * models from the container's factory.
 */
class FragmentComponent(private val container: AppContainer, private val fragment: Fragment) :
    LoginInjector, PlayerChoiceInjector, SearchInjector, SeriesInjector, SeriesInfoInjector {

    override fun injectLogin() {
        val login = fragment as MytvProLoginFragment
        login.deviceInfo = container.deviceInfo
        login.stalkerMac = container.deviceInfo.mac
    }

    override fun injectPlayerChoice() {}

    override fun injectSearch() {}

    override fun injectSeries() {}

    override fun injectSeriesInfo() {}
}
