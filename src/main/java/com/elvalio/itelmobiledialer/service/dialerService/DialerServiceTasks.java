package com.elvalio.itelmobiledialer.service.dialerService;

/**
 * The tasks a caller hands the dialer service for one contact: download the contact's profile
 * picture (number, profile hash) or add the number as a subscriber.
 */
public enum DialerServiceTasks {
    DownloadProfilePicture,
    AddSubscriber
}
