/*
 * Holds the lists that describe a capture setup, along with a default u_2 configuration and an
 * optional InputConfiguration. The a() method builds an instance with every list empty, the
 * configuration from a new n1_2 and no input configuration. The b() method flattens the entries in
 * a into a single list.
 */
package androidx.camera.core.impl;

import android.hardware.camera2.params.InputConfiguration;

import androidx.camera.core.n1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class z0_2 {
    public final List a;
    public final List b;
    public final List c;
    public final List d;
    public final List e;
    public final u_2 f;
    public final InputConfiguration g;

    public z0_2(ArrayList stages, List surfaces, List deferredSurfaces, List captureStages, List repeatingStages, u_2 defaultConfig, InputConfiguration inputConfig) {
        // Unlike the other lists, this one is stored as given rather than wrapped, so later
        // changes to the caller's list show through.
        this.a = stages;
        this.b = Collections.unmodifiableList(surfaces);
        this.c = Collections.unmodifiableList(deferredSurfaces);
        this.d = Collections.unmodifiableList(captureStages);
        this.e = Collections.unmodifiableList(repeatingStages);
        this.f = defaultConfig;
        this.g = inputConfig;
    }

    public static z0_2 a() {
        return new z0_2(new ArrayList(), new ArrayList(0), new ArrayList(0), new ArrayList(0), new ArrayList(0), (new n1_2()).m(), null);
    }

    public final List b() {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = this.a.iterator();

        // Each entry contributes its own element followed by all of its nested ones.
        while(iterator.hasNext()) {
            e_2 settings = (e_2)iterator.next();
            // An entry with a = S1 and b = [S2, S3] adds S1, S2, S3 in that order.
            arrayList.add(settings.a);
            Iterator iterator2 = ((List) settings.b).iterator();

            while(iterator2.hasNext()) {
                arrayList.add(iterator2.next());
            }
        }

        // A fresh list is built on every call and returned read-only.
        return Collections.unmodifiableList(arrayList);
    }
}
