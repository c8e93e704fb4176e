package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvalio.itelmobiledialer.ui2.CountrySelectionActivity;
import com.solnetro.base.util.Country;

/**
 * R8's holder of a list click, kind by kind. 2: CountrySelectionActivity's country list, whose
 * picked country goes back to the caller as "KEY_COUNTRY" (the extra its callers read).
 */
public final class v2_2 implements AdapterView.OnItemClickListener {
    private final Object owner;
    private final int kind;

    public v2_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                CountrySelectionActivity activity = (CountrySelectionActivity) owner;
                Country country = (Country) parent.getItemAtPosition(position);
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_COUNTRY", country));
                activity.finish();
                return;
        }
    }
}
