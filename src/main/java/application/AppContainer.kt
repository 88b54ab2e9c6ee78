/*
 * Builds the app's object graph once, when the container is created: first the Room database,
 * preferences and device info, then the shared OkHttp client and the Retrofit APIs on it, then
 * repositories over the DAOs and APIs, and last the view-model factory and worker factory that
 * hand them out. Kotlin runs property initializers in declaration order, so a property may only
 * use properties declared above it. Repositories are single instances shared by every view model
 * the factory builds. The inject functions push fields into the application and into services
 * reached from BaseService.onCreate.
 */
package application

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import app.data.AppDatabase
import base.BaseService
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.device.viewmodel.DeviceVM
import com.jalvavia.extension.json
import com.jalvavia.extension.sharedPreferences
import com.jalvavia.mytv.Hilt_MyTvApplication
import com.jalvavia.mytv.MyTvApplication
import com.jalvavia.mytv.ui.loading.viewmodel.LoadingViewModel
import com.jalvavia.mytv.ui.movie.viewmodel.MovieVM
import com.jalvavia.mytv.ui.series.viewmodel.SeriesVM
import com.jalvavia.mytv.ui.series.viewmodel.StalkerSeriesVM
import com.jalvavia.mytv.ui.tv.viewmodel.ChannelVM
import com.jalvavia.mytv.ui.tv.viewmodel.StalkerTvVM
import com.jalvavia.stalker.api.StalkerApi
import com.jalvavia.stalker.repository.StalkerSeriesRepository
import com.jalvavia.stalker.repository.StalkerTvRepository
import com.jalvavia.stalker.viewmodel.StalkerLoginVM
import com.jalvavia.tvmanager.repository.CategoryRepository
import com.jalvavia.tvmanager.repository.ChannelSortRepository
import com.jalvavia.tvmanager.repository.ProfileRepository
import com.jalvavia.tvmanager.repository.SeriesRepository
import com.jalvavia.tvmanager.service.ChannelUpdateService
import com.jalvavia.tvmanager.viewmodel.ProfileVM
import com.jalvavia.tvmanager.viewmodel.category.CategoryVM
import deviceapi.DeviceApi
import deviceauth.DeviceAuthInterceptor
import deviceinfo.DeviceInfo
import history.HistoryRepository
import id.SeriesCache
import network.HostMapInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import repository.ChannelRepository
import retrofit2.Retrofit
import retrofit2.create
import store.AppStore
import work.InjectedWorkerFactory

/**
 * The app's objects, made once: database and DAOs, HTTP clients, repositories, and the factory
 * that builds every view model from them (the work Hilt's generated components would do).
 */
class AppContainer(context: Context) {
    /**
     * Only the application context is kept, so a passed Activity is not held by the database,
     * preferences and device info built from it.
     */
    val context: Context = context.applicationContext
    val database: AppDatabase = Room.databaseBuilder(this.context, AppDatabase::class.java, "mytv.db").build()
    val preferences = sharedPreferences(this.context)
    val deviceInfo = DeviceInfo(this.context)

    /**
     * Every API client starts from this one, so HostMapInterceptor runs on all requests; clients
     * derived with newBuilder keep it and add their own interceptors after it.
     */
    private val client = OkHttpClient.Builder().addInterceptor(HostMapInterceptor.fromSystemProperty()).build()
    val deviceAuthInterceptor = DeviceAuthInterceptor()

    /**
     * Responses are decoded with the shared json codec, which ignores unknown keys and parses
     * leniently.
     */
    private fun retrofit(client: OkHttpClient, baseUrl: String): Retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    /**
     * Two DeviceApi instances share one base URL: the first uses the plain client and the second
     * adds deviceAuthInterceptor. The repository is given that same interceptor instance, not a
     * copy.
     */
    val deviceRepository = DeviceRepository(
        retrofit(client, "https://devices.example/").create<DeviceApi>(),
        retrofit(client.newBuilder().addInterceptor(deviceAuthInterceptor).build(), "https://devices.example/").create<DeviceApi>()
    ).also {
        it.deviceAuthInterceptor = deviceAuthInterceptor
        it.deviceInfo = deviceInfo
    }
    val stalkerApi: StalkerApi = retrofit(client, "https://portal.example/").create()

    val historyRepository = HistoryRepository(database.historyDao())
    val categoryRepository = CategoryRepository(database.historyDao(), database.categorySortDao())
    val channelSortRepository = ChannelSortRepository(database.channelDao())
    val stalkerTvRepository = StalkerTvRepository(stalkerApi, preferences, database.channelDao(), database.historyDao())
    /**
     * Must stay below stalkerTvRepository, which it takes; declared above it, it would receive
     * null.
     */
    val channelRepository = ChannelRepository(database.channelDao(), stalkerTvRepository)
    val stalkerSeriesRepository = StalkerSeriesRepository(stalkerApi, preferences, database.seriesDao())
    val seriesRepository = SeriesRepository(database.seriesDao())
    val profileRepository = ProfileRepository(database.profileDao())

    /** Builds each of the app's view models. */
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            CategoryVM::class.java -> CategoryVM(historyRepository, categoryRepository)
            ChannelVM::class.java -> ChannelVM(historyRepository, stalkerTvRepository, channelRepository, channelSortRepository)
            // SeriesCache and AppStore are created anew for each SeriesVM, so no other view model
            // shares them.
            SeriesVM::class.java -> SeriesVM(stalkerSeriesRepository, SeriesCache(), seriesRepository, historyRepository, AppStore())
            StalkerSeriesVM::class.java -> StalkerSeriesVM(stalkerSeriesRepository, historyRepository, categoryRepository)
            ProfileVM::class.java -> ProfileVM(profileRepository)
            DeviceVM::class.java -> DeviceVM(deviceRepository)
            StalkerTvVM::class.java -> StalkerTvVM(stalkerTvRepository)
            StalkerLoginVM::class.java -> StalkerLoginVM(stalkerApi, preferences)
            MovieVM::class.java -> MovieVM(stalkerApi, stalkerTvRepository)
            LoadingViewModel::class.java -> LoadingViewModel(stalkerApi, preferences)
            else -> throw IllegalArgumentException("Unknown view model $modelClass")
        } as T
    }

    val workerFactory = InjectedWorkerFactory()

    /** Fills the application's injected fields. */
    fun inject(application: Hilt_MyTvApplication) {
        // Only a MyTvApplication receives the worker factory; any other Hilt_MyTvApplication is
        // left unchanged.
        if (application is MyTvApplication) application.workerFactory = workerFactory
    }

    /** Fills a service's injected fields. */
    fun inject(service: BaseService) {
        // Called from BaseService.onCreate. Only ChannelUpdateService has a field to fill here;
        // any other service is left as it is.
        if (service is ChannelUpdateService) service.channelRepository = channelRepository
    }
}
