package androidx.camera.core.impl.utils;

import android.util.Rational;

import checks.TypeChecks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.elvalio.itelmobiledialer.processor.contactsearch.ContactEntry;

import entries.KeyedEntry;

import freemarker.core.h_2;
import freemarker.core.u1_2;
import freemarker.template.TemplateException;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

import ordering.OrderedValue;

/**
 * Comparator whose rule is picked by a; b carries the context some rules need.
 */
public final class a implements Comparator{
    public final Object b;
    public int a;
    
    public a(Object context_, int style) {
        this.a=style;
        this.b=context_;
    }

    /**
     * This constructor always selects the numeric rule, case 8.
     */
    public a(h_2 h2) {
        this(h2, 8);
    }

    // The kind selected at construction decides which comparison is performed.
    @Override
    public final int compare(Object o1, Object o2) {
        int x=0;
        switch(this.a) {
            case 0:
                Rational r1=(Rational)o1;
                Rational r2=(Rational)o2;
                // Equal ratios tie first; others order by distance to the target b. With target
                // 4/3, 3/2 (distance 0.167) sorts before 16/9 (0.444). Different ratios at the
                // same distance also tie.
                if(r1.equals(r2))
                    return 0;
                Float df=Float.valueOf((float)Math.abs(r1.floatValue()-((Rational) this.b).floatValue()));
                Float df2=Float.valueOf((float)Math.abs(r2.floatValue()-((Rational) this.b).floatValue()));
                x = (int) Math.signum(df-df2);
                return x;

            case 1:
                OrderedValue g1=(OrderedValue)o1;
                OrderedValue g2=(OrderedValue)o2;
                return g1.order-g2.order;
            case 2:
                TypeChecks.check(o1);
                TypeChecks.check(o2);
                throw null;
            case 3:
                // Only the first element of each array is compared, ascending.
                return ((int[])o1)[0]-((int[])o2)[0];
            case 4:
                MaterialButton optionOneButton=(MaterialButton)o1;
                MaterialButton optionTwoButton=(MaterialButton)o2;
                boolean optionOneIsCheck = optionOneButton.isChecked();
                boolean optionTwoIsCheck = optionTwoButton.isChecked();
                // false sorts before true, so unchecked buttons come first, then unpressed ones,
                // then the lower child index in the group.
                x = Boolean.valueOf(optionOneIsCheck).compareTo(Boolean.valueOf(optionTwoIsCheck));
                if(x==0) {
                    boolean optionOnePressed = optionOneButton.isPressed();
                    boolean optionTwoPressed = optionTwoButton.isPressed();
                    x= Boolean.valueOf(optionOnePressed).compareTo(Boolean.valueOf(optionTwoPressed));
                    if(x==0) {
                        Integer index1=Integer.valueOf (((MaterialButtonToggleGroup)this.b).indexOfChild(optionOneButton));
                        Integer index2=Integer.valueOf (((MaterialButtonToggleGroup)this.b).indexOfChild(optionTwoButton));
                        x= index1.compareTo(index2);
                    }
                }
                return x;
            case 5:
                File f1=(File)o1;
                File f2=(File) o2;
                long f1Long=f1.lastModified();
                long f2Long=f2.lastModified();
                if(f1Long<f2Long)
                    return -1;
                if(f2Long<=f1Long)
                    return 0;
                return 1;
            case 6:
                ContactEntry c1 = (ContactEntry)o1;
                ContactEntry c2= (ContactEntry) o2;
                int out = c1.sortKey.compareTo(c2.sortKey);
                return out;

            case 7:
                u1_2 u1 = (u1_2)o1;
                u1_2 u2= (u1_2) o2;
                // Values are ordered by the collator held in b, not by their natural order.
                Collator collator_=(Collator) this.b;
                Object s1 = u1.a;
                Object s2 = u2.a;
                int result=collator_.compare(s1, s2);
                return result;
            case 8:
                try {
                    u1_2 n1 = (u1_2)o1;
                    return ((h_2) this.b).d((Number) n1.a, (Number) ((u1_2) o2).a);
                }
                catch(TemplateException templateException) {
                    // compare cannot throw checked exceptions, so a TemplateException is rethrown
                    // as an unchecked ClassCastException.
                    throw new ClassCastException("Failed to compare numbers: " + templateException);
                }
            default:
                KeyedEntry e1=(KeyedEntry)o1;
                KeyedEntry e2 =  (KeyedEntry)o2;
                // Matching keys tie whatever their weights; otherwise the lower weight sorts
                // first.
                if (e1.key.equals(e2.key))
                    return 0;
                return (e1.weight < e2.weight)? -1 : 1;

        }

    }

}
