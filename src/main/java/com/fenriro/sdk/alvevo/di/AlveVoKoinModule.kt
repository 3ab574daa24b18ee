/*
 * Koin definitions for the AR effects data layer: a shared IO dispatcher, a connectivity-checking
 * interceptor, the effects API service, a Room database with its local data source, and two effect
 * repositories bound under separate qualifiers. Each definition resolves its dependencies from
 * other definitions here by type or by named qualifier. The repository provider is created as soon
 * as Koin starts and is given the internal repository. The cloud URL is resolved only when first
 * read.
 */
package com.fenriro.sdk.alvevo.di

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import app.alvevo.net.NetworkAvailabilityInterceptor
import app.alvevo.data.source.ArEffectRepository
import app.alvevo.data.db.ArEffectMigrations
import app.alvevo.data.source.remote.EffectsApiService
import app.alvevo.data.source.remote.EffectsRepositoryDependencies
import app.alvevo.data.source.remote.NetworkGuard
import ar.renrenix.di.EffectsDependencies
import app.alvevo.network.AlveVoNetworkGuard
import ar.renrenix.resources.EffectsAssetsManager
import ar.renrenix.resources.EffectsPaths
import ar.renrenix.resources.EffectsResourceManager
import com.fenriro.sdk.alvevo.data.source.ArEffectsRepositoryProvider
import com.fenriro.sdk.alvevo.data.source.BackendArEffectsRepository
import com.fenriro.sdk.alvevo.data.source.InternalArEffectsRepository
import com.fenriro.sdk.alvevo.data.source.local.EffectsDatabase
import com.fenriro.sdk.alvevo.data.source.local.EffectsLocalDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object AlveVoKoinModule {
    /**
     * This name registers the interceptor and is also used to look it up for EffectsApiService, so
     * both uses must stay equal for resolution to succeed.
     */
    const val NETWORK_AVAILABILITY_INTERCEPTOR = "networkAvailabilityInterceptor"

    val module: Module = module {
        // Every definition here that takes a dispatcher requests this qualifier, so changing this
        // one binding changes the dispatcher they all use.
        single<CoroutineDispatcher>(named("ioDispatcher")) { Dispatchers.IO }

        // A factory gets a fresh lookup from the Android context on each injection instead of
        // holding one instance.
        factory {
            androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
        single<Interceptor>(named(NETWORK_AVAILABILITY_INTERCEPTOR)) {
            NetworkAvailabilityInterceptor(
                connectivityManager = get(),
                exceptionProvider = get()
            )
        }
        single<NetworkGuard> { AlveVoNetworkGuard() }
        single {
            EffectsApiService(
                networkAvailabilityInterceptor = get(named(NETWORK_AVAILABILITY_INTERCEPTOR)),
                loggingEnabled = false
            )
        }
        // The API interface comes from the EffectsApiService singleton, so both share one
        // configured client.
        single {
            EffectsRepositoryDependencies(
                effectsApi = get<EffectsApiService>().effectsApi,
                arEffectsCloudUrl = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                    get(named("arEffectsCloudUrl"))
                },
                arEffectsResourceManager = get(),
                ioDispatcher = get(named("ioDispatcher"))
            )
        }
        // The DAO comes from the Room database singleton defined below.
        single { EffectsLocalDataSource(get<EffectsDatabase>().effectsDao, get(named("ioDispatcher"))) }
        // Both repositories share the ArEffectRepository type, so they are told apart only by
        // their qualifiers, and an unqualified request for that type matches neither.
        single<ArEffectRepository>(named("backendArEffectsRepository")) {
            BackendArEffectsRepository(
                remoteDataSource = get(),
                localDataSource = get(),
                assetEffectsProvider = get(),
                effectsPreviewManager = get(),
                ioDispatcher = get(named("ioDispatcher"))
            )
        }
        single<ArEffectRepository>(named("internalArEffectsRepository")) {
            InternalArEffectsRepository(get(), get(), get(named("ioDispatcher")))
        }
        // Created eagerly when Koin starts
        single(createdAtStart = true) {
            ArEffectsRepositoryProvider(
                get<ArEffectRepository>(named("internalArEffectsRepository")),
                get(named("ioDispatcher"))
            )
        }
        // Bound under the qualifier that EffectsRepositoryDependencies reads lazily.
        single(named("arEffectsCloudUrl")) { "" }
        single {
            EffectsResourceManager(
                assetManager = androidApplication().assets,
                storageDir = androidApplication().filesDir
            )
        }
        single { EffectsAssetsManager() }
        single { EffectsPaths() }

        single {
            EffectsDependencies(
                context = androidApplication(),
                arEffectsResourceManager = get(),
                arEffectsAssetsManager = get(),
                ioDispatcher = get(named("ioDispatcher"))
            )
        }
        single {
            // The database file is named "Effects". Registering the 1→2 migration lets Room
            // upgrade an existing version 1 database instead of failing at open.
            Room.databaseBuilder(androidApplication().applicationContext, EffectsDatabase::class.java, "Effects")
                .addMigrations(ArEffectMigrations.MIGRATION_1_2)
                .build()
        }

    }
}
