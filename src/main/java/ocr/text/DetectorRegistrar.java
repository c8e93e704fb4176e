/*
 * Serves two roles. As a ComponentFactory it looks up DetectorFactory and e_2 in a container and
 * wraps them in a DetectorDependencies. As a zzu mapper it converts each zzr into a TextElement,
 * and TextResultConverter uses INSTANCE this way for a block's elements.
 */
package ocr.text;

import com.google.firebase.components.ComponentContainer;
import com.google.android.gms.internal.mlkit_vision_text.zzab;
import com.google.android.gms.internal.mlkit_vision_text.zzr;
import com.google.android.gms.internal.mlkit_vision_text.zzu;
import components.ComponentFactory;

import java.util.List;

public final class DetectorRegistrar implements zzu, ComponentFactory {
    public static final DetectorRegistrar INSTANCE = new DetectorRegistrar();
    public static final DetectorRegistrar SECOND_INSTANCE = new DetectorRegistrar();

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer viewHelper) {
        return new DetectorDependencies((DetectorFactory) viewHelper.get(DetectorFactory.class), (com.google.mlkit.common.sdkinternal.e_2) viewHelper.get(com.google.mlkit.common.sdkinternal.e_2.class));
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text.zzu
    public final Object zza(Object obj) {
        zzr parcel = (zzr) obj;
        // One conversion of parcel.zzb feeds both the f_2.A result and the TextElement, so the two
        // stay consistent.
        List points = com.bumptech.glide.f_2.D(parcel.zzb);
        // When zzab.zzb returns true for a field, the text falls back to an empty string and the
        // language to "und".
        return new textrecognition.TextElement(zzab.zzb(parcel.zzd) ? "" : parcel.zzd, com.bumptech.glide.f_2.A(points), points, zzab.zzb(parcel.zzf) ? "und" : parcel.zzf);
    }
}
