/*
 * Groups referral ids and share URLs for channels keyed by number, with mediaId, the billing and
 * Branch refer values and a share message. The channel setters come in string and int forms that
 * write the same fields but treat unmatched channel ids differently.
 */
package com.solnetro.base.data.api.referral;

public class ReferralIdPack {

    private String emailReferralId, twitterReferralId, facebookReferralId, linkedInReferralId, smsReferralId;
    private String emailUrl, twitterUrl, facebookUrl, linkedInUrl, smsUrl;
    private String mediaId, billingReferURL, branchReferURL, shareMessage;


    /**
     * Only "2" to "6" are stored; any other string, such as "7", changes nothing. A null channelId
     * throws NullPointerException from the string switch.
     */
    public void setReferralId(String channelId, String referralId) {

        switch (channelId) {
            case "2":
                emailReferralId = referralId;
                break;
            case "3":
                twitterReferralId = referralId;
                break;
            case "4":
                facebookReferralId = referralId;
                break;
            case "5":
                linkedInReferralId = referralId;
                break;
            case "6":
                smsReferralId = referralId;
                break;
        }

    }

    /**
     * Unlike the string setReferralId, unmatched ids fall through to the SMS URL: both "7" and "1"
     * set smsUrl. A null channelId throws NullPointerException.
     */
    public void setUrl(String channelId, String url) {
        switch (channelId) {
            case "2":
                emailUrl = url;
                break;
            case "3":
                twitterUrl = url;
                break;
            case "4":
                facebookUrl = url;
                break;
            case "5":
                linkedInUrl = url;
                break;
            default:
                smsUrl = url;
        }

    }

    /**
     * The numeric form sends 6 and any other unmatched number, such as 0 or 9, to smsReferralId.
     * The string form ignores unmatched ids instead.
     */
    public void setReferralId(int channelId, String referralId) {

        switch (channelId) {
            case 2:
                emailReferralId = referralId;
                break;
            case 3:
                twitterReferralId = referralId;
                break;
            case 4:
                facebookReferralId = referralId;
                break;
            case 5:
                linkedInReferralId = referralId;
                break;

            default:
                smsReferralId = referralId;
        }
    }

    /**
     * Same routing as the int setReferralId: anything other than 2 to 5 sets smsUrl.
     */
    public void setUrl(int channelId, String url) {
        switch (channelId) {
            case 2:
                emailUrl = url;
                break;
            case 3:
                twitterUrl = url;
                break;
            case 4:
                facebookUrl = url;
                break;
            case 5:
                linkedInUrl = url;
                break;
            default:
                smsUrl = url;
        }

    }

    public String getBillingReferURL() {
        return billingReferURL;
    }

    /**
     * In ReferralAPIOld this receives the referral id cut from the billing refer URL, not the full
     * URL.
     */
    public void setBillingReferURL(String billingReferURL) {
        this.billingReferURL = billingReferURL;
    }

    public String getBranchReferURL() {
        return branchReferURL;
    }

    /**
     * ReferralAPIOld sets this to null when Branch link creation fails.
     */
    public void setBranchReferURL(String branchReferURL) {
        this.branchReferURL = branchReferURL;
    }

    public String getEmailReferralId() {
        return emailReferralId;
    }

    public String getEmailUrl() {
        return emailUrl;
    }

    public String getFacebookReferralId() {
        return facebookReferralId;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getLinkedInReferralId() {
        return linkedInReferralId;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getSmsReferralId() {
        return smsReferralId;
    }

    public String getSmsUrl() {
        return smsUrl;
    }

    public String getTwitterReferralId() {
        return twitterReferralId;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    /**
     * Puts each field on its own line. A null field prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ReferralIdPack{" +
                "\nemailReferralId='" + emailReferralId + '\'' +
                ",\n twitterReferralId='" + twitterReferralId + '\'' +
                ",\n facebookReferralId='" + facebookReferralId + '\'' +
                ",\n linkedInReferralId='" + linkedInReferralId + '\'' +
                ",\n smsReferralId='" + smsReferralId + '\'' +
                ",\n emailUrl='" + emailUrl + '\'' +
                ",\n twitterUrl='" + twitterUrl + '\'' +
                ",\n facebookUrl='" + facebookUrl + '\'' +
                ",\n linkedInUrl='" + linkedInUrl + '\'' +
                ",\n smsUrl='" + smsUrl + '\'' +
                ",\n mediaId='" + mediaId + '\'' +
                ",\n billingReferURL='" + billingReferURL + '\'' +
                ",\n branchReferURL='" + branchReferURL + '\'' +
                ",\n shareMessage='" + shareMessage + '\'' +
                '}';
    }
}
