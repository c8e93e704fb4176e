/*
 * Lazily builds one of two objects from two stored values, chosen by kind. Kind 0 builds an i9.a
 * from a Context and the string from the g_2's f(). Any other kind asks a k8.b_2's field f to
 * process an aj.h_2 wrapping the container and a k8.i_2.
 */
package app.firebase.core;

import android.content.Context;

import app.firebase.core.g_2;

/** Provider whose {@code kind} selects which object is built from the two stored values. */
public final class DelegatingProvider implements e9.c_2 {

    public final int kind;
    public final Object obj1;
    public final Object obj2;

    public DelegatingProvider(int i, Object obj, Object obj2) {
        this.kind = i;
        this.obj1 = obj;
        this.obj2 = obj2;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        // The locals are crossed: obj holds the second constructor argument and obj2 the first, so
        // kind 0 expects (g_2, Context).
        Object obj = this.obj2;
        Object obj2 = this.obj1;
        switch (i) {
            case 0:
                g_2 firebaseApp = (g_2) obj2;
                Context context = (Context) obj;
                String f = firebaseApp.f();
                b9.b_2 componentHolder = (b9.b_2) firebaseApp.d.a(b9.b_2.class);
                return new i9.a(context, f);
            default:
                k8.i_2 component = (k8.i_2) obj2;
                k8.b_2 componentContainer = (k8.b_2) obj;
                // Throws on a null component before it is wrapped.
                component.getClass();
                return componentContainer.f.d(new aj.h_2(componentContainer, component));
        }
    }
}
