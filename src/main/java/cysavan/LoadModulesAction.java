/*
 * Deferred step that loads a module list into a Koin instance: invoke passes config's koin and the
 * stored modules to KoinContainer.loadModulesDefault, then returns Unit. Nothing loads until
 * invoke is called, and each call passes the same list again.
 */
package cysavan;

import java.util.List;

import koincore.KoinContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LoadModulesAction extends Lambda implements Function0 {
   public final KoinConfig config;
   public final List modules;

   @Override
   public Object invoke() {
      KoinConfig koinConfig = this.config;
      KoinContainer.loadModulesDefault(koinConfig.koin, this.modules, false, 2);
      return Unit.INSTANCE;
   }

   public LoadModulesAction(KoinConfig config, List modules) {
      super(0);
      this.config = config;
      this.modules = modules;
   }
}
