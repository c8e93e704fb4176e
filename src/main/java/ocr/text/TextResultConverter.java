/*
 * Mirrors DetectorRegistrar in two roles. As a ComponentFactory it builds a DetectorFactory from
 * the container's h_2. As a zzu mapper it turns a zzl into a TextBlock whose elements come from
 * mapping each zzr in parcel.zza through DetectorRegistrar.INSTANCE.
 */
package ocr.text;

import com.google.firebase.components.ComponentContainer;
import com.google.android.gms.internal.mlkit_vision_text.zzab;
import com.google.android.gms.internal.mlkit_vision_text.zzbs;
import com.google.android.gms.internal.mlkit_vision_text.zzl;
import com.google.android.gms.internal.mlkit_vision_text.zzu;
import components.ComponentFactory;

import java.util.Arrays;
import java.util.List;

public final class TextResultConverter implements zzu, ComponentFactory {
    public static final TextResultConverter INSTANCE = new TextResultConverter();
    public static final TextResultConverter SECOND_INSTANCE = new TextResultConverter();

    @Override // components.ComponentFactory
    public final Object create(ComponentContainer viewHelper) {
        return new DetectorFactory((com.google.mlkit.common.sdkinternal.h_2) viewHelper.get(com.google.mlkit.common.sdkinternal.h_2.class));
    }

    @Override // com.google.android.gms.internal.mlkit_vision_text.zzu
    public final Object zza(Object obj) {
        zzl parcel = (zzl) obj;
        List points = com.bumptech.glide.f_2.D(parcel.zzb);
        // The text falls back to an empty string and the language to "und" when zzab.zzb returns
        // true for them. Arrays.asList exposes parcel.zza as a list so that zzbs.zza can map each
        // entry through DetectorRegistrar.INSTANCE.
        return new textrecognition.TextBlock(zzab.zzb(parcel.zze) ? "" : parcel.zze, com.bumptech.glide.f_2.A(points), points, zzab.zzb(parcel.zzg) ? "und" : parcel.zzg, zzbs.zza(Arrays.asList(parcel.zza), DetectorRegistrar.INSTANCE));
    }
}
