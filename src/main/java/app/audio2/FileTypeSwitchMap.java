/*
 * Holds a lookup from FileDataLoader$FileType ordinal to a case number: RBT gives 1, HOLD 2,
 * RECORD_BEEP 3, and any other ordinal stays 0. Each store has its own NoSuchFieldError catch, so
 * a constant absent at run time leaves only its slot at 0.
 */
package app.audio2;

import com.elvalio.itelmobiledialer.media.FileDataLoader$FileType;

// Maps FileType ordinals to switch case indices
public abstract class FileTypeSwitchMap {
    public static final int[] $SwitchMap$com$elvalio$itelmobiledialer$media$FileDataLoader$FileType = new int[FileDataLoader$FileType.values().length];

    static {
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$media$FileDataLoader$FileType[FileDataLoader$FileType.RBT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$media$FileDataLoader$FileType[FileDataLoader$FileType.HOLD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$elvalio$itelmobiledialer$media$FileDataLoader$FileType[FileDataLoader$FileType.RECORD_BEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
