/*
 * Declares, through Dagger annotations only, the graph that Dagger implements as
 * DaggerLissenApplication_HiltComponents_SingletonC. Each component lists the modules whose
 * bindings it owns and implements the injector and entry-point interfaces through which Hilt's
 * managers and the app's classes reach it. Parents and children are joined by the builder modules:
 * a parent that installs one can create that child, and the @Binds inside hands the child's
 * builder out under Hilt's generic builder type. Scope annotations make a scoped binding live as
 * long as one instance of its component. Injecting a new activity, service or view model needs its
 * injector or modules listed here.
 */
package org.alnetor.lissen;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import org.alnetor.lissen.channel.audiobookshelf.common.oauth.AudiobookshelfOAuthCallbackActivity_GeneratedInjector;
import org.alnetor.lissen.common.RunningComponentModule;
import org.alnetor.lissen.content.LissenDataManagementActivity_GeneratedInjector;
import org.alnetor.lissen.content.cache.persistent.ContentCachingService_GeneratedInjector;
import org.alnetor.lissen.content.cache.persistent.LocalCacheModule;
import org.alnetor.lissen.playback.LissenMediaButtonReceiver_GeneratedInjector;
import org.alnetor.lissen.playback.MediaModule;
import org.alnetor.lissen.playback.service.PlaybackService_GeneratedInjector;
import org.alnetor.lissen.ui.activity.AppActivity_GeneratedInjector;
import org.alnetor.lissen.ui.components.ImageLoaderEntryPoint;
import org.alnetor.lissen.ui.components.ImageLoaderModule;
import org.alnetor.lissen.viewmodel.CachingModelView_HiltModules;
import org.alnetor.lissen.viewmodel.LibraryViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.LoginViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.PlayerViewModel_HiltModules;
import org.alnetor.lissen.viewmodel.SettingsViewModel_HiltModules;
import org.alnetor.lissen.widget.WidgetPlaybackControllerEntryPoint;

/**
 * Declares the component hierarchy that DaggerLissenApplication_HiltComponents_SingletonC
 * implements: singleton, then activity-retained, activity, fragment and view-with-fragment; view
 * under activity, view model under activity-retained, service under singleton.
 */
public final class LissenApplication_HiltComponents {
  /**
   * Only a namespace for the nested declarations; never instantiated.
   */
  private LissenApplication_HiltComponents() {
  }

  /**
   * Builder modules: each makes a child component's builder injectable in its parent.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  interface ActivityCBuilderModule {
    /**
     * Declaration only: Dagger supplies the implementation, handing ActivityC.Builder to any
     * request for ActivityComponentBuilder; the six bindings below work the same way for their own
     * child. This module is installed by ActivityRetainedC, which makes ActivityC its child.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, so retained components hang directly under the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components are children of an activity component and see
   * its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services see app-wide bindings but none from activity components.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by ActivityC: a view's component sits under its activity's component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only by ActivityRetainedC, so a view model reaches bindings scoped to the retained
   * component it was created from.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by FragmentC, which makes ViewWithFragmentC a child of the fragment's component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. Besides the application injector it exposes the builder entry points Hilt's
   * managers use and the two project entry points (image loader, widget controller).
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ImageLoaderModule.class,
          LocalCacheModule.class,
          MediaModule.class,
          RunningComponentModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements LissenApplication_GeneratedInjector,
      LissenMediaButtonReceiver_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      ImageLoaderEntryPoint,
      WidgetPlaybackControllerEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lists no modules, so the two services it injects draw on bindings inherited from SingletonC
   * and on types carrying its scope.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ContentCachingService_GeneratedInjector,
      PlaybackService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager gets this builder from the root through
     * ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the view-model keys (KeyModule) and hands out activity and view-model builders.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CachingModelView_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LibraryViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // The root hands this builder out through the ActivityRetainedComponentBuilderEntryPoint
    // wrapper that SingletonC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Binds each view model into the map that HiltViewModelFactory reads (BindsModule).
   */
  @Subcomponent(
      modules = {
          CachingModelView_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LibraryViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    // Created through ViewModelCBuilderModule; the factories entry point exposes this component's
    // view-model map to HiltViewModelFactory.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-scoped; injects the three activities listed and, with the DefaultViewModelFactories
   * module and entry point, gives their view models Hilt's factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      AudiobookshelfOAuthCallbackActivity_GeneratedInjector,
      LissenDataManagementActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      ActivityComponent,
      GeneratedComponent {
    // Obtained from the retained component through ActivityComponentBuilderEntryPoint, which
    // ActivityRetainedC implements.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A view's component under its activity; it lists no modules and exposes no injectors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * ActivityC exposes this builder through ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-scoped; fragments reach Hilt's view-model factory through FragmentEntryPoint, and
   * views inside them get a ViewWithFragmentC builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      GeneratedComponent {
    /**
     * ActivityC exposes this builder through FragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * FragmentC exposes this builder through ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
