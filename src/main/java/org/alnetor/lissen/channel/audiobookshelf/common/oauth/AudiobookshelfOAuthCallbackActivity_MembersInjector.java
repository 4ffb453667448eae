/*
 * Fills the five injectable fields of AudiobookshelfOAuthCallbackActivity after the activity
 * already exists, because the Android platform, not Dagger, constructs activities. create captures
 * one provider per dependency. injectMembers pulls a value from each provider and passes it to the
 * matching static setter, which writes the field directly. The static setters can also be called
 * alone to set a single field without this injector.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.oauth;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.alnetor.lissen.channel.audiobookshelf.AudiobookshelfHostProvider;
import org.alnetor.lissen.channel.audiobookshelf.common.api.AudiobookshelfAuthService;
import org.alnetor.lissen.channel.common.OAuthContextCache;
import org.alnetor.lissen.content.LissenMediaProvider;
import org.alnetor.lissen.persistence.preferences.LissenSharedPreferences;

public final class AudiobookshelfOAuthCallbackActivity_MembersInjector implements MembersInjector<AudiobookshelfOAuthCallbackActivity> {
  /**
   * Providers are held rather than resolved at construction, so each injectMembers call obtains
   * values from the graph at that time.
   */
  private final Provider<OAuthContextCache> contextCacheProvider;

  private final Provider<AudiobookshelfAuthService> authServiceProvider;

  private final Provider<LissenMediaProvider> mediaProvider;

  private final Provider<LissenSharedPreferences> preferencesProvider;

  private final Provider<AudiobookshelfHostProvider> hostProvider;

  private AudiobookshelfOAuthCallbackActivity_MembersInjector(
      Provider<OAuthContextCache> contextCacheProvider,
      Provider<AudiobookshelfAuthService> authServiceProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<AudiobookshelfHostProvider> hostProvider) {
    this.contextCacheProvider = contextCacheProvider;
    this.authServiceProvider = authServiceProvider;
    this.mediaProvider = mediaProvider;
    this.preferencesProvider = preferencesProvider;
    this.hostProvider = hostProvider;
  }

  /**
   * This must run before the activity reads any of these fields. Every provider is queried afresh
   * on each call, so unscoped bindings give each activity instance its own objects. The setters
   * only assign, so their order carries no dependency between them.
   */
  @Override
  public void injectMembers(AudiobookshelfOAuthCallbackActivity instance) {
    injectContextCache(instance, contextCacheProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectMediaProvider(instance, mediaProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectHostProvider(instance, hostProvider.get());
  }

  /**
   * Returns the injector typed as the MembersInjector interface; the constructor is private, so
   * this is the only way to create one.
   */
  public static MembersInjector<AudiobookshelfOAuthCallbackActivity> create(
      Provider<OAuthContextCache> contextCacheProvider,
      Provider<AudiobookshelfAuthService> authServiceProvider,
      Provider<LissenMediaProvider> mediaProvider,
      Provider<LissenSharedPreferences> preferencesProvider,
      Provider<AudiobookshelfHostProvider> hostProvider) {
    return new AudiobookshelfOAuthCallbackActivity_MembersInjector(contextCacheProvider, authServiceProvider, mediaProvider, preferencesProvider, hostProvider);
  }

  /**
   * Writes the field directly from another class, so contextCache and its sibling fields must stay
   * non-private in the activity, or this package-level access stops compiling.
   */
  public static void injectContextCache(AudiobookshelfOAuthCallbackActivity instance,
      OAuthContextCache contextCache) {
    instance.contextCache = contextCache;
  }

  public static void injectAuthService(AudiobookshelfOAuthCallbackActivity instance,
      AudiobookshelfAuthService authService) {
    instance.authService = authService;
  }

  /**
   * The parameter shares its name with this class's mediaProvider field, but the assignment
   * targets the activity's field of the same name.
   */
  public static void injectMediaProvider(AudiobookshelfOAuthCallbackActivity instance,
      LissenMediaProvider mediaProvider) {
    instance.mediaProvider = mediaProvider;
  }

  public static void injectPreferences(AudiobookshelfOAuthCallbackActivity instance,
      LissenSharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectHostProvider(AudiobookshelfOAuthCallbackActivity instance,
      AudiobookshelfHostProvider hostProvider) {
    instance.hostProvider = hostProvider;
  }
}
