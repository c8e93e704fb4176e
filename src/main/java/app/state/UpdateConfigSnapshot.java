/*
 * Collects seventeen boolean flags and publishes them into c_2's static fields in one call, so the
 * flags are set first and copyToUpdateConfig runs after.
 */
package app.state;

import com.google.android.play.core.appupdate.c_2;

public final class UpdateConfigSnapshot {
    public boolean flagA;
    public boolean flagB;
    public boolean flagC;
    public boolean flagD;
    public boolean flagE;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
    public boolean flagI;
    public boolean flagJ;
    public boolean flagK;
    public boolean flagL;
    public boolean flagM;
    public boolean flagN;
    public boolean flagO;
    public boolean flagP;
    public boolean flagQ;

    /**
     * Plain assignments with no checks: each call replaces every target value, and any flag never
     * set publishes as false.
     */
    public final void copyToUpdateConfig() {
        c_2.c = this.flagA;
        c_2.b = this.flagB;
        c_2.d = this.flagC;
        c_2.e = this.flagE;
        c_2.f = this.flagF;
        c_2.g = this.flagD;
        c_2.h = this.flagG;
        c_2.i = this.flagH;
        c_2.m = this.flagI;
        c_2.n = this.flagJ;
        c_2.k = this.flagK;
        c_2.l = this.flagL;
        c_2.o = this.flagM;
        c_2.p = this.flagN;
        c_2.q = this.flagO;
        c_2.r = this.flagP;
        c_2.s = this.flagQ;
    }
}
