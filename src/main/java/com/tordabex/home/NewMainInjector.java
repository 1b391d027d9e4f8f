/*
 * Injection entry point that InjectableActivity calls through its generated component.
 */
package com.tordabex.home;

public interface NewMainInjector {
    void inject(NewMainActivity injectee);
}
