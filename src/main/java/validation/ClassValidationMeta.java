/*
 * Builds the field checks for one class by reflection, then applies them to objects. The
 * constructor gives the class a dotted path and gathers fields from the top superclass down. It
 * keeps only fields that have constraint annotations or a nested class meta. validate reads each
 * kept field and, for nested ones, validates the field value recursively.
 */
package validation;

import text.StringBuilders;
import util.StringUtil;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public final class ClassValidationMeta {
    public final ArrayList fieldMetas = new ArrayList();
    public final String path;

    public ClassValidationMeta(Class bean, String parentPath) throws KfsValidationException {
        // Example: parent path Order and a class named Address give Order.Address; with no parent
        // the path is just Address.
        this.path = parentPath != null ? StringUtil.joinToBuilder(parentPath, ".").append(bean.getSimpleName()).toString() : bean.getSimpleName();
        collectFields(bean);
    }

    public final void collectFields(Class clazz) throws KfsValidationException {
        if (clazz == null) {
            return;
        }
        // Recursing into the superclass first puts inherited fields ahead of the class's own
        // fields; recursion stops at null, which is the superclass of Object.
        collectFields(clazz.getSuperclass());
        for (Field field : clazz.getDeclaredFields()) {
            FieldValidationMeta fieldMeta = new FieldValidationMeta(this.path, field);
            if (!fieldMeta.constraints.isEmpty() || fieldMeta.classMeta != null) {
                this.fieldMetas.add(fieldMeta);
            }
        }
    }

    public final void validate(Object obj) throws KfsValidationException {
        // A null object, including a null nested field value, passes without any checks.
        if (obj == null) {
            return;
        }
        Iterator it = this.fieldMetas.iterator();
        while (it.hasNext()) {
            FieldValidationMeta fieldMeta = (FieldValidationMeta) it.next();
            if (!fieldMeta.constraints.isEmpty() || fieldMeta.classMeta != null) {
                try {
                    Object value = fieldMeta.field.get(obj);
                    Iterator constraintIt = fieldMeta.constraints.iterator();
                    while (constraintIt.hasNext()) {
                        ConstraintMeta meta = (ConstraintMeta) constraintIt.next();
                        meta.getClass();
                    }
                    ClassValidationMeta classMeta = fieldMeta.classMeta;
                    if (classMeta != null) {
                        // Nested objects are checked by the same rules, and an exception from any
                        // depth ends the whole call.
                        classMeta.validate(value);
                    }
                } catch (IllegalAccessException e) {
                    throw new KfsValidationException(StringBuilders.newBuilder("field validate failed:").append(e.getMessage()).toString());
                }
            }
        }
    }
}
