/*
 * Builds and wires the application's object graph: a root singleton component creates every shared
 * service lazily, and child components for activity-retained scope, activities, fragments, views,
 * view models and services hand those services out or inject them. Control starts at builder(),
 * which needs the application-context module, and goes down through nested builders, each holding
 * references to all of its parent components. Each singleton field is a DoubleCheck around a
 * SwitchingProvider whose integer id picks a constructor case. So each shared object is built on
 * its first get(), pulling its own dependencies in the same way, and is reused from then on.
 */
package org.alnetor.lissen;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.ExoPlayer;

import coil3.ImageLoader;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider;
import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider;
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookShelfApiService;
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository;
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService;
import org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider;
import org.alnetor.lissen.channel.audiobookshelf.common.api.library.AudioBookshelfLibrarySyncService;
import org.alnetor.lissen.channel.audiobookshelf.common.api.podcast.AudioBookshelfPodcastSyncService;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.AuthMethodResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryPageResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AudiobookshelfOAuthCallbackActivity;
import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AudiobookshelfOAuthCallbackActivity_MembersInjector;
import org.alnetor.lissen.channel.audiobookshelf.library.LibraryAudiobookshelfChannel;
import org.alnetor.lissen.channel.audiobookshelf.library.converter.BookResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.library.converter.LibraryOrderingRequestConverter;
import org.alnetor.lissen.channel.audiobookshelf.library.converter.LibrarySearchItemsConverter;
import org.alnetor.lissen.channel.audiobookshelf.podcast.PodcastAudiobookshelfChannel;
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastOrderingRequestConverter;
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastPageResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastResponseConverter;
import org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastSearchItemsConverter;
import org.alnetor.lissen.channel.common.OAuthContextCache;
import org.alnetor.lissen.common.NetworkService;
import org.alnetor.lissen.common.RunningComponent;
import org.alnetor.lissen.content.LissenDataManagementActivity;
import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.content.cache.persistent.ContentAutoCachingService;
import org.alnetor.lissen.content.cache.persistent.ContentCachingManager;
import org.alnetor.lissen.content.cache.persistent.ContentCachingNotificationService;
import org.alnetor.lissen.content.cache.persistent.ContentCachingProgress;
import org.alnetor.lissen.content.cache.persistent.ContentCachingService;
import org.alnetor.lissen.content.cache.persistent.ContentCachingService_MembersInjector;
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule_ProvideAppDatabaseFactory;
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule_ProvideCachedBookDaoFactory;
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule_ProvideCachedBookmarkDaoFactory;
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule_ProvideCachedLibraryDaoFactory;
import org.alnetor.lissen.content.cache.persistent.LocalCacheRepository;
import org.alnetor.lissen.content.cache.persistent.LocalCacheStorage;
import org.alnetor.lissen.content.cache.persistent.OfflineBookStorageProperties;
import org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository;
import org.alnetor.lissen.content.cache.persistent.api.CachedBookmarkRepository;
import org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository;
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityConverter;
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityDetailedConverter;
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityRecentConverter;
import org.alnetor.lissen.content.cache.persistent.converter.CachedBookmarkEntityConverter;
import org.alnetor.lissen.content.cache.persistent.converter.CachedLibraryEntityConverter;
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao;
import org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao;
import org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao;
import org.alnetor.lissen.content.cache.temporary.CachedBookmarkProvider;
import org.alnetor.lissen.content.cache.temporary.CachedCoverProvider;
import org.alnetor.lissen.content.cache.temporary.ShortTermCacheStorageProperties;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;
import org.alnetor.lissen.playback.LissenMediaButtonReceiver;
import org.alnetor.lissen.playback.LissenMediaButtonReceiver_MembersInjector;
import org.alnetor.lissen.playback.MediaModule_ProvideExoPlayerFactory;
import org.alnetor.lissen.playback.MediaModule_ProvideMediaCacheFactory;
import org.alnetor.lissen.playback.MediaRepository;
import org.alnetor.lissen.playback.MediaSessionProvider;
import org.alnetor.lissen.playback.PlaybackEnhancerService;
import org.alnetor.lissen.playback.service.PlaybackNotificationService;
import org.alnetor.lissen.playback.service.PlaybackService;
import org.alnetor.lissen.playback.service.PlaybackService_MembersInjector;
import org.alnetor.lissen.playback.service.PlaybackSynchronizationService;
import org.alnetor.lissen.playback.service.PlaybackTimer;
import org.alnetor.lissen.shortcuts.ContinuePlaybackShortcut;
import org.alnetor.lissen.ui.activity.AppActivity;
import org.alnetor.lissen.ui.activity.AppActivity_MembersInjector;
import org.alnetor.lissen.ui.components.BookCoverFetcherFactory;
import org.alnetor.lissen.ui.components.ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory;
import org.alnetor.lissen.ui.components.ImageLoaderModule_ProvideCustomImageLoaderFactory;
import org.alnetor.lissen.viewmodel.CachingModelView;
import org.alnetor.lissen.viewmodel.CachingModelView_HiltModules;
import org.alnetor.lissen.viewmodel.CachingModelView_HiltModules_BindsModule_Binds_LazyMapKey;
import org.alnetor.lissen.viewmodel.CachingModelView_HiltModules_KeyModule_Provide_LazyMapKey;
import org.alnetor.lissen.viewmodel.LibraryViewModel;
import org.alnetor.lissen.viewmodel.LibraryViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.alnetor.lissen.viewmodel.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.alnetor.lissen.viewmodel.LoginViewModel;
import org.alnetor.lissen.viewmodel.LoginViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.alnetor.lissen.viewmodel.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.alnetor.lissen.viewmodel.PlayerViewModel;
import org.alnetor.lissen.viewmodel.PlayerViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.alnetor.lissen.viewmodel.PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.alnetor.lissen.viewmodel.SettingsViewModel;
import org.alnetor.lissen.viewmodel.SettingsViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import org.alnetor.lissen.viewmodel.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import org.alnetor.lissen.widget.PlayerWidgetStateService;
import org.alnetor.lissen.widget.WidgetPlaybackController;

/**
 * Root holder of the component graph; it is never instantiated itself and only exposes a static
 * builder that yields the singleton component implementation.
 */
public final class DaggerLissenApplication_HiltComponents_SingletonC {
  /**
   * Private so the only way in is builder(); the nested classes do all the work.
   */
  private DaggerLissenApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new, empty Builder, and build() on it creates an independent graph with
   * its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root component needs; build() refuses to run until it has been
   * supplied.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called, and build() checks for exactly that
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at once with a NullPointerException, so a later null can only
     * mean the setter was never called.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the context module was not set; otherwise it creates the
     * singleton component, whose constructor sets up every provider before it returns.
     */
    public LissenApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the activity-retained child of the singleton component and requires a
   * SavedStateHandleHolder before build() succeeds.
   */
  private static final class ActivityRetainedCBuilder implements LissenApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is refused here, so build() only fails when this setter was skipped.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ActivityRetainedC build() {
      // The requirement check comes before construction, so a retained component is never made
      // without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component bound to one Activity, chained under a given singleton and
   * retained component so the activity sees both parents.
   */
  private static final class ActivityCBuilder implements LissenApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException immediately rather than at build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ActivityC build() {
      // build() throws IllegalStateException when activity() was not called; the parent components
      // come from the constructor and are not checked.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under an activity component, carrying all three ancestors so that
   * later view builders can reach them.
   */
  private static final class FragmentCBuilder implements LissenApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null right away; build() then only needs to check that the setter ran.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.FragmentC build() {
      // The fragment must have been supplied; the new component keeps only its ancestors, not the
      // fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component for a View hosted inside a fragment, so it is chained under the
   * fragment component as well as the activity.
   */
  private static final class ViewWithFragmentCBuilder implements LissenApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null views are refused at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view() was never called; the view itself is not kept
      // by the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component for a View attached directly to an activity, with no fragment in its
   * chain of parents.
   */
  private static final class ViewCBuilder implements LissenApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Null views are refused here.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ViewC build() {
      // Checks that view() ran before creating the component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the per-view-model component; it is chained under the singleton and activity-retained
   * components, not under an activity, so the view models it creates hold no activity reference.
   */
  private static final class ViewModelCBuilder implements LissenApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle is stored after a null check; it is required at build() even though the view
      // models built here take only singletons.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is required too; a null value throws NullPointerException here.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ViewModelC build() {
      // Both inputs are checked in turn, so a builder missing either one throws
      // IllegalStateException for the first one missing, handle before lifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the singleton component; services have no activity
   * or retained parent.
   */
  private static final class ServiceCBuilder implements LissenApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Rejects null services immediately.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LissenApplication_HiltComponents.ServiceC build() {
      // build() fails if service() was never called; otherwise the component is created with
      // access to singletons only.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for fragment-hosted views; it injects nothing and only holds its parent chain,
   * so any view injection here would be served from those parents.
   */
  private static final class ViewWithFragmentCImpl extends LissenApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference, following the same pattern as the other components, where it is passed to
     * child builders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component: it offers the view-model factory and a builder for views inside the
   * fragment, and injects no fragment members itself.
   */
  private static final class FragmentCImpl extends LissenApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder so child views can reach this fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments use the same kind of factory as their activity: the call is forwarded to the
     * activity component, which makes a fresh factory with the same view-model keys.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call makes a new builder tied to this fragment and its ancestors; the caller must still
     * supply a view.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for views attached directly to an activity; like the fragment-view one it carries
   * only its parent chain.
   */
  private static final class ViewCImpl extends LissenApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: it injects the two activities that have members, supplies the view-model
   * factory and keys, and opens fragment, view and view-model child builders.
   */
  private static final class ActivityCImpl extends LissenApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to the fragment and view builders so their components point back at
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * The public entry point only forwards to the private helper, which sets each member and
     * returns the instance.
     */
    @Override
    public void injectAudiobookshelfOAuthCallbackActivity(
        AudiobookshelfOAuthCallbackActivity audiobookshelfOAuthCallbackActivity) {
      injectAudiobookshelfOAuthCallbackActivity2(audiobookshelfOAuthCallbackActivity);
    }

    /**
     * No members are set on this activity, so the call returns at once and leaves the instance as
     * it was.
     */
    @Override
    public void injectLissenDataManagementActivity(
        LissenDataManagementActivity lissenDataManagementActivity) {
    }

    /**
     * Forwards to the helper that sets preferences, image loader and network service.
     */
    @Override
    public void injectAppActivity(AppActivity appActivity) {
      injectAppActivity2(appActivity);
    }

    /**
     * Each call creates a new factory holding the five-entry key map and a new ViewModelCBuilder,
     * so each factory creates view models under a view-model component built from that builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Marks which view-model classes this graph can supply: each entry maps a class-name key to
     * the Boolean that its key module provides.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are stored as class-name strings inside LazyClassKeyMap and matched to a Class by
      // name; the builder is sized for the five view models listed.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(5).put(CachingModelView_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CachingModelView_HiltModules.KeyModule.provide()).put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a fresh builder each time, chained to the same singleton and retained components as
     * this activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * New fragment builders carry this activity component, so fragments share its parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New view builders for activity-level views, carrying this component's chain.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Every value comes from a singleton provider, so repeated injections of this activity receive
     * the same instances; the first get() on any of them may build that object and its
     * dependencies.
     */
    private AudiobookshelfOAuthCallbackActivity injectAudiobookshelfOAuthCallbackActivity2(
        AudiobookshelfOAuthCallbackActivity instance) {
      // The auth service fetched next also takes the OAuth context cache, and DoubleCheck makes
      // both calls return the same cache object.
      AudiobookshelfOAuthCallbackActivity_MembersInjector.injectContextCache(instance, singletonCImpl.oAuthContextCacheProvider.get());
      AudiobookshelfOAuthCallbackActivity_MembersInjector.injectAuthService(instance, singletonCImpl.audiobookshelfAuthServiceProvider.get());
      // Fetching the media provider can build much of the graph on first use: channels, local
      // cache repository, cover and bookmark providers.
      AudiobookshelfOAuthCallbackActivity_MembersInjector.injectMediaProvider(instance, singletonCImpl.lissenMediaProvider.get());
      AudiobookshelfOAuthCallbackActivity_MembersInjector.injectPreferences(instance, singletonCImpl.lissenSharedPreferencesProvider.get());
      AudiobookshelfOAuthCallbackActivity_MembersInjector.injectHostProvider(instance, singletonCImpl.audiobookshelfHostProvider.get());
      return instance;
    }

    /**
     * Sets three members in turn and returns the same instance it was given.
     */
    private AppActivity injectAppActivity2(AppActivity instance) {
      AppActivity_MembersInjector.injectPreferences(instance, singletonCImpl.lissenSharedPreferencesProvider.get());
      // The image loader is the same singleton that SingletonCImpl.getImageLoader() returns, so
      // the activity and other callers share one loader.
      AppActivity_MembersInjector.injectImageLoader(instance, singletonCImpl.provideCustomImageLoaderProvider.get());
      AppActivity_MembersInjector.injectNetworkService(instance, singletonCImpl.networkServiceProvider.get());
      return instance;
    }
  }

  /**
   * Service component: it injects the caching and playback services from singletons and keeps
   * nothing of its own beyond the parent reference.
   */
  private static final class ServiceCImpl extends LissenApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Forwards to the helper that sets the five caching-related members.
     */
    @Override
    public void injectContentCachingService(ContentCachingService contentCachingService) {
      injectContentCachingService2(contentCachingService);
    }

    /**
     * Forwards to the helper that sets the nine playback-related members.
     */
    @Override
    public void injectPlaybackService(PlaybackService playbackService) {
      injectPlaybackService2(playbackService);
    }

    /**
     * Fills members in declaration order; all five values are singletons, so a restarted service
     * gets the same manager, repository, progress bus and notification service.
     */
    private ContentCachingService injectContentCachingService2(
        ContentCachingService instance) {
      ContentCachingService_MembersInjector.injectContentCachingManager(instance, singletonCImpl.contentCachingManagerProvider.get());
      ContentCachingService_MembersInjector.injectMediaProvider(instance, singletonCImpl.lissenMediaProvider.get());
      ContentCachingService_MembersInjector.injectLocalCacheRepository(instance, singletonCImpl.localCacheRepositoryProvider.get());
      // The progress object injected here is the same one CachingModelView receives, so the
      // service and that view model share one instance.
      ContentCachingService_MembersInjector.injectCacheProgressBus(instance, singletonCImpl.contentCachingProgressProvider.get());
      ContentCachingService_MembersInjector.injectNotificationService(instance, singletonCImpl.contentCachingNotificationServiceProvider.get());
      return instance;
    }

    /**
     * Injects the shared player and its helpers; because all come from DoubleCheck providers, the
     * player here is the same one the enhancer, notification, session, sync and timer objects were
     * built with.
     */
    private PlaybackService injectPlaybackService2(PlaybackService instance) {
      PlaybackService_MembersInjector.injectExoPlayer(instance, singletonCImpl.provideExoPlayerProvider.get());
      PlaybackService_MembersInjector.injectMediaSessionProvider(instance, singletonCImpl.mediaSessionProvider.get());
      PlaybackService_MembersInjector.injectMediaProvider(instance, singletonCImpl.lissenMediaProvider.get());
      PlaybackService_MembersInjector.injectPlaybackSynchronizationService(instance, singletonCImpl.playbackSynchronizationServiceProvider.get());
      PlaybackService_MembersInjector.injectSharedPreferences(instance, singletonCImpl.lissenSharedPreferencesProvider.get());
      // The same LissenMediaProvider instance is set twice, once as media provider and once as
      // channel provider, since both members are bound to one singleton.
      PlaybackService_MembersInjector.injectChannelProvider(instance, singletonCImpl.lissenMediaProvider.get());
      PlaybackService_MembersInjector.injectRequestHeadersProvider(instance, singletonCImpl.requestHeadersProvider.get());
      PlaybackService_MembersInjector.injectPlaybackTimer(instance, singletonCImpl.playbackTimerProvider.get());
      // The media cache is created once on the first get() and shared by every later injection.
      PlaybackService_MembersInjector.injectMediaCache(instance, singletonCImpl.provideMediaCacheProvider.get());
      return instance;
    }
  }

  /**
   * Per-view-model component: it maps five view-model classes to providers that construct them
   * from singleton services.
   */
  private static final class ViewModelCImpl extends LissenApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These five providers are plain SwitchingProviders with no DoubleCheck, so every get()
     * constructs a new view model.
     */
    Provider<CachingModelView> cachingModelViewProvider;

    Provider<LibraryViewModel> libraryViewModelProvider;

    Provider<LoginViewModel> loginViewModelProvider;

    Provider<PlayerViewModel> playerViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // All five providers are assigned before the constructor returns, so getHiltViewModelMap()
      // never sees null entries.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Ids 0 to 4 must match the cases in this component's own SwitchingProvider; the handle and
     * lifecycle arguments are accepted here without being read.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The view-model component passes itself so the provider can reach this scope as well as its
      // parents.
      this.cachingModelViewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
    }

    /**
     * Builds a fresh map on each call, keyed by class-name strings, from view-model class to
     * provider.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts let providers of concrete view-model types be stored as providers
      // of ViewModel; the map holds the same provider objects, so calling get() on an entry still
      // builds a new instance each time.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(5).put(CachingModelView_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cachingModelViewProvider)).put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playerViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).build());
    }

    /**
     * Returns an empty map, so there is no assisted-factory entry for any view model.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class serves all five view models and picks the constructor by its id; each
     * case fetches its arguments from singleton providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed at construction, so each provider always takes the same branch; an id
        // outside 0 to 4 reaches the default.
        switch (id) {
          case 0: // org.alnetor.lissen.viewmodel.CachingModelView 
          // Builds a new CachingModelView from the application context plus five singletons;
          // because the singletons are cached, two such view models share the same repository,
          // progress, manager, preferences and cover provider.
          return (T) new CachingModelView(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.localCacheRepositoryProvider.get(), singletonCImpl.contentCachingProgressProvider.get(), singletonCImpl.contentCachingManagerProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.cachedCoverProvider.get());

          case 1: // org.alnetor.lissen.viewmodel.LibraryViewModel 
          // Two singleton arguments, read in the same order as the constructor's parameters.
          return (T) new LibraryViewModel(singletonCImpl.lissenMediaProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 2: // org.alnetor.lissen.viewmodel.LoginViewModel 
          // Same two singletons as LibraryViewModel, passed in the opposite order, matching this
          // constructor.
          return (T) new LoginViewModel(singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.lissenMediaProvider.get());

          case 3: // org.alnetor.lissen.viewmodel.PlayerViewModel 
          // Takes the media repository singleton, so playback state is shared with the widget,
          // session and caching services built on it.
          return (T) new PlayerViewModel(singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 4: // org.alnetor.lissen.viewmodel.SettingsViewModel 
          // Uses the media provider and preferences singletons, like LibraryViewModel.
          return (T) new SettingsViewModel(singletonCImpl.lissenMediaProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          // Reaching here means an id with no case; AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component: it owns one lazily made retained lifecycle and opens activity
   * components under itself.
   */
  private static final class ActivityRetainedCImpl extends LissenApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck below, so each retained component yields a single lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Sets up the lifecycle provider before the component is handed out; the holder argument is
      // not stored.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps the first lifecycle and returns it on every later call, so all callers
      // within this retained component share it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * New activity builders are chained to this retained component, so activities built from it
     * share its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle through the provider; later calls return the same one.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches on id like the other switching providers; here only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the library's lifecycle module factory method; DoubleCheck caches its
          // result.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: it holds one provider for each app-wide service and wires each to its
   * dependencies by calling their providers, so any object is built on first request together with
   * whatever it needs.
   */
  private static final class SingletonCImpl extends LissenApplication_HiltComponents.SingletonC {
    /**
     * The only stored module; every case that needs an application Context reads it from this
     * module through provideContext.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference passed to each SwitchingProvider so its cases can read the other provider
     * fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each provider field below is assigned once in initialize or initialize2 and wraps a
     * SwitchingProvider in DoubleCheck, so each holds at most one instance of its type.
     */
    Provider<NetworkService> networkServiceProvider;

    Provider<LissenSharedPreferences> lissenSharedPreferencesProvider;

    Provider<LissenMediaProvider> lissenMediaProvider;

    Provider<MediaRepository> mediaRepositoryProvider;

    Provider<ContentAutoCachingService> contentAutoCachingServiceProvider;

    /**
     * One player instance is shared by every object built with it: enhancer, notification, session
     * provider, sync service, timer and PlaybackService.
     */
    Provider<ExoPlayer> provideExoPlayerProvider;

    Provider<PlaybackEnhancerService> playbackEnhancerServiceProvider;

    Provider<PlaybackNotificationService> playbackNotificationServiceProvider;

    Provider<PlayerWidgetStateService> playerWidgetStateServiceProvider;

    Provider<ContinuePlaybackShortcut> continuePlaybackShortcutProvider;

    Provider<BookCoverFetcherFactory> provideBookCoverFetcherFactoryProvider;

    Provider<ImageLoader> provideCustomImageLoaderProvider;

    Provider<AudiobookshelfHostProvider> audiobookshelfHostProvider;

    Provider<RequestHeadersProvider> requestHeadersProvider;

    Provider<LoginResponseConverter> loginResponseConverterProvider;

    Provider<AudioBookShelfApiService> audioBookShelfApiServiceProvider;

    Provider<AudioBookshelfRepository> audioBookshelfRepositoryProvider;

    Provider<RecentListeningResponseConverter> recentListeningResponseConverterProvider;

    Provider<AudioBookshelfPodcastSyncService> audioBookshelfPodcastSyncServiceProvider;

    Provider<PlaybackSessionResponseConverter> playbackSessionResponseConverterProvider;

    Provider<LibraryResponseConverter> libraryResponseConverterProvider;

    Provider<ConnectionInfoResponseConverter> connectionInfoResponseConverterProvider;

    Provider<BookmarkItemResponseConverter> bookmarkItemResponseConverterProvider;

    Provider<BookmarksResponseConverter> bookmarksResponseConverterProvider;

    Provider<PodcastOrderingRequestConverter> podcastOrderingRequestConverterProvider;

    Provider<PodcastPageResponseConverter> podcastPageResponseConverterProvider;

    Provider<PodcastResponseConverter> podcastResponseConverterProvider;

    Provider<PodcastSearchItemsConverter> podcastSearchItemsConverterProvider;

    Provider<PodcastAudiobookshelfChannel> podcastAudiobookshelfChannelProvider;

    Provider<AudioBookshelfLibrarySyncService> audioBookshelfLibrarySyncServiceProvider;

    Provider<LibraryOrderingRequestConverter> libraryOrderingRequestConverterProvider;

    Provider<LibraryPageResponseConverter> libraryPageResponseConverterProvider;

    Provider<BookResponseConverter> bookResponseConverterProvider;

    Provider<LibrarySearchItemsConverter> librarySearchItemsConverterProvider;

    Provider<LibraryAudiobookshelfChannel> libraryAudiobookshelfChannelProvider;

    Provider<OAuthContextCache> oAuthContextCacheProvider;

    Provider<AuthMethodResponseConverter> authMethodResponseConverterProvider;

    Provider<AudiobookshelfAuthService> audiobookshelfAuthServiceProvider;

    Provider<AudiobookshelfChannelProvider> audiobookshelfChannelProvider;

    /**
     * The local database object; the three DAO providers read it from here, so all DAOs come from
     * one database instance.
     */
    Provider<LocalCacheStorage> provideAppDatabaseProvider;

    Provider<CachedBookDao> provideCachedBookDaoProvider;

    Provider<OfflineBookStorageProperties> offlineBookStoragePropertiesProvider;

    Provider<CachedBookEntityConverter> cachedBookEntityConverterProvider;

    Provider<CachedBookEntityDetailedConverter> cachedBookEntityDetailedConverterProvider;

    Provider<CachedBookEntityRecentConverter> cachedBookEntityRecentConverterProvider;

    Provider<CachedBookRepository> cachedBookRepositoryProvider;

    Provider<CachedLibraryDao> provideCachedLibraryDaoProvider;

    Provider<CachedLibraryEntityConverter> cachedLibraryEntityConverterProvider;

    Provider<CachedLibraryRepository> cachedLibraryRepositoryProvider;

    Provider<CachedBookmarkDao> provideCachedBookmarkDaoProvider;

    Provider<CachedBookmarkEntityConverter> cachedBookmarkEntityConverterProvider;

    Provider<CachedBookmarkRepository> cachedBookmarkRepositoryProvider;

    Provider<LocalCacheRepository> localCacheRepositoryProvider;

    Provider<CachedCoverProvider> cachedCoverProvider;

    Provider<ShortTermCacheStorageProperties> shortTermCacheStoragePropertiesProvider;

    Provider<CachedBookmarkProvider> cachedBookmarkProvider;

    Provider<MediaSessionProvider> mediaSessionProvider;

    Provider<PlaybackSynchronizationService> playbackSynchronizationServiceProvider;

    Provider<PlaybackTimer> playbackTimerProvider;

    Provider<Cache> provideMediaCacheProvider;

    Provider<ContentCachingProgress> contentCachingProgressProvider;

    Provider<ContentCachingManager> contentCachingManagerProvider;

    Provider<ContentCachingNotificationService> contentCachingNotificationServiceProvider;

    Provider<WidgetPlaybackController> widgetPlaybackControllerProvider;

    /**
     * Stores the module first, because cases that need a Context read it from this field whenever
     * a provider runs.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Both initialize steps only assign providers and construct nothing, so the graph is still
      // unbuilt when the constructor returns.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Assignment order does not control creation order: nothing is built here, and on first get()
     * each case pulls its own dependencies, so the fields only need to be set before any get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids do not follow field order; each id must equal the case that builds this type. For
      // example, lissenMediaProvider uses id 3, whose case fetches preferences (id 2), channel
      // provider (id 4), local cache repository (id 32), cover provider (id 46) and bookmark
      // provider (id 48).
      this.networkServiceProvider = DoubleCheck.provider(new SwitchingProvider<NetworkService>(singletonCImpl, 7));
      this.lissenSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<LissenSharedPreferences>(singletonCImpl, 2));
      this.lissenMediaProvider = DoubleCheck.provider(new SwitchingProvider<LissenMediaProvider>(singletonCImpl, 3));
      this.mediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MediaRepository>(singletonCImpl, 1));
      this.contentAutoCachingServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentAutoCachingService>(singletonCImpl, 0));
      this.provideExoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<ExoPlayer>(singletonCImpl, 50));
      this.playbackEnhancerServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackEnhancerService>(singletonCImpl, 49));
      this.playbackNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackNotificationService>(singletonCImpl, 51));
      this.playerWidgetStateServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlayerWidgetStateService>(singletonCImpl, 52));
      this.continuePlaybackShortcutProvider = DoubleCheck.provider(new SwitchingProvider<ContinuePlaybackShortcut>(singletonCImpl, 53));
      this.provideBookCoverFetcherFactoryProvider = DoubleCheck.provider(new SwitchingProvider<BookCoverFetcherFactory>(singletonCImpl, 55));
      this.provideCustomImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 54));
      this.audiobookshelfHostProvider = DoubleCheck.provider(new SwitchingProvider<AudiobookshelfHostProvider>(singletonCImpl, 6));
      this.requestHeadersProvider = DoubleCheck.provider(new SwitchingProvider<RequestHeadersProvider>(singletonCImpl, 10));
      this.loginResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<LoginResponseConverter>(singletonCImpl, 11));
      this.audioBookShelfApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudioBookShelfApiService>(singletonCImpl, 9));
      this.audioBookshelfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AudioBookshelfRepository>(singletonCImpl, 8));
      this.recentListeningResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<RecentListeningResponseConverter>(singletonCImpl, 12));
      this.audioBookshelfPodcastSyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudioBookshelfPodcastSyncService>(singletonCImpl, 13));
      this.playbackSessionResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackSessionResponseConverter>(singletonCImpl, 14));
      this.libraryResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<LibraryResponseConverter>(singletonCImpl, 15));
      this.connectionInfoResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<ConnectionInfoResponseConverter>(singletonCImpl, 16));
      this.bookmarkItemResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkItemResponseConverter>(singletonCImpl, 18));
      this.bookmarksResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<BookmarksResponseConverter>(singletonCImpl, 17));
      this.podcastOrderingRequestConverterProvider = DoubleCheck.provider(new SwitchingProvider<PodcastOrderingRequestConverter>(singletonCImpl, 19));
      this.podcastPageResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<PodcastPageResponseConverter>(singletonCImpl, 20));
      this.podcastResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<PodcastResponseConverter>(singletonCImpl, 21));
      this.podcastSearchItemsConverterProvider = DoubleCheck.provider(new SwitchingProvider<PodcastSearchItemsConverter>(singletonCImpl, 22));
      this.podcastAudiobookshelfChannelProvider = DoubleCheck.provider(new SwitchingProvider<PodcastAudiobookshelfChannel>(singletonCImpl, 5));
      this.audioBookshelfLibrarySyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudioBookshelfLibrarySyncService>(singletonCImpl, 24));
      this.libraryOrderingRequestConverterProvider = DoubleCheck.provider(new SwitchingProvider<LibraryOrderingRequestConverter>(singletonCImpl, 25));
      this.libraryPageResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<LibraryPageResponseConverter>(singletonCImpl, 26));
      this.bookResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<BookResponseConverter>(singletonCImpl, 27));
      this.librarySearchItemsConverterProvider = DoubleCheck.provider(new SwitchingProvider<LibrarySearchItemsConverter>(singletonCImpl, 28));
      this.libraryAudiobookshelfChannelProvider = DoubleCheck.provider(new SwitchingProvider<LibraryAudiobookshelfChannel>(singletonCImpl, 23));
      this.oAuthContextCacheProvider = DoubleCheck.provider(new SwitchingProvider<OAuthContextCache>(singletonCImpl, 30));
      this.authMethodResponseConverterProvider = DoubleCheck.provider(new SwitchingProvider<AuthMethodResponseConverter>(singletonCImpl, 31));
      this.audiobookshelfAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AudiobookshelfAuthService>(singletonCImpl, 29));
      // The channel provider fetches both channels and the auth service; their shared dependencies
      // such as the host provider and repository are built once and handed to both.
      this.audiobookshelfChannelProvider = DoubleCheck.provider(new SwitchingProvider<AudiobookshelfChannelProvider>(singletonCImpl, 4));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<LocalCacheStorage>(singletonCImpl, 35));
      this.provideCachedBookDaoProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookDao>(singletonCImpl, 34));
      this.offlineBookStoragePropertiesProvider = DoubleCheck.provider(new SwitchingProvider<OfflineBookStorageProperties>(singletonCImpl, 36));
      this.cachedBookEntityConverterProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookEntityConverter>(singletonCImpl, 37));
      this.cachedBookEntityDetailedConverterProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookEntityDetailedConverter>(singletonCImpl, 38));
      this.cachedBookEntityRecentConverterProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookEntityRecentConverter>(singletonCImpl, 39));
      this.cachedBookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookRepository>(singletonCImpl, 33));
      this.provideCachedLibraryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CachedLibraryDao>(singletonCImpl, 41));
      this.cachedLibraryEntityConverterProvider = DoubleCheck.provider(new SwitchingProvider<CachedLibraryEntityConverter>(singletonCImpl, 42));
      this.cachedLibraryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CachedLibraryRepository>(singletonCImpl, 40));
      this.provideCachedBookmarkDaoProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookmarkDao>(singletonCImpl, 44));
      this.cachedBookmarkEntityConverterProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookmarkEntityConverter>(singletonCImpl, 45));
      this.cachedBookmarkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookmarkRepository>(singletonCImpl, 43));
      this.localCacheRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalCacheRepository>(singletonCImpl, 32));
      this.cachedCoverProvider = DoubleCheck.provider(new SwitchingProvider<CachedCoverProvider>(singletonCImpl, 46));
      this.shortTermCacheStoragePropertiesProvider = DoubleCheck.provider(new SwitchingProvider<ShortTermCacheStorageProperties>(singletonCImpl, 47));
      this.cachedBookmarkProvider = DoubleCheck.provider(new SwitchingProvider<CachedBookmarkProvider>(singletonCImpl, 48));
    }

    /**
     * The second batch of providers; the constructor calls it right after the first batch, so all
     * fields are set before the component is returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider<MediaSessionProvider>(singletonCImpl, 60));
      this.playbackSynchronizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackSynchronizationService>(singletonCImpl, 61));
      this.playbackTimerProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackTimer>(singletonCImpl, 62));
      this.provideMediaCacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonCImpl, 63));
      // The progress bus is shared: ContentCachingService and CachingModelView both fetch it from
      // this one provider.
      this.contentCachingProgressProvider = DoubleCheck.provider(new SwitchingProvider<ContentCachingProgress>(singletonCImpl, 57));
      this.contentCachingManagerProvider = DoubleCheck.provider(new SwitchingProvider<ContentCachingManager>(singletonCImpl, 58));
      this.contentCachingNotificationServiceProvider = DoubleCheck.provider(new SwitchingProvider<ContentCachingNotificationService>(singletonCImpl, 59));
      this.widgetPlaybackControllerProvider = DoubleCheck.provider(new SwitchingProvider<WidgetPlaybackController>(singletonCImpl, 56));
    }

    /**
     * Only running components are injected into the application; the helper builds them all at
     * this point.
     */
    @Override
    public void injectLissenApplication(LissenApplication lissenApplication) {
      injectLissenApplication2(lissenApplication);
    }

    /**
     * Forwards to the helper that gives the receiver the media session provider.
     */
    @Override
    public void injectLissenMediaButtonReceiver(LissenMediaButtonReceiver mediaButtonReceiver) {
      injectLissenMediaButtonReceiver2(mediaButtonReceiver);
    }

    /**
     * Returns an empty set, so no entry is present to switch off the fragment getContext handling
     * that this set controls.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call gives a fresh retained builder; the caller must supply a SavedStateHandleHolder
     * before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New service builders are tied to this root, so services receive singletons only.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The first call builds the loader together with its cover fetcher factory; later calls return
     * the same loader.
     */
    @Override
    public ImageLoader getImageLoader() {
      return provideCustomImageLoaderProvider.get();
    }

    /**
     * Gives direct access to the widget controller singleton, which the constructor does not
     * create, so the first call here builds it.
     */
    @Override
    public WidgetPlaybackController widgetPlaybackController() {
      return widgetPlaybackControllerProvider.get();
    }

    private LissenApplication injectLissenApplication2(LissenApplication instance) {
      // The six running components are created when the application is injected, not when first
      // used elsewhere.
      LissenApplication_MembersInjector.injectRunningComponents(instance, setOfRunningComponent());
      return instance;
    }

    private LissenMediaButtonReceiver injectLissenMediaButtonReceiver2(
        LissenMediaButtonReceiver instance) {
      // The session provider is a singleton, so the receiver and PlaybackService share one
      // instance.
      LissenMediaButtonReceiver_MembersInjector.injectMediaSessionProvider(instance, mediaSessionProvider.get());
      return instance;
    }

    /**
     * Builds an ImmutableSet in the listed order; getting the auto-caching service first creates
     * the media repository, media provider, preferences and network service, which the later
     * entries then reuse. The six types differ, so the set has six members.
     */
    Set<RunningComponent> setOfRunningComponent() {
      return ImmutableSet.<RunningComponent>of(contentAutoCachingServiceProvider.get(), networkServiceProvider.get(), playbackEnhancerServiceProvider.get(), playbackNotificationServiceProvider.get(), playerWidgetStateServiceProvider.get(), continuePlaybackShortcutProvider.get());
    }

    /**
     * One provider class covers all sixty-four singleton bindings and picks a constructor by id;
     * its cases read other fields of the root, so the fields must all be set first.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case returns a new object or a module result; caching happens only in the
        // DoubleCheck wrapper, so a SwitchingProvider used without it would build a new object on
        // each call.
        switch (id) {
          case 0: // org.alnetor.lissen.content.cache.persistent.ContentAutoCachingService 
          // Needs the media repository and media provider, so building this first, as
          // setOfRunningComponent does, also builds the channels and local cache behind them.
          return (T) new ContentAutoCachingService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.lissenMediaProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.networkServiceProvider.get());

          case 1: // org.alnetor.lissen.playback.MediaRepository 
          // Takes context, preferences and media provider; PlayerViewModel, widget services,
          // session provider and auto-caching all share the instance built here.
          return (T) new MediaRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.lissenMediaProvider.get());

          case 2: // org.alnetor.lissen.persistence.preferences.LissenSharedPreferences 
          // Depends only on the context, so it can be built without touching any other provider.
          return (T) new LissenSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // org.alnetor.lissen.content.LissenMediaProvider 
          // Pulls in five dependencies; the bookmark provider it fetches also asks for the channel
          // provider and local cache repository, and both get() calls return the instances already
          // made for this constructor.
          return (T) new LissenMediaProvider(singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.audiobookshelfChannelProvider.get(), singletonCImpl.localCacheRepositoryProvider.get(), singletonCImpl.cachedCoverProvider.get(), singletonCImpl.cachedBookmarkProvider.get());

          case 4: // org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfChannelProvider 
          // Combines the podcast and library channels with the auth service and preferences; each
          // channel brings its own converters, while shared ones are reused.
          return (T) new AudiobookshelfChannelProvider(singletonCImpl.podcastAudiobookshelfChannelProvider.get(), singletonCImpl.libraryAudiobookshelfChannelProvider.get(), singletonCImpl.audiobookshelfAuthServiceProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 5: // org.alnetor.lissen.channel.audiobookshelf.podcast.PodcastAudiobookshelfChannel 
          // Fourteen arguments; several, such as the host provider, repository, bookmark and
          // session converters, are the same instances the library channel receives in its case.
          return (T) new PodcastAudiobookshelfChannel(singletonCImpl.audiobookshelfHostProvider.get(), singletonCImpl.audioBookshelfRepositoryProvider.get(), singletonCImpl.recentListeningResponseConverterProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.audioBookshelfPodcastSyncServiceProvider.get(), singletonCImpl.playbackSessionResponseConverterProvider.get(), singletonCImpl.libraryResponseConverterProvider.get(), singletonCImpl.connectionInfoResponseConverterProvider.get(), singletonCImpl.bookmarksResponseConverterProvider.get(), singletonCImpl.bookmarkItemResponseConverterProvider.get(), singletonCImpl.podcastOrderingRequestConverterProvider.get(), singletonCImpl.podcastPageResponseConverterProvider.get(), singletonCImpl.podcastResponseConverterProvider.get(), singletonCImpl.podcastSearchItemsConverterProvider.get());

          case 6: // org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider 
          // Needs preferences and the network service; the API service and both channels all reuse
          // this one host provider.
          return (T) new AudiobookshelfHostProvider(singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.networkServiceProvider.get());

          case 7: // org.alnetor.lissen.common.NetworkService 
          // Built from context alone; the running-component set, host provider, auto-caching
          // service and AppActivity all receive this instance.
          return (T) new NetworkService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookshelfRepository 
          // The repository wraps the API service, which on first use builds host provider, headers
          // provider and login converter.
          return (T) new AudioBookshelfRepository(singletonCImpl.audioBookShelfApiServiceProvider.get());

          case 9: // org.alnetor.lissen.channel.audiobookshelf.common.api.AudioBookShelfApiService 
          // Shares the headers provider with the auth service, content caching manager and
          // PlaybackService, since all read one singleton.
          return (T) new AudioBookShelfApiService(singletonCImpl.audiobookshelfHostProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.requestHeadersProvider.get(), singletonCImpl.loginResponseConverterProvider.get());

          case 10: // org.alnetor.lissen.channel.audiobookshelf.common.api.RequestHeadersProvider 
          // Built from preferences alone and reused wherever request headers are needed.
          return (T) new RequestHeadersProvider(singletonCImpl.lissenSharedPreferencesProvider.get());

          case 11: // org.alnetor.lissen.channel.audiobookshelf.common.converter.LoginResponseConverter 
          // Converters with no constructor arguments are still singletons here, so each converter
          // type exists once no matter how many channels use it.
          return (T) new LoginResponseConverter();

          case 12: // org.alnetor.lissen.channel.audiobookshelf.common.converter.RecentListeningResponseConverter 
          return (T) new RecentListeningResponseConverter();

          case 13: // org.alnetor.lissen.channel.audiobookshelf.common.api.podcast.AudioBookshelfPodcastSyncService 
          // Takes the shared repository, the same one the library sync service and both channels
          // use.
          return (T) new AudioBookshelfPodcastSyncService(singletonCImpl.audioBookshelfRepositoryProvider.get());

          case 14: // org.alnetor.lissen.channel.audiobookshelf.common.converter.PlaybackSessionResponseConverter 
          return (T) new PlaybackSessionResponseConverter();

          case 15: // org.alnetor.lissen.channel.audiobookshelf.common.converter.LibraryResponseConverter 
          return (T) new LibraryResponseConverter();

          case 16: // org.alnetor.lissen.channel.audiobookshelf.common.converter.ConnectionInfoResponseConverter 
          return (T) new ConnectionInfoResponseConverter();

          case 17: // org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarksResponseConverter 
          // Gets the item converter from its provider, so it holds the same item converter
          // instance that both channels receive directly.
          return (T) new BookmarksResponseConverter(singletonCImpl.bookmarkItemResponseConverterProvider.get());

          case 18: // org.alnetor.lissen.channel.audiobookshelf.common.converter.BookmarkItemResponseConverter 
          return (T) new BookmarkItemResponseConverter();

          case 19: // org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastOrderingRequestConverter 
          return (T) new PodcastOrderingRequestConverter();

          case 20: // org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastPageResponseConverter 
          return (T) new PodcastPageResponseConverter();

          case 21: // org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastResponseConverter 
          return (T) new PodcastResponseConverter();

          case 22: // org.alnetor.lissen.channel.audiobookshelf.podcast.converter.PodcastSearchItemsConverter 
          return (T) new PodcastSearchItemsConverter();

          case 23: // org.alnetor.lissen.channel.audiobookshelf.library.LibraryAudiobookshelfChannel 
          // Fourteen arguments in the constructor's order; only the sync service and the last four
          // converters are specific to the library channel, the rest are shared with the podcast
          // channel.
          return (T) new LibraryAudiobookshelfChannel(singletonCImpl.audiobookshelfHostProvider.get(), singletonCImpl.audioBookshelfRepositoryProvider.get(), singletonCImpl.recentListeningResponseConverterProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.audioBookshelfLibrarySyncServiceProvider.get(), singletonCImpl.playbackSessionResponseConverterProvider.get(), singletonCImpl.libraryResponseConverterProvider.get(), singletonCImpl.connectionInfoResponseConverterProvider.get(), singletonCImpl.bookmarksResponseConverterProvider.get(), singletonCImpl.bookmarkItemResponseConverterProvider.get(), singletonCImpl.libraryOrderingRequestConverterProvider.get(), singletonCImpl.libraryPageResponseConverterProvider.get(), singletonCImpl.bookResponseConverterProvider.get(), singletonCImpl.librarySearchItemsConverterProvider.get());

          case 24: // org.alnetor.lissen.channel.audiobookshelf.common.api.library.AudioBookshelfLibrarySyncService 
          // Uses the same repository singleton as the podcast sync service.
          return (T) new AudioBookshelfLibrarySyncService(singletonCImpl.audioBookshelfRepositoryProvider.get());

          case 25: // org.alnetor.lissen.channel.audiobookshelf.library.converter.LibraryOrderingRequestConverter 
          return (T) new LibraryOrderingRequestConverter();

          case 26: // org.alnetor.lissen.channel.audiobookshelf.library.converter.LibraryPageResponseConverter 
          return (T) new LibraryPageResponseConverter();

          case 27: // org.alnetor.lissen.channel.audiobookshelf.library.converter.BookResponseConverter 
          return (T) new BookResponseConverter();

          case 28: // org.alnetor.lissen.channel.audiobookshelf.library.converter.LibrarySearchItemsConverter 
          return (T) new LibrarySearchItemsConverter();

          case 29: // org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService 
          // Built from context plus five singletons; the OAuth callback activity is injected with
          // this same service and the same context cache.
          return (T) new AudiobookshelfAuthService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.loginResponseConverterProvider.get(), singletonCImpl.requestHeadersProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.oAuthContextCacheProvider.get(), singletonCImpl.authMethodResponseConverterProvider.get());

          case 30: // org.alnetor.lissen.channel.common.OAuthContextCache 
          // No arguments; one cache instance is shared by the auth service and the callback
          // activity.
          return (T) new OAuthContextCache();

          case 31: // org.alnetor.lissen.channel.audiobookshelf.common.converter.AuthMethodResponseConverter 
          return (T) new AuthMethodResponseConverter();

          case 32: // org.alnetor.lissen.content.cache.persistent.LocalCacheRepository 
          // Brings together the three cached repositories; building it builds the database and its
          // three DAOs on first use.
          return (T) new LocalCacheRepository(singletonCImpl.cachedBookRepositoryProvider.get(), singletonCImpl.cachedLibraryRepositoryProvider.get(), singletonCImpl.cachedBookmarkRepositoryProvider.get());

          case 33: // org.alnetor.lissen.content.cache.persistent.api.CachedBookRepository 
          // Needs the book DAO, storage properties, three entity converters and preferences;
          // ContentCachingManager gets this same repository.
          return (T) new CachedBookRepository(singletonCImpl.provideCachedBookDaoProvider.get(), singletonCImpl.offlineBookStoragePropertiesProvider.get(), singletonCImpl.cachedBookEntityConverterProvider.get(), singletonCImpl.cachedBookEntityDetailedConverterProvider.get(), singletonCImpl.cachedBookEntityRecentConverterProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 34: // org.alnetor.lissen.content.cache.persistent.dao.CachedBookDao 
          // Gets its DAO from the shared database provider, so the first DAO requested triggers
          // the database's creation.
          return (T) LocalCacheModule_ProvideCachedBookDaoFactory.provideCachedBookDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 35: // org.alnetor.lissen.content.cache.persistent.LocalCacheStorage 
          // The module's factory method creates the database from the application context;
          // DoubleCheck keeps the result so the DAO cases all use it.
          return (T) LocalCacheModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // org.alnetor.lissen.content.cache.persistent.OfflineBookStorageProperties 
          // Built from context only; the book repository and content caching manager share it.
          return (T) new OfflineBookStorageProperties(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 37: // org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityConverter 
          return (T) new CachedBookEntityConverter();

          case 38: // org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityDetailedConverter 
          return (T) new CachedBookEntityDetailedConverter();

          case 39: // org.alnetor.lissen.content.cache.persistent.converter.CachedBookEntityRecentConverter 
          return (T) new CachedBookEntityRecentConverter();

          case 40: // org.alnetor.lissen.content.cache.persistent.api.CachedLibraryRepository 
          // DAO and converter both come from singletons, and ContentCachingManager receives the
          // same repository.
          return (T) new CachedLibraryRepository(singletonCImpl.provideCachedLibraryDaoProvider.get(), singletonCImpl.cachedLibraryEntityConverterProvider.get());

          case 41: // org.alnetor.lissen.content.cache.persistent.dao.CachedLibraryDao 
          // Uses the same database instance as the book and bookmark DAOs.
          return (T) LocalCacheModule_ProvideCachedLibraryDaoFactory.provideCachedLibraryDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 42: // org.alnetor.lissen.content.cache.persistent.converter.CachedLibraryEntityConverter 
          return (T) new CachedLibraryEntityConverter();

          case 43: // org.alnetor.lissen.content.cache.persistent.api.CachedBookmarkRepository 
          // Like the library repository, it pairs a DAO from the shared database with a stateless
          // converter.
          return (T) new CachedBookmarkRepository(singletonCImpl.provideCachedBookmarkDaoProvider.get(), singletonCImpl.cachedBookmarkEntityConverterProvider.get());

          case 44: // org.alnetor.lissen.content.cache.persistent.dao.CachedBookmarkDao 
          return (T) LocalCacheModule_ProvideCachedBookmarkDaoFactory.provideCachedBookmarkDao(singletonCImpl.provideAppDatabaseProvider.get());

          case 45: // org.alnetor.lissen.content.cache.persistent.converter.CachedBookmarkEntityConverter 
          return (T) new CachedBookmarkEntityConverter();

          case 46: // org.alnetor.lissen.content.cache.temporary.CachedCoverProvider 
          // Takes context and short-term storage properties; CachingModelView and
          // LissenMediaProvider share this provider.
          return (T) new CachedCoverProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.shortTermCacheStoragePropertiesProvider.get());

          case 47: // org.alnetor.lissen.content.cache.temporary.ShortTermCacheStorageProperties 
          return (T) new ShortTermCacheStorageProperties(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48: // org.alnetor.lissen.content.cache.temporary.CachedBookmarkProvider 
          // Asks for the channel provider and local cache repository; when reached from
          // LissenMediaProvider's case both are already built, so these calls return cached
          // instances.
          return (T) new CachedBookmarkProvider(singletonCImpl.audiobookshelfChannelProvider.get(), singletonCImpl.localCacheRepositoryProvider.get());

          case 49: // org.alnetor.lissen.playback.PlaybackEnhancerService 
          // Takes the shared player and preferences; it is one of the running components made when
          // the application is injected.
          return (T) new PlaybackEnhancerService(singletonCImpl.provideExoPlayerProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 50: // androidx.media3.exoplayer.ExoPlayer 
          // The module builds the player from context and preferences; caching it here is what
          // lets all playback objects share one player.
          return (T) MediaModule_ProvideExoPlayerFactory.provideExoPlayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 51: // org.alnetor.lissen.playback.service.PlaybackNotificationService 
          // Takes player, preferences and media provider; created as a running component.
          return (T) new PlaybackNotificationService(singletonCImpl.provideExoPlayerProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get(), singletonCImpl.lissenMediaProvider.get());

          case 52: // org.alnetor.lissen.widget.PlayerWidgetStateService 
          // Takes context, media repository and media provider; also one of the running
          // components.
          return (T) new PlayerWidgetStateService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.lissenMediaProvider.get());

          case 53: // org.alnetor.lissen.shortcuts.ContinuePlaybackShortcut 
          // Built from context and preferences; the last entry in the running-component set.
          return (T) new ContinuePlaybackShortcut(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 54: // coil3.ImageLoader 
          // Builds the fetcher factory first, which needs the local cache repository and media
          // provider, then passes it to the module method with the context.
          return (T) ImageLoaderModule_ProvideCustomImageLoaderFactory.provideCustomImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBookCoverFetcherFactoryProvider.get());

          case 55: // org.alnetor.lissen.ui.components.BookCoverFetcherFactory 
          // Module method combining cached content and the media provider; used only by the image
          // loader case.
          return (T) ImageLoaderModule_ProvideBookCoverFetcherFactoryFactory.provideBookCoverFetcherFactory(singletonCImpl.localCacheRepositoryProvider.get(), singletonCImpl.lissenMediaProvider.get());

          case 56: // org.alnetor.lissen.widget.WidgetPlaybackController 
          // Built on first widgetPlaybackController() call with context, media repository and
          // preferences.
          return (T) new WidgetPlaybackController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 57: // org.alnetor.lissen.content.cache.persistent.ContentCachingProgress 
          // No arguments; the single instance is the shared progress bus.
          return (T) new ContentCachingProgress();

          case 58: // org.alnetor.lissen.content.cache.persistent.ContentCachingManager 
          // Takes the cached book and library repositories rather than LocalCacheRepository, plus
          // storage properties, headers and preferences; all are the same singletons used
          // elsewhere.
          return (T) new ContentCachingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.cachedBookRepositoryProvider.get(), singletonCImpl.cachedLibraryRepositoryProvider.get(), singletonCImpl.offlineBookStoragePropertiesProvider.get(), singletonCImpl.requestHeadersProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 59: // org.alnetor.lissen.content.cache.persistent.ContentCachingNotificationService 
          // Built from context alone, on the first ContentCachingService injection.
          return (T) new ContentCachingNotificationService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 60: // org.alnetor.lissen.playback.MediaSessionProvider 
          // Takes context, media repository and player; the media button receiver and
          // PlaybackService share this instance.
          return (T) new MediaSessionProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.provideExoPlayerProvider.get());

          case 61: // org.alnetor.lissen.playback.service.PlaybackSynchronizationService 
          // Takes player, media provider and preferences; injected into PlaybackService.
          return (T) new PlaybackSynchronizationService(singletonCImpl.provideExoPlayerProvider.get(), singletonCImpl.lissenMediaProvider.get(), singletonCImpl.lissenSharedPreferencesProvider.get());

          case 62: // org.alnetor.lissen.playback.service.PlaybackTimer 
          // Takes context and the shared player, so the timer acts on the same player the service
          // uses.
          return (T) new PlaybackTimer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideExoPlayerProvider.get());

          case 63: // androidx.media3.datasource.cache.Cache 
          // The module builds the media cache from context; the DoubleCheck wrapper keeps exactly
          // one cache object for this component.
          return (T) MediaModule_ProvideMediaCacheFactory.provideMediaCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // An id without a case throws AssertionError carrying the id, which shows a provider
          // field whose id does not match any case.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
