/*
 * Declares the hook a component uses to inject fields into an AppActivity.
 */
package org.alnetor.lissen.ui.activity;

public interface AppActivity_GeneratedInjector {
  void injectAppActivity(AppActivity appActivity);
}
