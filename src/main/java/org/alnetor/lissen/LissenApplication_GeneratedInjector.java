package org.alnetor.lissen;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the singleton component implements to fill LissenApplication's injected fields.
 */
@OriginatingElement(
    topLevelClass = LissenApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface LissenApplication_GeneratedInjector {
  void injectLissenApplication(LissenApplication lissenApplication);
}
