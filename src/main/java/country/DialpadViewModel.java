package country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.util.Country;

import java.util.List;

/**
 * The country list's adapter: one country_row_flag row (flag, name, "+" dialing code) per country.
 */
public final class DialpadViewModel extends ArrayAdapter<Country> {

    public DialpadViewModel(Context context, List<Country> countries) {
        super(context, R.layout.country_row_flag, countries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.country_row_flag, parent, false);
        Country country = getItem(position);
        ((ImageView) row.findViewById(R.id.flagImageView)).setImageResource(country.flagDrawableId);
        ((TextView) row.findViewById(R.id.countryName)).setText(country.name);
        ((TextView) row.findViewById(R.id.countryCode)).setText("+" + country.dialingCode);
        return row;
    }
}
