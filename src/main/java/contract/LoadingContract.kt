package contract

import com.jalvavia.tvmanager.data.Profile

/** What the loading screen asks of its view model. */
sealed class LoadingIntent {
    /** The profile to log in with from now on (stored as the one in use). */
    data class SetProfile(val profile: Profile) : LoadingIntent()
    object Cancel : LoadingIntent()
    object Retry : LoadingIntent()
}

/** Where the login stands. */
sealed class LoadingStatus {
    object Starting : LoadingStatus()
    data class Success(val data: Any) : LoadingStatus()
}

/** What the loading screen does once. */
sealed class LoadingEffect {
    data class LogError(val message: String?) : LoadingEffect()
    object NavigateToLogin : LoadingEffect()
    object NavigateToTv : LoadingEffect()
    data class ShowMessage(val message: String?) : LoadingEffect()
    data class UpdateTitle(val title: String?) : LoadingEffect()
}
