/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package androidx.camera.camera2.internal;

public interface q0_2 {
}
