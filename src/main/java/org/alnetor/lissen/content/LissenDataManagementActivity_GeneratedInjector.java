/*
 * Declares the method through which Dagger writes dependencies into a
 * LissenDataManagementActivity.
 */
package org.alnetor.lissen.content;

public interface LissenDataManagementActivity_GeneratedInjector {
  void injectLissenDataManagementActivity(LissenDataManagementActivity lissenDataManagementActivity);
}
