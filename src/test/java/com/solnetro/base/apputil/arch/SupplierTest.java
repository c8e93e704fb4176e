package com.solnetro.base.apputil.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.alaap.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupplierTest {

    @Test
    public void readsStringsColoursAndDrawablesFromTheBuiltTable() {
        Application app = RuntimeEnvironment.getApplication();
        // As BaseApplication.onCreate does.
        AppContext.getAccess().setContext(app);
        Supplier.initialize(app);

        assertEquals("Alaap", Supplier.getString(R.string.app_name));
        assertEquals(0xFF1565C0, Supplier.getColor(R.color.primary));
        Drawable person = Supplier.getDrawable(R.drawable.person);
        assertTrue(person.getIntrinsicWidth() > 0);
    }
}
