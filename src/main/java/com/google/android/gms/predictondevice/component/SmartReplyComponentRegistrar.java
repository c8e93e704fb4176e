/*
 * Supplies Firebase's component framework with the components for on-device smart reply. The first
 * is for the predictondevice a_2 class and lists Context and four other types as dependencies. The
 * second is for cj.b_2 and lists only Context. Both are passed to zzt.zza together with five
 * further values from the internal package, and its result is returned.
 */
package com.google.android.gms.predictondevice.component;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage.ce;
import com.google.android.gms.internal.firebase_ml_naturallanguage.ch;
import com.google.android.gms.internal.firebase_ml_naturallanguage.cj;
import com.google.android.gms.internal.firebase_ml_naturallanguage.cr;
import com.google.android.gms.internal.firebase_ml_naturallanguage.cu;
import com.google.android.gms.internal.firebase_ml_naturallanguage.zzt;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.List;

public class SmartReplyComponentRegistrar implements ComponentRegistrar {

  @Override
  public List<Component<?>> getComponents() {
    // Each added dependency names a type that the framework must provide before this component can
    // be created, so a type left out here is not available to it.
    return zzt.zza(Component.a(com.google.android.gms.predictondevice.a_2.class)
        .add(Dependency.b(Context.class))
        .add(Dependency.b(com.google.firebase.remoteconfig.h.class))
        .add(Dependency.b(ce.class))
        .add(Dependency.b(cr.class))
        .add(Dependency.b(cj.a_2.class))
        .a(b_2.a)
        .a(),
        cj.j, ce.a,
        cr.d, cu.a,
        ch.a, Component.a(cj.b_2.class)
            .add(Dependency.b(Context.class)).a(a_2.a).a());
  }
}
