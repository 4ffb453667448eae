package org.alnetor.lissen.viewmodel;

public final class SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Only declared so the view model type stays referenced by this key holder.
  static SettingsViewModel keepFieldType;

  /**
   * Holds the fully qualified class name as text, so it must track renames.
   */
  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.SettingsViewModel";
}
