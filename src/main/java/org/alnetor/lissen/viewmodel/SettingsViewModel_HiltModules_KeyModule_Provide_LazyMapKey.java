package org.alnetor.lissen.viewmodel;

public final class SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Only declared so the view model type stays referenced by this key holder.
  static SettingsViewModel keepFieldType;

  /**
   * Same string as the binds key; both must name SettingsViewModel exactly.
   */
  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.SettingsViewModel";
}
