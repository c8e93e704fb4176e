package app.balance;

import android.widget.ImageView;
import android.widget.TextView;

import com.alaap.app.R;
import com.solnetro.base.data.preference.PreferenceDataManager;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import timber.log.Timber;

public final class BalanceViews {

    public static final HashSet textViews = new HashSet<>();
    public static final HashSet imageViews = new HashSet<>();
    public static final BalanceViews INSTANCE;
    public static boolean registered = false;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    static 
    {
        INSTANCE = new BalanceViews();
    }

    
    public static void updateBalanceViews()
    {
        String balanceText = String.format("", new Object[] {
                PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency()
        });
        Timber.d("balanceViews: %s", new Object[] {
                balanceText
        });
        for (WeakReference reference : (HashSet<WeakReference>) textViews)
        {
            TextView tv = (TextView) reference.get();
            if(tv != null)
                tv.setText(balanceText);
        }
    }

    public static void setRegistered(boolean value)
    {
        registered = value;
        for (WeakReference reference : (HashSet<WeakReference>) imageViews)
        {
            ImageView imageView = (ImageView) reference.get();
            if(imageView != null)
            {
                imageView.setImageResource(registered ? R.drawable.ic_registered : R.drawable.ic_unregisterred);
            }
        }
    }

    public static void addBalanceView(TextView textView)
    {
        if(textView != null)
        {
            textViews.add(new WeakReference<>(textView));
            textView.setText(String.format("", new Object[] {
                            PreferenceDataManager.getBalance(), PreferenceDataManager.getCurrency()
            }));
        }
    }
}
