/*
 * Holds the class-name string that keys PlayerViewModel's key-map marker entry.
 */
package org.alnetor.lissen.viewmodel;

public final class PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PlayerViewModel keepFieldType;

  public static String lazyClassKeyName = "org.alnetor.lissen.viewmodel.PlayerViewModel";
}
