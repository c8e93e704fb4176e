/*
 * Supplies the voicemail list as paged LiveData built over VoiceMailRepository, and refreshes that
 * store from the server. callVoiceMailApi sends a "voiceMailDetails" request through
 * FileApiClient. When the reply's statusCode is 0, it parses the body into VoiceResponseData.
 * Then, on the database executor, it replaces every stored voicemail with the returned list. The
 * paged data reads from the repository, not from the response directly.
 */
package com.elvalio.itelmobiledialer.voicemail.data;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.elvalio.api.fileApi.FileApiClient;
import com.elvalio.itelmobiledialer.appDatabase.DatabaseExecutor;
import com.elvalio.itelmobiledialer.appDatabase.entities.VoiceMail;
import com.elvalio.itelmobiledialer.appDatabase.repository.VoiceMailRepository;
import com.elvalio.itelmobiledialer.viewmodel.base.BaseListViewModel;
import com.elvalio.itelmobiledialer.voicemail.VoiceMailApiClient;
import com.elvalio.itelmobiledialer.voicemail.VoiceMailApiClientCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceMailViewModel extends BaseListViewModel<VoiceMail> {
    public static final String TAG = "VoiceMailViewModel";
    @Override
    public LiveData<PagedList<VoiceMail>> prepareFilteredData(String selection) {
        VoiceMailRepository voiceMailRepository = VoiceMailRepository.getInstance();
        // mapByPage transforms whole pages. The mapping here is a plain copy, so items and their
        // order stay the same.
        DataSource.Factory<Integer, VoiceMail> dataSourceFactoryForCall = voiceMailRepository.getVoiceMails().mapByPage((List<VoiceMail> voiceMailList) -> {
            List<VoiceMail> voiceMailItemList = new ArrayList<>();
            voiceMailItemList.addAll(voiceMailList);
            return voiceMailItemList;
        });

        LiveData<PagedList<VoiceMail>> listFilteredDetails = new LivePagedListBuilder<>(dataSourceFactoryForCall, 20).build();


        return listFilteredDetails;
    }

    public void callVoiceMailApi() {
        VoiceMailApiClient voiceMailApiClient = VoiceMailApiClient.getInstance();
        VoiceMailApiClient.ResponseCallback responseCallback = new VoiceMailApiClient.ResponseCallback() {
            @Override
            public void onSuccess(String rawResponse) {
                Log.i(TAG, "getVoicemailDetails api response onSuccess " + rawResponse);

                try {
                    JSONObject statObject = new JSONObject(rawResponse);
                    // getInt throws JSONException when statusCode is missing or not a number, and
                    // the catch below handles it. Any non-zero code leaves the stored voicemails
                    // as they were.
                    int statusCode = statObject.getInt("statusCode");
                    if (statusCode == 0) {
                        // Parses the same string a second time, now into the typed response, to
                        // get the VoiceMail list.
                        VoiceResponseData data = GsonSingleton.getInstance().getObject(rawResponse, VoiceResponseData.class);
                        List<VoiceMail> voiceMailItemList = data.getVoiceMailSets();
                        // The delete and the insert run in order inside one executor task, so
                        // afterwards the store holds just the latest server list. For example, 3
                        // old rows and 2 returned items leave 2 rows.
                        DatabaseExecutor.execute(() -> {
                            Log.i(TAG, "voiceMailItemList.size()" + voiceMailItemList.size());
                            for (int i = 0; i < voiceMailItemList.size(); i++) {
                                Log.i(TAG, "voiceMailItemList.get(i).getSender() " + voiceMailItemList.get(i).getSender());
                                Log.i(TAG, "voiceMailItemList.get(i).getReceivedTimeStamp() " + voiceMailItemList.get(i).getReceivedTimeStamp());
                                Log.i(TAG, "voiceMailItemList.get(i).getFileURL() " + voiceMailItemList.get(i).getFileURL());
                            }

                            VoiceMailRepository.getInstance().deleteAll();

                            VoiceMailRepository.getInstance().insertAll(voiceMailItemList);

                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String reason) {

            }
        };

        // Sends the request to the client's API URL with "voiceMailDetails" parameters. The
        // callback wrapper gets both the client and the response callback above.
        FileApiClient.getInstance().sendRequest(VoiceMailApiClient.getApiUrl(),
                VoiceMailApiClient.buildRequestParams("voiceMailDetails"),
                new VoiceMailApiClientCallback(voiceMailApiClient, responseCallback));

    }

}
