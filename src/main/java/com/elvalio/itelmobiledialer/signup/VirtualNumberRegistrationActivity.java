/*
 * Collects a subscriber's identity, address and contact details plus photos of an identity
 * document, checks them, and sends them as one upload request. onCreate routes every interactive
 * view to the single onClick handler, preselects a country from the SIM and prefills the phone
 * field from the detected line numbers. Date fields are filled only through picker dialogs, and
 * document photos come back from camera or gallery activities, where onActivityResult stores them
 * in frontUri and reverseUri. On confirm the photo Uris are turned into file paths and passed with
 * the form values to RegistrationRequest.UploadTask, and OnUploadFinished and handleUploadResult
 * then pick the success screen or an error toast based on UserSession.
 */
package com.elvalio.itelmobiledialer.signup;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.alaap.app.R;
import com.elvalio.itelmobiledialer.data.UserSession;
import com.solnetro.base.util.ImageUtil;
import com.elvalio.itelmobiledialer.permissions.PermissionHelper;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.CameraUtils;
import com.elvalio.itelmobiledialer.util.Country;
import com.elvalio.itelmobiledialer.util.CountryData;
import com.elvalio.itelmobiledialer.util.CountrySelectionActivity;
import com.elvalio.itelmobiledialer.util.Logger;
import com.elvalio.itelmobiledialer.util.StringUtils;
import com.elvalio.itelmobiledialer.util.TelephonyInfo;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Implements RegistrationRequest.UploadListener so it can hand itself to the request and its task,
 * and receive the outcome in OnUploadFinished.
 */
public class VirtualNumberRegistrationActivity extends AppCompatActivity implements View.OnClickListener, RegistrationRequest.UploadListener {

    String fullName = null;
    /**
     * Output Uri of the most recent camera launch. Front and reverse captures share it, so the
     * result handler copies it into frontUri or reverseUri according to the request code.
     */
    Uri cameraUri = null;
    /**
     * frontUri must be set before confirm passes validation. reverseUri may stay null, in which
     * case an empty reverse path is sent.
     */
    Uri frontUri = null;
    Uri reverseUri = null;

    Button confirmButton;
    /**
     * Spinner position used as an index into docTypes. It stays 0 until the item-selected listener
     * runs.
     */
    int selectedDocIndex;

    EditText nameField, issueDateField, issuedByField, docNumberField, birthDateField, codeField, phoneField, regionField, districtField, cityField, streetField, houseField, flatField, contractDateField;

    /**
     * Most of these are reread from their fields on each confirm. issueDate, birthDate and
     * contractDate are set only by the date pickers, and citizenType only from the radio state, so
     * they keep earlier values between attempts.
     */
    String issuedBy = null, code = null, region=null, district = null, city = null, street= null, house = null, flat = null, phone = null, citizenType = null, docNumber = null, issueDate= null, birthDate = null, contractDate = null;

    String[] docTypeArray;
    /**
     * Codes sent to the server, chosen by spinner position. Their order must match the entries of
     * R.array.DocType one for one, or the wrong type is submitted.
     */
    private String[] docTypes = {"ID_CARD", "FOREIGN_PASSPORT", "KAYRILMAN_CERTIFICATE", "PENSION_CERTIFICATE", "MILITARY_CERTIFICATE", "OFFICER_LICENSE", "DRIVING_LICENSE", "PASSPORT", "RESIDENCE_PERMIT"};

    Country country = null;

    LinearLayout countrySelectionHolder;
    TextView countryNameView;
    TextView agreeText;

    Spinner docTypeSpinner;
    CheckBox checkBoxOne, checkBoxTwo;

    ImageView frontOneView, frontTwoView, reverseOneView, reverseTwoView;

    ScrollView scrollView;

    RadioButton forKyrgyzRadio, forOtherRadio;

    /**
     * Toggled by the radio clicks, but confirm reads the radio buttons directly to derive
     * citizenType.
     */
    boolean isKyrgyz = false;

    private String simCountryIso = null;

    /**
     * Either null, when no line number was found, or a list of one or two non-empty numbers, with
     * the first line first.
     */
    private ArrayList<String> phoneNumbers = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registration_page);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getDelegate().getSupportActionBar() != null) {
            getDelegate().getSupportActionBar().setTitle(getString(R.string.registration));
            getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getDelegate().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        nameField = findViewById(R.id.name);
        nameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        issueDateField = findViewById(R.id.etDateOfIssuedDoc);
        issuedByField = findViewById(R.id.etIssuedDoc);
        docNumberField = findViewById(R.id.etDocNumber);
        birthDateField = findViewById(R.id.etDOB);
        codeField = findViewById(R.id.etCode);
        regionField = findViewById(R.id.etRegion);
        districtField = findViewById(R.id.etDistrict);
        cityField = findViewById(R.id.etCity);
        streetField = findViewById(R.id.etStreet);
        houseField = findViewById(R.id.etHouse);
        flatField = findViewById(R.id.etFlat);
        phoneField = findViewById(R.id.etPhoneNumber);
        contractDateField = findViewById(R.id.contract_time);
        docTypeSpinner = findViewById(R.id.document_spinner);
        checkBoxOne = findViewById(R.id.checkboxOne);
        checkBoxTwo = findViewById(R.id.checkboxTwo);
        forKyrgyzRadio = findViewById(R.id.for_kyrgyz);
        forOtherRadio = findViewById(R.id.for_other);
        frontOneView = findViewById(R.id.frontOne);
        frontTwoView = findViewById(R.id.frontTwo);
        reverseOneView = findViewById(R.id.reverseOne);
        reverseTwoView = findViewById(R.id.reverseTwo);
        confirmButton = findViewById(R.id.confirm);
        countryNameView = findViewById(R.id.country_name_textview);
        countrySelectionHolder = findViewById(R.id.countrySelectionHolder);

        scrollView = findViewById(R.id.scrollview);

        agreeText = findViewById(R.id.i_agree);
        // Lets links embedded in the agreement text respond to taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());


        // Every view registered here goes to onClick, which branches on the view id.
        frontTwoView.setOnClickListener(this);
        frontOneView.setOnClickListener(this);
        reverseOneView.setOnClickListener(this);
        reverseTwoView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        countrySelectionHolder.setOnClickListener(this);
        issueDateField.setOnClickListener(this);
        birthDateField.setOnClickListener(this);
        contractDateField.setOnClickListener(this);


        checkBoxTwo.setOnClickListener(this);
        checkBoxOne.setOnClickListener(this);
        forKyrgyzRadio.setOnClickListener(this);
        forOtherRadio.setOnClickListener(this);

        ArrayAdapter<String> registerAsAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.DocType));
        // Read from the same array resource as the adapter, so it lines up with spinner positions.
        docTypeArray = getResources().getStringArray(R.array.DocType);
        registerAsAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);

        docTypeSpinner.setAdapter(registerAsAdapter);

        docTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            int selectedIndex = 0;

            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                selectedIndex = position;
                // Copied out to the activity so the confirm branch can index docTypes with it.
                selectedDocIndex = selectedIndex;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });


        // Sets the confirm button's starting color and enabled state from the current checkbox
        // states.
        updateConfirmButton();

        // The dialog cannot be cancelled. Whether it is showing also decides in onClick whether a
        // new upload may start.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);


        // Any failure while reading line numbers is logged and swallowed, leaving phoneNumbers
        // null so the phone field is not prefilled.
        try {
            Logger.logError("detectLineNumbers");
            Logger.logError(simCountryIso);
            TelephonyInfo info = TelephonyInfo.getInstance(this);
            ArrayList<String> lines = new ArrayList<>();
            String imeOne = info.firstLineNumber;
            String imeTwo = info.secondLineNumber;
            if (imeOne != null && imeOne.length() != 0) lines.add(info.firstLineNumber);
            if (imeTwo != null && imeTwo.length() != 0) lines.add(info.secondLineNumber);
            // An empty list becomes null, so later code only has to test for null.
            if (lines.size() == 0) lines = null;
            phoneNumbers = lines;
            Logger.logList(phoneNumbers);

            if (phoneNumbers == null || phoneNumbers.size() == 0) {
                Logger.logError(">> got null");
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            e.printStackTrace();
        }

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        simCountryIso = manager.getSimCountryIso();
        // Looks up the country by the SIM's ISO code. When there is no match, the country whose
        // dial code is "996" is used.
        Country country = CountryData.byIsoCode.get(simCountryIso);
        Logger.logError("setInitiallInfo " + simCountryIso);

        if (country == null) {
            country = CountryData.byDialCode.get("996");
        }

        // The local variable shadows the field, so this line is what actually stores the chosen
        // country.
        this.country = country;

        countryNameView.setText(this.country.name);

        if (phoneNumbers != null) {
            // The first detected line is formatted with the country's dial code, then as many
            // leading characters are cut as the dial code has digits (3 for "996"). The field
            // therefore receives only the part after the dial code.
            String phoneText = StringUtils.toInternationalFormat(phoneNumbers.get(0), Integer.parseInt(country.dialCode));
            phoneText = phoneText.substring(country.dialCode.length());
            phoneField.setText(phoneText);
            // Puts the cursor after the prefilled text.
            phoneField.setSelection(phoneField.length());
            Logger.logError(phoneText);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both agreement checkboxes must be ticked before confirm is enabled. Any other state greys it
     * out and disables it.
     */
    private void updateConfirmButton() {
        if (checkBoxOne.isChecked() && checkBoxTwo.isChecked()) {
            confirmButton.setBackgroundColor(getResources().getColor(R.color.accent));
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setBackgroundColor(getResources().getColor(R.color.gray));
            confirmButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm) {
            // Text values are trimmed, so input made only of spaces counts as empty in the check
            // below.
            fullName = nameField.getText().toString().trim();
            docNumber = docNumberField.getText().toString().trim();
            issuedBy = issuedByField.getText().toString().trim();
            code = codeField.getText().toString().trim();
            region = regionField.getText().toString().trim();
            district = districtField.getText().toString().trim();
            city = cityField.getText().toString().trim();
            street = streetField.getText().toString().trim();
            house = houseField.getText().toString().trim();
            flat = flatField.getText().toString().trim();
            phone = phoneField.getText().toString().trim();

            // citizenType is set only when exactly one radio is checked. If neither has ever been
            // checked it stays null and validation fails; otherwise it keeps its last value.
            if (forKyrgyzRadio.isChecked() && !forOtherRadio.isChecked()) {
                citizenType = "CITIZENKG";
            } else if (!forKyrgyzRadio.isChecked() && forOtherRadio.isChecked()) {
                citizenType = "FOREIGN";
            }

            // The reverse side image is optional
            boolean validCheck = !TextUtils.isEmpty(fullName) && !TextUtils.isEmpty(citizenType) && !TextUtils.isEmpty(docNumber) && !TextUtils.isEmpty(issuedBy) && !TextUtils.isEmpty(code) && code.length() > 1 && country != null  && !TextUtils.isEmpty(region) && !TextUtils.isEmpty(district) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(street) && !TextUtils.isEmpty(house) && !TextUtils.isEmpty(flat) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(issueDate) && !TextUtils.isEmpty(birthDate) && !TextUtils.isEmpty(contractDate) && frontUri != null;

            // The check also requires the code to have more than one character and all three dates
            // to have been picked. A single toast covers every missing field.
            if (!validCheck) {
                Toast.makeText(this, getString(R.string.please_fill_out_all_the_fields), Toast.LENGTH_SHORT).show();
                return;
            }

            // Content Uris, such as gallery picks, go through getFilePath. Other Uris, such as
            // camera output, use their path directly. A missing reverse image becomes an empty
            // string.
            String frontPath = null, reversePath = null;
            try {
                if (frontUri.toString().contains("content://")) {
                    frontPath = getFilePath(this, frontUri);
                } else {
                    frontPath = frontUri.getPath();
                }
                if (reverseUri != null) {
                    if (reverseUri.toString().contains("content://")) {
                        reversePath = getFilePath(this, reverseUri);
                    } else {
                        reversePath = reverseUri.getPath();
                    }
                } else {
                    reversePath = "";
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }


            // An upload starts only while the progress dialog is hidden. Because the dialog is
            // shown right after execute and cannot be cancelled, repeated taps do not send a
            // second request.
            if (progressDialog != null && !progressDialog.isShowing()) {
                RegistrationRequest req = new RegistrationRequest(this);
                // Arguments are positional strings for UploadTask: the endpoint URL, the session
                // user name and password, the user name twice more (once trimmed), then the form
                // values in order, both image paths, the full name and a final constant.
                req.new UploadTask(this).execute(DialerService.baseUrl + "/RegistrateNewSubscriberForOut.do", UserSession.getUserName(), UserSession.getPassword(), UserSession.getUserName(), UserSession.getUserName().trim(), citizenType, docTypes[selectedDocIndex], docNumber, issueDate, issuedBy, birthDate, code, country.name, region, district, city, street, house, flat, phone, frontPath, reversePath, fullName, "2");
                progressDialog.show();
            }

        } else if (id == R.id.countrySelectionHolder) {
            // Request code 10 is matched in onActivityResult to read the chosen Country.
            startActivityForResult(new Intent(this, CountrySelectionActivity.class), 10);
        } else if (id == R.id.etDateOfIssuedDoc) {
            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a dd.MM.yyyy string. The picker's month is zero-based, so day 7 with
                    // month index 2 gives "07" and "03". The other two pickers use the same
                    // format.
                    String date = String.format("%02d", dayOfMonth) + "." + String.format("%02d", (monthOfYear + 1)) + "." + year;
                    issueDate = date;
                    issueDateField.setText(date);
                }
            });

            datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialog");
        } else if (id == R.id.etDOB) {
            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.format("%02d", dayOfMonth) + "." + String.format("%02d", (monthOfYear + 1)) + "." + year;
                    birthDate = date;
                    birthDateField.setText(date);
                }
            });

            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else if (id == R.id.contract_time) {
            final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                    String date = String.format("%02d", dayOfMonth) + "." + String.format("%02d", (monthOfYear + 1)) + "." + year;
                    contractDate = date;
                    contractDateField.setText(date);
                }
            });

            datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
        } else if (id == R.id.for_kyrgyz) {
            // Only records the choice. Confirm derives citizenType from the radio buttons
            // themselves.
            isKyrgyz = true;
        } else if (id == R.id.for_other) {
            isKyrgyz = false;
        } else if (id == R.id.checkboxOne) {
            // Each checkbox click recomputes the confirm button state.
            updateConfirmButton();
        } else if (id == R.id.checkboxTwo) {
            updateConfirmButton();
        } else if (id == R.id.frontOne) {
            // Request codes: 50 front camera, 52 front gallery, 54 reverse camera, 56 reverse
            // gallery. onActivityResult relies on these values.
            requestCameraCapture(50);
        } else if (id == R.id.frontTwo) {
            requestGalleryPick(52);
        } else if (id == R.id.reverseOne) {
            requestCameraCapture(54);
        } else if (id == R.id.reverseTwo) {
            requestGalleryPick(56);
        }
    }

    /**
     * From Android M on, missing camera permissions are requested first. In that case the capture
     * is not started in this call, and the user has to tap again after granting.
     */
    private void requestCameraCapture(int constant){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionHelper.getMissingCameraPermissions(this);

            if (permissions.length > 0) {
                Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");
                ActivityCompat.requestPermissions(this, PermissionHelper.getMissingCameraPermissions(this), 4);
            } else startCameraCapture(constant);
        } else {
            startCameraCapture(constant);
        }
    }

    private void startCameraCapture(int constant) {
        // A new output Uri is made on every launch, replacing cameraUri. The result handler reads
        // whichever capture was launched last.
        cameraUri = CameraUtils.getOutputMediaFileUri(CameraUtils.MediaFileType.IMAGE, this);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Without an app that handles the capture intent, nothing starts and only a log message is
        // written.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, constant);
        } else {
            Logger.logMessage("No default camera found");
        }
    }

    /**
     * Same flow as requestCameraCapture, but it checks storage permissions and uses permission
     * request code 1.
     */
    private void requestGalleryPick(int constant){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionHelper.getMissingStoragePermissions(this);

            if (permissions.length > 0) {
                Log.i("StartupPermissions", "Required permissions not granted. Requesting permissions.");
                ActivityCompat.requestPermissions(this, PermissionHelper.getMissingStoragePermissions(this), 1);
            } else startGalleryPick(constant);
        } else {
            startGalleryPick(constant);
        }
    }

    private void startGalleryPick(int constant) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), constant);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK are ignored in every branch, so cancelling keeps the previous
        // image and country.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            Country country = data.getParcelableExtra("KEY_COUNTRY");
            if (country != null) {
                this.country = country;
                countryNameView.setText(country.name);
            }
        } else if (requestCode == 54 && resultCode == RESULT_OK) {
            // The camera result intent is not read, since the image was written to cameraUri when
            // the capture was launched.
            if (cameraUri != null) {
                reverseUri = cameraUri;

                // A large offset scrolls to the bottom of the form. It is repeated after the
                // preview is set because the layout may have grown.
                scrollView.smoothScrollBy(0,999999);

                // Loading the preview is posted to the main looper so it runs after
                // onActivityResult returns.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("reg_uri","reverse capture"+reverseUri);
                        // The camera tile shows the captured image and the gallery tile goes back
                        // to its icon, so only the latest source for a side shows a preview.
                        ImageUtil.setImageButDefaultOnException(VirtualNumberRegistrationActivity.this, reverseUri, reverseOneView, R.drawable.ic_camera);
                        reverseTwoView.setImageResource(R.drawable.ic_attachment);

                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.smoothScrollBy(0,999999);
                            }
                        });
                    }
                });
            } else {
                Logger.logMessage(getString(R.string.error_no_image_selected));
            }
        } else if (requestCode == 50 && resultCode == RESULT_OK) {
            if (cameraUri != null) {
                // A front capture replaces any earlier front image, whether it came from the
                // camera or the gallery.
                frontUri = cameraUri;

                scrollView.smoothScrollBy(0,9999999);

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("reg_uri","front capture"+frontUri);
                        ImageUtil.setImageButDefaultOnException(VirtualNumberRegistrationActivity.this, frontUri, frontOneView, R.drawable.ic_camera);
                        frontTwoView.setImageResource(R.drawable.ic_attachment);
                    }
                });
            } else {
                Logger.logMessage(getString(R.string.error_no_image_selected));
            }
        } else if (requestCode == 52 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The branch condition already requires non-null data, so the else below cannot be
            // reached from here.
            Uri uri = data.getData();

            if (uri != null) {
                frontUri = uri;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("reg_uri","front selecttion"+frontUri);
                        // The gallery tile shows the pick and the camera tile is reset, mirroring
                        // the camera branch.
                        ImageUtil.setImageButDefaultOnException(VirtualNumberRegistrationActivity.this, frontUri, frontTwoView, R.drawable.ic_attachment);
                        frontOneView.setImageResource(R.drawable.ic_camera);
                    }
                });
            } else {
                Logger.logMessage(getString(R.string.error_no_image_selected));
            }
        } else if (requestCode == 56 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();

            if (uri != null) {
                // A reverse gallery pick replaces any earlier reverse image.
                reverseUri = uri;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("reg_uri","reverse capture"+reverseUri);
                        ImageUtil.setImageButDefaultOnException(VirtualNumberRegistrationActivity.this, reverseUri, reverseTwoView, R.drawable.ic_attachment);
                        reverseOneView.setImageResource(R.drawable.ic_camera);
                    }
                });
            } else {
                Logger.logMessage(getString(R.string.error_no_image_selected));
            }
        }
    }

    // Resolves a content or file Uri to a file-system path, or null if it cannot be resolved
    private static String getFilePath(Context context, Uri uri) throws URISyntaxException {
        // Selection and arguments stay null unless a media document sets them. They are then
        // passed to the content query below.
        String sel = null;
        String[] selargs = null;

        // Document Uris from the storage access framework are mapped by authority before the
        // generic query. Other Uris go straight to the scheme checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {


            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");

                // The document id has the form volume:relativePath, and only the part after the
                // colon is joined to the external storage directory. For example
                // "primary:Pictures/a.jpg" gives "<external dir>/Pictures/a.jpg".
                return Environment.getExternalStorageDirectory() + "/" + split[1];

            }
            else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                final String id = DocumentsContract.getDocumentId(uri);
                try {
                    // A numeric id is turned into a public downloads content Uri. If parsing
                    // fails, the original document Uri is queried instead.
                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    // Non-numeric ids are queried through the document Uri itself.
                }

            }
            else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // The id prefix picks the MediaStore collection ("image", "video" or "audio"), and
                // the part after the colon becomes the _id the query selects.
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                sel = "_id=?";
                selargs = new String[] { split[1] };
            }
        }

        // For content Uris the DATA column of the first row is returned. Any exception, including
        // a null cursor or a missing column, is swallowed and leads to null.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, sel, selargs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                if (cursor.moveToFirst()) return cursor.getString(column_index);
            } catch (Exception e) {
                //ignored
            } finally {
                // The cursor is closed on every path, including the early return.
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();

        // Reached for unknown schemes, failed queries or empty results. A null path is then passed
        // on to the upload.
        return null;
    }

    /**
     * Created in onCreate. Showing, hiding and the isShowing check also control whether confirm
     * may start an upload.
     */
    ProgressDialog progressDialog;

    @Override
    public void OnUploadFinished(boolean isFinished) {
        // The dialog is dismissed before branching, so each outcome starts with it hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // When the session already holds a virtual number, the dialog is shown again while DNS
        // queries run, and handleUploadResult makes the final choice. isFinished is not consulted
        // in that case.
        if (UserSession.getVirtualNumber().length()>0) {
            if (progressDialog != null) progressDialog.show();
            StringUtils.runDnsQueries(this, queriesFinished -> handleUploadResult(queriesFinished));
            return;
        }

        else if (isFinished) {
            // Success opens the confirmation screen and finishes this activity so back does not
            // return to the form.
            startActivity(new Intent(this, RegitrationSuccessfulActivity.class));
            finish();
        } else Toast.makeText(this, R.string.request_for_salam_number_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Decides from UserSession alone: a registered session or a non-empty virtual number leads to
     * the success screen, and anything else gives the failure toast. The isFinished argument does
     * not affect the result.
     */
    private void handleUploadResult(boolean isFinished) {
        // Hides the dialog shown while the DNS queries ran.
        if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

        if(UserSession.isRegistered() || !TextUtils.isEmpty(UserSession.getVirtualNumber())) {
            startActivity(new Intent(this, RegitrationSuccessfulActivity.class));
            finish();
            return;
        }
        Toast.makeText(this, R.string.request_for_salam_number_failed, Toast.LENGTH_SHORT).show();
    }
}
