/*
 * Validates an object against per-class metadata cached in a shared concurrent map. The metadata
 * is built the first time a class is seen, and validation is skipped when it has no field entries.
 */
package validation2;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import validation.ClassValidationMeta;

import java.util.concurrent.ConcurrentHashMap;

public abstract class BeanValidator {

    public static final ConcurrentHashMap<Class<?>, ClassValidationMeta> validators = new ConcurrentHashMap<>();

    public static void validate(Object obj) throws KfsValidationException {
        // A null bean fails with KfsValidationException rather than a NullPointerException.
        if (obj == null) {
            throw new KfsValidationException("validate bean is null");
        }

        Class<?> clz = obj.getClass();

        ClassValidationMeta cm;
        // The check and the put are separate steps, so two threads may both build metadata for one
        // class, and the later put replaces the earlier one.
        if (validators.containsKey(clz)) {
            cm = validators.get(clz);
        } else {
            cm = new ClassValidationMeta(clz, null);
            validators.put(clz, cm);
        }

        if (cm.fieldMetas.size() > 0) {
            cm.validate(obj);
        }
    }
}
