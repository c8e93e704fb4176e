/*
 * Shows the call rates for one country: the country name comes from the navigation arguments, the
 * rates come from the view model shared through the hosting RatesActivity, and a flag image is
 * shown when the country has one. The fragment only fills and clears the activity's view model. It
 * starts a rate request for the chosen country when its views are set up, and it resets the shared
 * rate fields when its view is destroyed so the next country starts from the default text.
 */
package com.elvalio.itelmobiledialer.ui.feature.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.RateItemBinding
import app.chat.HeaderFormatter
import com.alaap.app.R
import com.solnetro.base.apputil.view.fragmentEnterExit
import com.solnetro.base.data.api.rates.RateApi
import com.elvalio.itelmobiledialer.base.BaseFragment
import country.CountryRegistry

class RateItemFragment : BaseFragment() {
    lateinit var binding: RateItemBinding
    var viewModel: RatesViewModel? = null
    var countryName: String? = null
    val countryRepository = CountryRegistry()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments, so this screen
        // must always be reached through navigation that supplies the country name.
        val safeArgs = RatesFragmentArgs.fromBundle(requireArguments())
        countryName = safeArgs.countryName
        fragmentEnterExit(this)
        setHasOptionsMenu(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_rate_item, null, false)
        return  binding.root
    }

    override fun onDestroyView() {
        // The view model belongs to the activity and outlives this view, so its rates are put back
        // to placeholders here; otherwise the next country would briefly show this country's
        // numbers.
        viewModel?.apply {
            smsRate.postValue("Not Assigned")
            mobileRate.postValue("Not Assigned")
            landlineRate.postValue("Not Assigned")
            loadingMessage.postValue("Loading...")
            ratesLoaded.postValue(false)
        }
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The options menu is kept only in debug mode and cleared in every other case.
        if (!HeaderFormatter.debugMode) {
            menu.clear()
        }
    }

    override fun setupViews() {
        // The cast throws unless the fragment is hosted by RatesActivity, whose view model must
        // already exist at this point.
        viewModel = (activity as RatesActivity).viewModel
        binding.setPresenter(viewModel)
        binding.lifecycleOwner = this

        val name: String? = countryName
        viewModel?.apply {
            val activity = requireActivity()

            // The loading text starts as the country name, or as an empty string when no name was
            // passed.
            loadingMessage.setValue(name ?: "")
            RateApi.getAllRates(name, ApiResponseCallback(0, activity, this))
        }

        // Show the country's flag if it has one, otherwise hide the image
        for (s in CountryRegistry.countries) {
            // The first country whose name matches decides the outcome: a flag id of -1 breaks out
            // and hides the image, any other id is shown, and no match at all also hides it.
            if (s.name == name) {
                if (s.flagDrawableId == -1) {
                    break
                }
                var flagDrawableId = -1
                for (country in CountryRegistry.countries) {
                    if (country.name == countryName) {
                        flagDrawableId = country.flagDrawableId
                        break
                    }
                }
                binding.imageView.setImageResource(flagDrawableId)
                return
            }
        }

        binding.imageView.visibility = View.GONE
    }
}
