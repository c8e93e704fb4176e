/*
 * Turns a successful signup response into user-device rows. When the status is 200, each
 * DeviceInfo in the list becomes a UserDevice carrying the response's username, that device's id
 * and its identity key. All of these rows are written in one insertAllDeviceInfo call. Any other
 * status writes nothing. Any exception, including one from a null device list, is only printed.
 */
package com.elvalio.itelmobiledialer.imbackend.e2e;

import com.elvalio.itelmobiledialer.imbackend.database.entities.UserDevice;
import com.elvalio.itelmobiledialer.imbackend.database.repo.UserDeviceRepo;
import com.elvalio.itelmobiledialer.imbackend.wsdto.WSE2ESignupResponse;
import com.elvalio.itelmobiledialer.imbackend.wsdto.models.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class E2EResponseHandler {

    public static void e2eSignupResponse(WSE2ESignupResponse res){
        try {
            if(res.getStatus()==200){
                List<DeviceInfo> deviceInfoList = res.getDeviceList();
                ArrayList<UserDevice> userDevices = new ArrayList<>();
                for (DeviceInfo deviceInfo : deviceInfoList) {
                    UserDevice userDevice = new UserDevice();
                    userDevice.userId = res.getUsername();
                    userDevice.userDeviceID = deviceInfo.getDeviceId();
                    userDevice.userIdentityPublicKey =  deviceInfo.getIdentityKey();
                    userDevices.add(userDevice);
                }
                UserDeviceRepo.get().insertAllDeviceInfo(userDevices);
            }
        }catch (Exception ef){
            ef.printStackTrace();
        }
    }
}
