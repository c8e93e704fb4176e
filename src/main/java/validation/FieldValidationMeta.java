/*
 * Sorts a field's annotations into constraint checks and a nested class meta.
 */
package validation;

import annotations.Constraint;
import annotations.Valid;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;

public final class FieldValidationMeta {

    public final Field field;
    public final ArrayList constraints = new ArrayList();
    public ClassValidationMeta classMeta;
    public final String path;

    public FieldValidationMeta(String parentPath, Field field) throws KfsValidationException {
        this.path = parentPath;
        this.field = field;
        // Made accessible once here so that ClassValidationMeta.validate can read private fields
        // without IllegalAccessException.
        field.setAccessible(true);
        for (Annotation annotation : field.getDeclaredAnnotations()) {
            // Only annotations whose own type carries Constraint count; all others are ignored.
            if (((Constraint) annotation.annotationType().getAnnotation(Constraint.class)) != null) {
                // A Valid annotation, which must itself carry Constraint to reach this point,
                // builds a nested meta for the field's declared type. Any other annotation creates
                // a ConstraintMeta with the path parent.fieldName, for example Order.total.
                if (annotation.annotationType() != Valid.class) {
                    this.constraints.add(new ConstraintMeta(parentPath + "." + this.field.getName(), annotation, field.getType()));
                } else {
                    this.classMeta = new ClassValidationMeta(field.getType(), parentPath);
                }
            }
        }
    }
}
