/*
 * Parses one access number entry from a delimited string into its number, location and enabled
 * flag; location fields absent from the input keep the localized R.string.all text.
 */
package com.solnetro.base.data.api.accessNumberCallerId;

import com.solnetro.base.apputil.arch.Supplier;
import com.elvalio.dialer.appdata.R;

public class AccessNumber {
    public String country = Supplier.getString(R.string.all);
    public String state = Supplier.getString(R.string.all);
    public String city = Supplier.getString(R.string.all);
    public String number = "";
    boolean isEnable = false;

    public static AccessNumber get(String raw) {
        // Colons and semicolons are both accepted as separators, so "123:CA:US:1" becomes
        // "123;CA;US;1", giving number 123, state CA, country US and isEnable true.
        raw = raw.replaceAll(":", ";");
        AccessNumber access = new AccessNumber();
        if (raw.contains(";")) {
            String[] m = raw.split(";");
            if (m.length == 4) {
                access.number = m[0];
                access.state = m[1];
                access.country = m[2];
            } else if (m.length == 5) {
                access.number = m[0];
                access.city = m[1];
                access.state = m[2];
                access.country = m[3];
            } else if (m.length == 3) {
                access.number = m[0];
            }
            // The last part is always the flag; a non-numeric flag leaves isEnable false, and a
            // part count outside three to five leaves both isEnable false and number empty.
            if (m.length >= 3 && m.length <= 5) {
                try {
                    access.isEnable = Integer.parseInt(m[m.length - 1]) != 0;
                } catch (NumberFormatException x) {
                    x.printStackTrace();
                }
            }
        } else {
            access.number = raw;
        }

        return access;
    }

    @Override
    public String toString() {
        return "AccessNumber{" +
                "country='" + country + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", number='" + number + '\'' +
                ", isEnable=" + isEnable +
                '}';
    }
}
