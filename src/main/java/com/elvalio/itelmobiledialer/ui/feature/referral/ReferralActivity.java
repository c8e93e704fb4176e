/*
 * Shows the list of referred friends. onCreate binds activity_referral to an activity-scoped
 * ReferralViewModel, raises the detailed-report flag and starts the detailed report request, and
 * DetailedReportListener fills the view model from the reply. It also observes the refer-URL
 * response held by the view model. The options menu adds an info item that shows the stored
 * referral benefit text.
 */
package com.elvalio.itelmobiledialer.ui.feature.referral;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.camera.camera2.internal.b0_2;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alaap.app.R;
import com.solnetro.base.apputil.arch.Supplier;
import com.solnetro.base.data.api.referral.ReferralAPI;
import com.solnetro.base.data.preference.PreferenceDataManager;
import com.elvalio.itelmobiledialer.base.BaseDialerActivity;

import app.ui.binding.ReferralBindingBase;
import toolbar.ToolbarHelper;

import java.util.ArrayList;

public class ReferralActivity extends BaseDialerActivity implements ReferralView {
    public static final int INITIAL_INDEX = 0;
    public ReferralBindingBase binding;
    public ArrayList referralList;
    public ReferralViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ReferralBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_referral);

        ToolbarHelper.setupToolbar(this, getString(R.string.list_of_referred_friends), true);

        // Scoped to this activity, so the binding and DetailedReportListener share one instance
        // and it survives configuration changes.
        viewModel = new ViewModelProvider(this).get(ReferralViewModel.class);
        binding.setViewModel(viewModel);
        binding.setListener(this);
        binding.setLifecycleOwner(this);

        ((MutableLiveData) viewModel.visibleViewOnCallApiForDetailedReportResponse.getValue()).setValue(Boolean.TRUE);
        // The flag is set TRUE before this call, so the FALSE from either DetailedReportListener
        // callback comes after it.
        ReferralAPI.getInstance(Supplier.getString(R.string.app_name), Supplier.getString(R.string.invitationText))
                .callApiForDetailedReport(new DetailedReportListener(viewModel));

        ((MutableLiveData) viewModel.getCallApiForReferUrlResponse()).observe(this, new b0_2(this, 3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_question_mark_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.info_question_mark) {
            String bonusText = PreferenceDataManager.getReferralBenefit();
            alert(bonusText);
        }
        // super is still called for every item, the info item included, and its result returned.
        return super.onOptionsItemSelected(item);
    }
}
