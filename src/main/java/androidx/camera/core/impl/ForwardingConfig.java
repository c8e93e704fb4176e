/*
 * Lets an implementer satisfy x_2 by supplying only getConfig(). Each default method passes its
 * call and arguments to the object getConfig() returns and returns that result unchanged.
 * getConfig() is asked again on every call, so a different returned object redirects later calls.
 */
package androidx.camera.core.impl;

import java.util.Set;

public interface ForwardingConfig extends x_2 {
    @Override
    default boolean a(c_2 option) {
        return getConfig().a(option);
    }

    @Override
    default Object b(c_2 option, Config$OptionPriority priority) {
        return getConfig().b(option, priority);
    }

    @Override
    default Object c(c_2 option) {
        return getConfig().c(option);
    }

    @Override
    default Set d() {
        return getConfig().d();
    }

    @Override
    default Config$OptionPriority g(c_2 option) {
        return getConfig().g(option);
    }

    @Override
    default Set e(c_2 option) {
        return getConfig().e(option);
    }

    @Override
    default Object h(c_2 option, Object value) {
        return getConfig().h(option, value);
    }

    @Override
    default void f(androidx.camera.camera2.internal.m0_2 visitor) {
        getConfig().f(visitor);
    }

    x_2 getConfig();
}
