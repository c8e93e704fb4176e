/*
 * Checks, while field metadata is being built, that a constraint handler for an annotation type
 * and a field type can be created.
 */
package validation;

import util.StringUtil;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

public final class ConstraintMeta {

    public ConstraintMeta(String path, Annotation annotation, Class fieldType) throws KfsValidationException {
        try {
            // The class to create is looked up from the annotation type and the field's declared
            // type, then instantiated reflectively and passed to StringUtil.checkInstance.
            Object newInstance = com.huawei.wisesecurity.kfs.validation.core.a.a(annotation.annotationType(), fieldType).newInstance();
            StringUtil.checkInstance(newInstance);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new KfsValidationException(StringUtil.joinThreeToBuilder("create constraint meta data for field:", path, " failed, ").append(e.getMessage()).toString());
        }
    }
}
