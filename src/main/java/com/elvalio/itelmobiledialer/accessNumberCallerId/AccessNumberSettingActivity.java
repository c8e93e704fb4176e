/*
 * Lets the user pick an access number through a country, state, city and number cascade of
 * spinners, or type one, and saves its digits to preferences under the key "access". onResume
 * parses the raw numbers held by the SIP provider into entries, finds the saved one, and walks
 * down the levels. Each build step replaces an options list that the next level's filter and the
 * index lookups read. The selected index fields are shared between onResume and the spinner
 * listeners: a listener that sees its stored position again does nothing, while a new position
 * resets the level below and rebuilds it.
 */
package com.elvalio.itelmobiledialer.accessNumberCallerId;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alaap.app.R;
import com.elvalio.dialer.databinding.AccessNumberSettingBinding;
import com.elvalio.itelmobiledialer.Config.GuiConfig;
import com.elvalio.itelmobiledialer.types.GuiType;
import com.elvalio.itelmobiledialer.data.PreferenceStore;
import com.elvalio.itelmobiledialer.signalling.SIPProvider;
import com.elvalio.itelmobiledialer.util.BaseActivity;
import com.solnetro.base.data.api.accessNumberCallerId.AccessNumber;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.ToolbarHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AccessNumberSettingActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccessNumberSettingActivity.class));
    }

    AccessNumberSettingBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here and used by every later method, so none of them may run
        // before onCreate.
        binding = AccessNumberSettingBinding.setContentView(this, R.layout.activity_access_number_setting);
        String title = getString(R.string.accessNumber);
        ToolbarHelper.setup(this, title);
        // Tints each spinner's background drawable black; SRC_ATOP keeps the drawable's shape
        // while replacing its colour.
        binding.accessNumberSpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        binding.firstLevelSpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        binding.secondLevelSpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        binding.thirdLevelSpinner.getBackground().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        // Vertex hides the country/state/city selectors and Base shows them; any other GUI type
        // keeps the layout's own visibility.
        if (GuiConfig.getGuiType()== GuiType.Vertex){
            binding.levelSelectionLayout.setVisibility(View.GONE);
        }else if (GuiConfig.getGuiType()== GuiType.Base){
            binding.levelSelectionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry matching the saved preference; the delayed restore in onResume writes its number back
     * into the input.
     */
    AccessNumber selectedEntry = null;
    /**
     * Positions currently shown in each spinner. Listeners compare against them, and the build
     * methods read them to pick the filter values, so each must be a valid index into its options
     * list when a build runs.
     */
    int selectedFirstIndex;
    int selectedSecondIndex;
    int selectedThirdIndex;
    int selectedNumberIndex;

    @Override
    public void onResume() {
        super.onResume();
        // Each raw string is parsed into an entry and appended to accessNumberEntries.
        for (String num : SIPProvider.getInstance().rawAccessNumber) {
            Logger.log(num);
            AccessNumber entry = AccessNumber.get(num);
            accessNumberEntries.add(entry);
        }
        String selectedNumber = PreferenceStore.getString("access", "");
        // Linear search for the saved number; when nothing matches, idx ends equal to the list
        // size, e.g. three entries and no match gives 3.
        int idx = 0;
        for (AccessNumber entry : accessNumberEntries) {
            if (selectedNumber.equals(entry.number)) {
                break;
            }
            idx++;
        }
        if (idx < accessNumberEntries.size()) {
            selectedEntry = accessNumberEntries.get(idx);
        } else {
            // No listed entry matches, so an entry is built from the saved text with a suffix
            // appended, letting the input still show the stored number.
            selectedEntry = AccessNumber.get(selectedNumber + ";;0");
        }
        binding.accessNumberInput.setText(selectedEntry.number);
        binding.accessNumberInput.setSelection(binding.accessNumberInput.length());
        // The first level is built even with no entries, so the spinner gets an empty adapter
        // before the early return below.
        ArrayAdapter<String> firstLevelAdapter = buildFirstAdapter();
        binding.firstLevelSpinner.setAdapter(firstLevelAdapter);
        // With no entries, none of the lower levels is built and no listeners are attached.
        if (accessNumberEntries.isEmpty()) {
            return;
        }
        // Each level must be rebuilt before its index is looked up, because indexOfOption searches
        // the list the preceding update call has just replaced; a value missing from a level falls
        // back to position 0.
        selectedFirstIndex = indexOfOption(firstLevelOptions, selectedEntry.country);
        binding.firstLevelSpinner.setSelection(selectedFirstIndex);
        updateSecondSpinner();
        selectedSecondIndex = indexOfOption(secondLevelOptions, selectedEntry.state);
        binding.secondLevelSpinner.setSelection(selectedSecondIndex);
        updateThirdSpinner();
        selectedThirdIndex = indexOfOption(thirdLevelOptions, selectedEntry.city);
        binding.thirdLevelSpinner.setSelection(selectedThirdIndex);
        updateNumberSpinner();
        selectedNumberIndex = indexOfOption(numberOptions, selectedEntry.number);
        binding.accessNumberSpinner.setSelection(selectedNumberIndex);
        // restore the saved number after the spinner callbacks have overwritten the input
        binding.accessNumberSpinner.postDelayed(this::showSelectedNumber, 500);
        // Listeners are attached only after the initial selections, and a callback for the
        // position already stored returns early, so the selections made above are not undone by a
        // rebuild.
        binding.firstLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedFirstIndex) {
                    return;
                }
                selectedFirstIndex = position;
                // A new country rebuilds the states; -1 matches no position, so the next state
                // callback, for any position, is treated as a change.
                selectedSecondIndex = -1;
                updateSecondSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.secondLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedSecondIndex) {
                    return;
                }
                selectedSecondIndex = position;
                selectedThirdIndex = -1;
                updateThirdSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.thirdLevelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == selectedThirdIndex) {
                    return;
                }
                selectedThirdIndex = position;
                // City changes do not reset selectedNumberIndex; the number listener has no early
                // return and takes whatever position is reported.
                updateNumberSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.accessNumberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedNumberIndex = position;
                // Every number selection, including one the spinner reports after an adapter
                // change, overwrites the input text and moves the cursor to its end.
                String number = numberOptions.get(position);
                binding.accessNumberInput.setText(number);
                binding.accessNumberInput.setSelection(binding.accessNumberInput.length());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs from the delayed post in onResume.
     */
    private void showSelectedNumber() {
        binding.accessNumberInput.setText(selectedEntry.number);
        binding.accessNumberInput.setSelection(binding.accessNumberInput.length());
    }

    /**
     * selectedSecondIndex is not reset here; the first-level listener clears it, and it follows when
     * the spinner's listener fires, or when onResume sets it explicitly.
     */
    final void updateSecondSpinner() {
        ArrayAdapter secondLevelAdapter = buildSecondAdapter();
        binding.secondLevelSpinner.setAdapter(secondLevelAdapter);
        // Requesting position 0 on the new list lets the second-level listener, once the spinner
        // reports it, record the index and rebuild the city level.
        binding.secondLevelSpinner.setSelection(0);
        
    }

    final void updateThirdSpinner() {
        ArrayAdapter thirdLevelAdapter = buildThirdAdapter();
        binding.thirdLevelSpinner.setAdapter(thirdLevelAdapter);
        binding.thirdLevelSpinner.setSelection(0);
    }

    final void updateNumberSpinner() {
        // Unlike the other levels, no selection is requested after swapping the adapter.
        ArrayAdapter numberAdapter = buildNumberAdapter();
        binding.accessNumberSpinner.setAdapter(numberAdapter);
    }

    /**
     * Collects the distinct numbers for the selected country, state and city, comparing
     * case-insensitively; all three indices must be valid positions in their current lists. The
     * result is kept in numberOptions for the number listener to read by position.
     */
    private ArrayAdapter<String> buildNumberAdapter() {
        Set<String> options = new HashSet<>();
        String selectedFirst = firstLevelOptions.get(selectedFirstIndex);
        String selectedSecond = secondLevelOptions.get(selectedSecondIndex);
        String selectedThird = thirdLevelOptions.get(selectedThirdIndex);
        for (AccessNumber entry : accessNumberEntries) {
            // the Vertex GUI lists every number without level filtering
            if(GuiConfig.getGuiType()== GuiType.Vertex){
                options.add(entry.number);
            }else {
                if (selectedThird.equalsIgnoreCase(entry.city) && selectedSecond.equalsIgnoreCase(entry.state) &&
                        selectedFirst.equalsIgnoreCase(entry.country)) {
                    options.add(entry.number);
                }
            }


        }
        // Order follows HashSet iteration, so numbers are not sorted, unlike the country list.
        numberOptions = new ArrayList<>(options);
        return new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, numberOptions);
    }


    List<String> firstLevelOptions;
    List<String> secondLevelOptions;
    List<String> thirdLevelOptions;
    List<String> numberOptions;
    ArrayList<AccessNumber> accessNumberEntries = new ArrayList<>();

    /**
     * Collects distinct cities whose state and country match the current selections, ignoring
     * case, and stores them in thirdLevelOptions.
     */
    private ArrayAdapter<String> buildThirdAdapter() {
        Set<String> options = new HashSet<>();
        String selectedFirst = firstLevelOptions.get(selectedFirstIndex);
        String selectedSecond = secondLevelOptions.get(selectedSecondIndex);
        for (AccessNumber entry : accessNumberEntries) {
            if (selectedSecond.equalsIgnoreCase(entry.state) && selectedFirst.equalsIgnoreCase(entry.country)) {
                options.add(entry.city);
            }
        }
        thirdLevelOptions = new ArrayList<>(options);
        return new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, thirdLevelOptions);
    }

    /**
     * Collects distinct states for the selected country; with no countries it returns an adapter
     * over a fresh empty list and leaves secondLevelOptions unchanged.
     */
    private ArrayAdapter<String> buildSecondAdapter() {
        ArrayAdapter<String> secondLevelAdapter;
        if (firstLevelOptions != null && firstLevelOptions.size() > 0) {
            Set<String> options = new HashSet<>();
            String selectedFirst = firstLevelOptions.get(selectedFirstIndex);

            for (AccessNumber entry : accessNumberEntries) {
                if (selectedFirst.equalsIgnoreCase(entry.country)) {
                    options.add(entry.state);
                }
            }
            secondLevelOptions = new ArrayList<>(options);
            secondLevelAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, secondLevelOptions);
        } else {
            secondLevelAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, new ArrayList<String>());
        }
        return secondLevelAdapter;
    }

    /**
     * Returns the first position whose text equals val exactly (case-sensitive), or 0 when none
     * matches: for options [Ghana, Kenya] and val "Peru", i reaches 2, equal to the size, so 0 is
     * returned.
     */
    private static int indexOfOption(List<String> options, String val) {
        int i = 0;
        for (String str : options) {
            if (val.equals(str)) {
                break;
            }
            i++;
        }
        if (i == options.size()) {
            return 0;
        } else {
            return i;
        }
    }

    /**
     * Distinct countries from all entries, sorted so the first level has an alphabetical order.
     */
    private ArrayAdapter<String> buildFirstAdapter() {
        Set<String> options = new HashSet<>();
        for (AccessNumber entry : accessNumberEntries) {
            options.add(entry.country);
        }
        firstLevelOptions = new ArrayList<>(options);
        Collections.sort(firstLevelOptions);
        return new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, firstLevelOptions);
    }

    public void saveAccessNumberToPreference(View v) {
        // Reads the typed text rather than the spinner, so a manually entered number is saved as
        // well.
        String accssNumber = binding.accessNumberInput.getText().toString();
        if (TextUtils.isEmpty(accssNumber)) {
            Logger.toast(getString(R.string.accessNumberCannotBeEmpty));
        } else {
            // keep digits only
            String number = accssNumber.replaceAll("[^\\d]", "");
            // For input "+12 (34) 56" the stripped number is "123456"; text such as "abc" leaves
            // nothing and is rejected here.
            if (TextUtils.isEmpty(number)) {
                Logger.toast(getString(R.string.invalidAccessNumber));
            } else {
                // Stored under the same key onResume reads, then the screen closes.
                PreferenceStore.putString("access", number);
                Logger.toast(getString(R.string.saved));
                finish();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home button closes the screen; every item, including unhandled ones, is
        // reported as consumed.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }

}
